/*
 * Immutable badge record; image and keyword default to null when omitted.
 */
package com.selvovo.android.core.client.models

data class Badge(
    val type: String,
    val text: String,
    val image: String? = null,
    val position: String,
    val keyword: String? = null
)
