/*
 * Wraps one list id; two instances are equal when their ids match.
 */
package com.selvovo.android.core.client.models

data class DeleteListBody(
    val listId: String
)
