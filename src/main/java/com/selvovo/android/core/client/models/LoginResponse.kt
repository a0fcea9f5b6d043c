/*
 * Holds one token string, with no expiry or user data alongside.
 */
package com.selvovo.android.core.client.models

data class LoginResponse(
    val token: String
)
