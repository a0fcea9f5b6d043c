/*
 * Profile update fields with contact preferences; the three iys agreement flags default to true
 * unless a caller passes false.
 */
package com.selvovo.android.core.client.models

data class UpdateProfile(
    val name: String,
    val surname: String,
    val birthDay: String,
    val gender: Gender,
    val receiveSms: Boolean,
    val receiveEmail: Boolean,
    val receiveCall: Boolean,
    val iysAgreeClarification: Boolean = true,
    val iysAgreeMembership: Boolean = true,
    val iysAgreeDataTransfer: Boolean = true
)
