/*
 * Wraps one message string, the only field this response carries.
 */
package com.selvovo.android.core.client.models

data class ChangePasswordResponse(
    val message: String
)
