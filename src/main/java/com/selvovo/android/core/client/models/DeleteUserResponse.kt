/*
 * Immutable pair of a message string and an instanceId string.
 */
package com.selvovo.android.core.client.models

data class DeleteUserResponse(
    val message: String,
    val instanceId: String
)
