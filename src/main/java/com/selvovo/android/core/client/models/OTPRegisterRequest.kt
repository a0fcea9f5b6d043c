/*
 * Carries the profile and consent choices sent to complete an OTP signup, together with a signup
 * token.
 */
package com.selvovo.android.core.client.models

/**
 * Gender defaults to null; clarification and data-transfer consent default to true, while the
 * other flags must be given.
 */
data class OTPRegisterRequest(
    val name: String,
    val surname: String,
    val email: String,
    val phoneNumber: String,
    val birthDay: String,
    val gender: Gender? = null,
    val iysAgreeClarification: Boolean = true,
    val iysAgreeMembership: Boolean,
    val iysAgreeDataTransfer: Boolean = true,
    val receiveSms: Boolean,
    val receiveEmail: Boolean,
    val receiveCall: Boolean,
    val signupToken: String,
    val assignVirtualCard: Boolean
)
