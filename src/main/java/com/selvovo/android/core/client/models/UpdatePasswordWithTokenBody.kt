/*
 * Immutable value carrying a token, an email, and the password twice as password and
 * confirmPassword.
 */
package com.selvovo.android.core.client.models

data class UpdatePasswordWithTokenBody(
    val token: String,
    val email: String,
    val password: String,
    val confirmPassword: String
)
