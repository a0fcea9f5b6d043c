/*
 * Describes one card with an image, nullable link, title, Long sort order and string-typed dates.
 */
package com.selvovo.android.core.client.models

data class Card(
    val image: String,
    val link: String?,
    val title: String,
    val order: Long,
    val createdOn: String,
    val publishAt: String,
    val expireAt: String
)
