/*
 * Describes one payment, keeping its amount both as a Long and as text; cardNumber may be null.
 */
package com.selvovo.android.core.client.models

data class Payment(
    val amount: Long,
    val amountStr: String,
    val paymentType: String,
    val paymentTypeDefinition: String,
    val cardNumber: String?
)
