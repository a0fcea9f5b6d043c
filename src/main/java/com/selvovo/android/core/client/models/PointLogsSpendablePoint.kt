package com.selvovo.android.core.client.models

/**
 * POINT LOGS SPEND ABLE POINT transport object
 * @property availableAmount Available amount of point.
 * @property availableAmountStr Available amount as text.
 * @property expireDate Date of point expire.
 * @property pointName Name of point.
 */
data class PointLogsSpendablePoint(
    val availableAmount: Double,
    val availableAmountStr: String,
    val pointCode: String,
    val expireDate: String?,
    val pointName: String
)
