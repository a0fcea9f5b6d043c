/*
 * Immutable value holding a single otp string; data class equality, copy and toString derive from
 * it.
 */
package com.selvovo.android.core.client.models

data class VerifyCardOtpBody(
    val otp: String
)
