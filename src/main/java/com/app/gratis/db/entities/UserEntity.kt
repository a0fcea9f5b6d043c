package com.app.gratis.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The signed-in user's stored profile, table `user`. One row is kept (id 0 unless the caller gives
 * another); it is replaced on each login and removed on sign-out.
 */
@Entity(tableName = "user")
data class UserEntity(
    @PrimaryKey
    var id: Long = 0,
    var userId: String? = null,
    var phoneNumber: String? = null,
    var mail: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var receiveMail: Boolean? = null,
    var dateOfBirth: String? = null,
    var gender: String? = null,
    var receiveSms: Boolean? = null,
    var crmId: String? = null,
    var segments: String? = null,
    var haveCard: Boolean? = null,
    var addressId: String? = null,
    var lifetimeSpend: Double? = null,
    var firstSale: Boolean? = null,
    var numberOfOrders: Int? = null
) {
    /** A member holds the loyalty card. */
    val isMember: Boolean get() = haveCard == true
}
