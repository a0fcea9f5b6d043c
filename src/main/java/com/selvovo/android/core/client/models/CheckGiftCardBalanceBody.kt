/*
 * Wraps one gift card number string in a single data class body.
 */
package com.selvovo.android.core.client.models

data class CheckGiftCardBalanceBody(
    val giftCardNumber: String
)
