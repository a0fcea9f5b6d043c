package com.app.gratis.db.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A category with its direct children: the rows whose parentCategory is the category's id.
 * category is null when no row has the requested id.
 */
data class CategoryWithChildren(
    @Embedded
    val category: CategoryEntity? = null,
    @Relation(parentColumn = "id", entityColumn = "parentCategory")
    val children: List<CategoryEntity>? = emptyList()
)
