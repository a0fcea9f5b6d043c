/*
 * Immutable brand record; only image is nullable, and order is a Long.
 */
package com.selvovo.android.core.client.models

data class Brand(
    val keyword: String,
    val id: String,
    val image: String?,
    val link: String,
    val order: Long
)
