/*
 * Immutable payload pairing a CartSummary with shipment and invoice address ids.
 */
package unnamed

import androidx.annotation.Keep
import com.selvovo.android.core.client.models.CartSummary

@Keep
data class GenerateOnlineOrderBody(
    val cartSummary: CartSummary,
    val shipmentAddressId: String,
    val invoiceAddressId: String
)
