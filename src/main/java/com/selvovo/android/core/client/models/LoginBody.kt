/*
 * Pairs an email and a password as the input for a login.
 */
package com.selvovo.android.core.client.models

data class LoginBody(
    val email: String,
    val password: String
)
