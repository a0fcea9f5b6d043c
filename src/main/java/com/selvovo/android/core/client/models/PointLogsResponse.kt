package com.selvovo.android.core.client.models

/**
 * POINT LOG RESPONSE transport object
 * @property responseCode The response code.
 * @property responseMessage The message of the response.
 * @property points List of points.
 */
data class PointLogsResponse(
    val responseCode: String?,
    val responseMessage: String?,
    val totalAvailablePointAmount: Double?,
    val spendablePointDetails: List<PointLogsSpendablePoint>,
    val points: List<Point>?
)
