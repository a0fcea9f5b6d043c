/*
 * Card number and amount pair implementing Serializable, so instances support Java object
 * serialization.
 */
package com.selvovo.android.core.client.models

import java.io.Serializable

data class GiftCard (
    val cardNumber: String,
    val amount: Long
) : Serializable {

}
