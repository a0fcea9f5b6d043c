/*
 * Holds message, secretOtp and tokenExpiresAt, with the expiry kept as a plain string.
 */
package com.selvovo.android.core.client.models

data class RioSendSmsResponse(
    val message: String,
    val secretOtp: String,
    val tokenExpiresAt: String
)
