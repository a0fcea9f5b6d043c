package com.app.gratis.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A filter dimension of the product list, table `navigation`: dimensionName is the key the search
 * service uses, name the label shown for it.
 */
@Entity(tableName = "navigation")
data class NavigationEntity(
    val name: String? = null,
    @PrimaryKey
    val dimensionName: String = ""
)
