package com.selvovo.android.core.client.models

/**
 * POINT object
 * @property amount The amount of point.
 * @property name The name of point.
 * @property expireDate Date of point expire.
 * @property createDate Date of point create.
 * @property actionType The action type of point.
 * @property orderNumber Order number of point.
 * @property channel Channel of the point.
 */
data class Point(
    val amount: Double,
    val amountStr: String,
    val name: String,
    val expireDate: String,
    val createDate: String,
    val actionType: ActionType,
    val orderNumber: String,
    val channel: Channel,
    val isActive: Boolean,
    val description: String,
    val pointCode: String
)
