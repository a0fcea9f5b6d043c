/*
 * Holds the fields of a registration request: gender may stay null, and iysAgreeClarification and
 * iysAgreeDataTransfer default to true, but iysAgreeMembership must be given.
 */
package com.selvovo.android.core.client.models

data class RioRegisterRequest(
    val name: String,
    val surname: String,
    val email: String,
    val phoneNumber: String,
    val password: String,
    val birthDay: String,
    val gender: Gender? = null,
    val iysAgreeClarification: Boolean = true,
    val iysAgreeMembership: Boolean,
    val iysAgreeDataTransfer: Boolean = true,
    val receiveSms: Boolean,
    val receiveEmail: Boolean,
    val receiveCall: Boolean
)
