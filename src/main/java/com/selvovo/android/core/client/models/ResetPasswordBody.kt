/*
 * Carries only an email address, with no token or new password.
 */
package com.selvovo.android.core.client.models

data class ResetPasswordBody(
    val email: String
)
