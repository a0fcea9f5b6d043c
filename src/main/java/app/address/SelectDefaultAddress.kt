/*
 * Fills in missing checkout addresses from the saved list, picking the first address whose default
 * flag is true. Billing and delivery are handled separately, and each is set only while its own
 * current value is null.
 */
package app.address

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import checkout.CheckoutViewModel
import com.selvovo.android.core.client.models.Address
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.SelectDefaultAddress(
    callback: CheckoutViewModel,
    defaultAddress: State<Address?>,
    addresses: MutableState<List<Address>?>,
    selectedAddress: State<Address?>,
) {
    // If the list is null or no entry is flagged default, null is passed on to setBillingAddress.
    if (defaultAddress.value == null) {
        var address = addresses.value?.firstOrNull { it.default == true }
        callback.setBillingAddress(address)
    }
    if (selectedAddress.value == null) {
        val address = addresses.value?.firstOrNull { it.default == true }
        callback.onDeliveryAddressSelected(address)
    }
}
