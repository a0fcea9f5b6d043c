/*
 * Wraps a list of CategoryBestSeller entries, which may be empty.
 */
package com.selvovo.android.core.client.models

data class BestSeller(
    val categories: List<CategoryBestSeller>
)
