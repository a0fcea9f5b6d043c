/*
 * Carries the same parentId, id and name as Category but no subCategories, so it stays flat.
 */
package com.selvovo.android.core.client.models

data class CategoryBestSeller(
    val parentId: String,
    val id: String,
    val name: String
)
