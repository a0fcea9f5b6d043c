/*
 * Immutable value holding one message string; data class equality compares only that message.
 */
package com.selvovo.android.core.client.models

data class UpdatePasswordWithTokenResponse(
    val message: String
)
