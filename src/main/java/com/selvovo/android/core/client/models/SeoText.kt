/*
 * Holds a title and description as an immutable value compared field by field.
 */
package com.selvovo.android.core.client.models

data class SeoText(
    val title: String,
    val description: String
)
