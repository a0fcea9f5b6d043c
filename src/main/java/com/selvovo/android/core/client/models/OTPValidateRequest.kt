/*
 * Wraps the one-time code string submitted for OTP validation.
 */
package com.selvovo.android.core.client.models

data class OTPValidateRequest(
    val otp: String
)
