/*
 * Holds a title and content text as one immutable value compared by value.
 */
package com.selvovo.android.core.client.models

data class StaticContent(
    val title: String,
    val contentText: String
)
