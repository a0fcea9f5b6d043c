/*
 * Holds one custom token string as an immutable value object.
 */
package com.selradex.rio.service.model

data class AuthRequest(
    val customToken: String
)
