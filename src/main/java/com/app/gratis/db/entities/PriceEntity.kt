package com.app.gratis.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The price range of the product list filter, table `price`: the chosen bounds and the default
 * bounds (defMinPrice, defMaxPrice) the service reported.
 */
@Entity(tableName = "price")
data class PriceEntity(
    @PrimaryKey
    val id: Long = 0,
    val maxPrice: Double? = null,
    val minPrice: Double? = null,
    val defMaxPrice: Double? = null,
    val defMinPrice: Double? = null
)
