/*
 * Pairs an access token with a refresh token in one immutable value.
 */
package com.selradex.rio.service.model

data class RefreshTokenRequest(
    val accessToken: String,
    val refreshToken: String
)
