/*
 * Immutable group of eight non-null string attributes for one variant; data-class equality
 * compares all of them.
 */
package com.selvovo.android.core.client.models

data class Variant(
        val id: String,
        val color: String,
        val colorUrl: String,
        val name: String,
        val size: String,
        val volume: String,
        val assortment: String,
        val gift: String
)
