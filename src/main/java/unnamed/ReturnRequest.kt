/*
 * One return request with its status and three ReturnItem lists: products, approveds and denieds.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class ReturnRequest(
    val returnCode: String,
    val isWareHouseRequest: Boolean,
    val status: ReturnRequestStatus,
    val statusText: String,
    val cargoCompany: String,
    val products: List<ReturnItem>,
    val approveds: List<ReturnItem>,
    val denieds: List<ReturnItem>,
)
