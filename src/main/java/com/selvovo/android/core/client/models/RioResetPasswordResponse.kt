/*
 * Holds the single message string of a password reset response.
 */
package com.selvovo.android.core.client.models

data class RioResetPasswordResponse(val message: String)
