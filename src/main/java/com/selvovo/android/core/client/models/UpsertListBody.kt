/*
 * Carries a list name, with listId null unless the caller supplies one.
 */
package com.selvovo.android.core.client.models

data class UpsertListBody(
    val listId: String? = null,
    val listName: String
)
