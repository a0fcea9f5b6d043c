/*
 * Pairs a secretOtp, the same field as in RioSendSmsResponse, with an otp string.
 */
package com.selvovo.android.core.client.models

data class RioVerifyRequest(
    val secretOtp: String,
    val otp: String
)
