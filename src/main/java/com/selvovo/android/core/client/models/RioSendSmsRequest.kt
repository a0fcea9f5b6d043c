/*
 * Carries only the secretOtp string for an SMS send request.
 */
package com.selvovo.android.core.client.models

data class RioSendSmsRequest(
    val secretOtp: String
)
