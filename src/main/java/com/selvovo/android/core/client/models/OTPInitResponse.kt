/*
 * Holds a token expiry time, kept as raw text, and a message.
 */
package com.selvovo.android.core.client.models

data class OTPInitResponse(
    val tokenExpiresAt: String,
    val message: String
)
