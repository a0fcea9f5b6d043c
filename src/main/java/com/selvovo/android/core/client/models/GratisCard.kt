/*
 * Pairs a card number string with a flag telling whether it is active.
 */
package com.selvovo.android.core.client.models

data class GratisCard(
    val cardNumber: String,
    val active: Boolean
)
