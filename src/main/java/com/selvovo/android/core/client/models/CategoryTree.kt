/*
 * Holds a list of Category objects as one category tree model.
 */
package com.selvovo.android.core.client.models

data class CategoryTree(
    val categoryList: List<Category>
)
