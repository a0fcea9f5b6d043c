/*
 * Immutable brand entry with name, id and image address, plus a link that may be null.
 */
package com.selvovo.android.core.client.models

data class ExclusiveBrand(
    val brandName: String,
    val url: String?,
    val brandId: String,
    val imageUrl: String
)
