/*
 * Pairs an id with a quantity of any Number type, defaulting to 1.
 */
package com.selvovo.android.core.client.models

data class UpdateCartItem(
    val id: String,
    val qty: Number = 1,
)
