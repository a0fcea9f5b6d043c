/*
 * Immutable pair of a file URL and its file name, compared by value.
 */
package com.selvovo.android.core.client.models

data class ImageUrl(
    val fileUrl: String,
    val fileName: String,
)
