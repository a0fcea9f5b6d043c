/*
 * Names a product by its id, with an optional list name and list id.
 */
package com.selvovo.android.core.analytics.promotionTracker

import androidx.annotation.Keep

@Keep
data class ProductItemEntry(
    val productId: String,
    val itemListName: String? = null,
    val itemListId: String? = null
)
