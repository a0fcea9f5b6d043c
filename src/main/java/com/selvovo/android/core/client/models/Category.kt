/*
 * subCategories holds further Category values, so the type nests into a recursive tree.
 */
package com.selvovo.android.core.client.models

data class Category(
    val parentId: String,
    val id: String,
    val name: String,
    val subCategories: List<Category>
)
