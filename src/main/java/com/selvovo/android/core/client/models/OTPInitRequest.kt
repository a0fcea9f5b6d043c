/*
 * Request carrying a phone number, with isOtpLogin defaulting to true when omitted.
 */
package com.selvovo.android.core.client.models

data class OTPInitRequest(
    val isOtpLogin: Boolean = true,
    val phoneNumber: String
)
