package com.app.gratis.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A sort option of the product list, table `SortEntity`: its label and the search link it applies.
 */
@Entity(tableName = "SortEntity")
data class SortEntity(
    @PrimaryKey
    val id: Long = 0,
    val link: String? = null,
    val label: String? = null
)
