/*
 * Immutable consignment record with status, tracking and invoice links, and lists of shipped and
 * returned items.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class Consignment(
    val canReturn: Boolean,
    val id: String,
    val status: OrderStatus?,
    val statusText: String,
    val trackingNumber: String,
    val trackingUrl: String,
    val invoiceUrl: String?,
    val items: List<ConsignmentItem>,
    val returnItems: List<ConsignmentReturnItem>,
    val smsPw: String?,
    val timeLeftForPickup: String?
)
