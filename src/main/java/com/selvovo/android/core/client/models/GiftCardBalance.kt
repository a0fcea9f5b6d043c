/*
 * Holds one gift card balance reply: status fields, current and original balance as Long, and
 * nullable error message and dates.
 */
package com.selvovo.android.core.client.models

data class GiftCardBalance(
    val responseCode: String,
    val errorMessage: String?,
    val cardNumber:String,
    val cardStatus: String,
    val cardId: String,
    val cardBalance: Long,
    val cardOriginalBalance: Long,
    val activationDate: String?,
    val cardExpireDate: String?

)
