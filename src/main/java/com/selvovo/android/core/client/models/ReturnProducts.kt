package com.selvovo.android.core.client.models

import unnamed.ReasonCode

/**
 * @param productId The product id
 * @param quantity The quantity
 * @param reasonCode The reason code the order item is being returned
 */
data class ReturnProducts(
    val productId: String,
    val quantity: Int? = null,
    val reasonCode: ReasonCode? = null,
)
