/*
 * Holds one keyed attribute with a visibility flag and a translation.
 */
package com.selvovo.android.core.client.models

data class ProductAttribute(
    val visibility: Boolean,
    val key: String,
    val translation: String,
    val value: Any
)
