/*
 * Says whether signup is still required and returns two token strings.
 */
package com.selvovo.android.core.client.models

data class OTPValidateResponse(
    val signupRequired: Boolean,
    val signupToken: String,
    val _token: String
)
