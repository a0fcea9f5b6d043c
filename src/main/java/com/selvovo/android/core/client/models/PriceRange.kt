package com.selvovo.android.core.client.models

/**
 * PRICE RANGE transport object
 * @property min The minimum price.
 * @property max The maximum price.
 */
data class PriceRange(
    val min: Long,
    val max: Long
)
