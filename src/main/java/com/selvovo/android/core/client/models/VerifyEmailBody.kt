/*
 * Immutable one-field holder for a verification code string.
 */
package com.selvovo.android.core.client.models

data class VerifyEmailBody (
    val code: String
)
