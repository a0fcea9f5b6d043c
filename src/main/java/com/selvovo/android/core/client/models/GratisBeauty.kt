/*
 * Holds a titled item with a description, a list of image URLs and one link.
 */
package com.selvovo.android.core.client.models

data class GratisBeauty(
    val title: String,
    val description: String,
    val imageUrlList: List<String>,
    val url: String
)
