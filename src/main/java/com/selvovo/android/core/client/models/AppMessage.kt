/*
 * Holds one app message: an active flag, a title, three texts each paired with a visibility flag,
 * an order number, and three dates kept as strings.
 */
package com.selvovo.android.core.client.models

data class AppMessage(
    val active: Boolean,
    val orderApprovedMessage: String,
    val orderApprovedMessageVisible: Boolean,
    val orderListMessage: String,
    val orderListMessageVisible: Boolean,
    val orderSummaryMessage: String,
    val orderSummaryMessageVisible: Boolean,
    val title: String,
    val order: Long,
    val createdOn: String,
    val publishAt: String,
    val expireAt: String
)
