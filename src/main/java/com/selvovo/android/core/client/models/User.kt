/*
 * Immutable user profile that holds identity, contact preferences, consent flags, addresses and
 * optional card, device-token, OTP and verification data, where nullable fields may be absent.
 */
package com.selvovo.android.core.client.models

data class User(
    val name: String,
    val surname: String,
    val birthDay: String,
    val gender: Gender,
    val email: String,
    val phoneNumber: String,
    val receiveSms: Boolean,
    val receiveEmail: Boolean,
    val receiveCall: Boolean,
    val iysAgreeClarification: Boolean,
    val iysAgreeMembership: Boolean,
    val iysAgreeDataTransfer: Boolean,
    val addresses: List<Address>,
    val gratisCard: GratisCard?,
    val crmId: String,
    val lastDeviceToken: String?,
    val otpExpiryInSeconds: Int?,

    val emailVerified: Boolean?,
    val isPushEnabled: Boolean,
    val cbotEncryptedData: String?,

    val reviewableProducts: List<String>?
) {
    /**
     * Recomputed on each access by joining name and surname with one space, so "Ada" and "Lee"
     * give "Ada Lee", and an empty surname leaves a trailing space.
     */
    val fullName get() = "$name $surname"
}
