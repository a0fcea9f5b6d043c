/*
 * Immutable banner record; its timestamps are kept as strings and no field is nullable.
 */
package com.selvovo.android.core.client.models

data class Banner(
    val title: String,
    val image: String,
    val link: String,
    val order: Long,
    val createdOn: String,
    val publishAt: String,
    val expireAt: String
)
