/*
 * Immutable payload pairing a CartSummary and invoice address id with a Recipient and store.
 */
package unnamed

import androidx.annotation.Keep
import com.selvovo.android.core.client.models.CartSummary
import com.selvovo.android.core.client.models.Recipient

/**
 * Unlike the online variant, this class has no shipment address id.
 */
@Keep
data class GenerateStoreOrderBody(
    val cartSummary: CartSummary,
    val invoiceAddressId: String,
    val recipient: Recipient,
    val storeCode: String,
    val storeName: String
)
