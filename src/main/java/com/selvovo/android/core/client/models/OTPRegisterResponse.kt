/*
 * Holds the single token string returned by an OTP registration.
 */
package com.selvovo.android.core.client.models

data class OTPRegisterResponse(
    val _token: String
)
