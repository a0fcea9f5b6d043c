package com.app.gratis.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One selectable value of a filter dimension, table `refinements`. link is the search link of the
 * value, isSelect whether the user chose it, and priceId the price row it was read with.
 */
@Entity(tableName = "refinements")
data class RefinementsEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val link: String = "",
    val count: Int? = null,
    val label: String? = null,
    val isSelect: Boolean? = null,
    val dimensionName: String? = null,
    val priceId: Long = 0
)
