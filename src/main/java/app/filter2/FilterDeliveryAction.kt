/*
 * Runs one of two click behaviours chosen by value, and casts the untyped constructor fields to
 * different types in each branch. For a filter row it adds a value to the shared filter list
 * through the supplied setter, or hands an already checked value on. For an address it stores the
 * picked address on the checkout view model, then navigates.
 */
package app.filter2

import app.ui.util.ConditionalConfirmDialog
import androidx.compose.runtime.State
import com.selvovo.android.core.client.models.Address
import com.selvovo.android.core.client.models.Filter
import com.selvovo.android.core.client.models.Value
import checkout.CheckoutViewModel
import checkout.DeliveryType
import app.delivery.NavigationCallbacks
import java.io.Serializable

// Click action shared by the filter value rows (value == 0) and the delivery address picker.
@Suppress("UNCHECKED_CAST")
internal class FilterDeliveryAction(
    val payload: Serializable?,
    val filters: Any?,
    val state: Any?,
    val callback: Any?,
    val caseIndex: Any?,
    val value: Int,
) : () -> Unit {
    override fun invoke() {
        when (value) {
            0 -> {
                // In this branch caseIndex is the list setter, callback the tapped Value, state
                // the filter id and payload the checked flag, which matches how
                // SearchItemComposables builds this action.
                val setFilters = caseIndex as (List<Filter>) -> Unit
                val filterValue = callback as Value
                val filterId = state as String
                val currentFilters = filters as List<Filter>
                // A null payload counts as unchecked, the same as false; SearchItemComposables
                // passes null when the filter or the value is absent.
                if ((payload as Boolean?) != true) {
                    // Not checked yet: add the value to the filter, creating the filter if needed.
                    val newValue = filterValue.value
                    val existing = currentFilters.firstOrNull { it.filterId == filterId }
                    val latestList = if (existing != null) {
                        val updatedFilter = existing.copy(
                            filterValues = dr.m_2.l1(dr.m_2.Y0(newValue, existing.filterValues))
                        )
                        // Every entry with this filterId is replaced by the same updated filter,
                        // built from the first match. Other filters keep their order.
                        currentFilters.map { if (it.filterId == filterId) updatedFilter else it }
                    } else {
                        dr.m_2.Y0(
                            Filter(filterId, android.support.v4.media.session.b_2.W(arrayOf(newValue))),
                            currentFilters
                        )
                    }
                    setFilters(latestList)
                } else {
                    // A checked value is not changed here. The current list, id, value and setter
                    // are passed to ConditionalConfirmDialog instead.
                    ConditionalConfirmDialog(currentFilters, filterId, filterValue.value, setFilters)
                }
            }
            else -> {
                val viewModel = filters as CheckoutViewModel
                val navController = state as q8.z_2
                val sameAddress = callback as State<Boolean?>
                val addressType = caseIndex as State<DeliveryType>
                val address = payload as Address
                // A null sameAddress state behaves like false, so only the address that matches
                // addressType is set.
                if (sameAddress.value == true) {
                    viewModel.setDeliveryAddress(address)
                    viewModel.setBillingAddress(address)
                } else {
                    when (addressType.value) {
                        DeliveryType.BILLING -> viewModel.setBillingAddress(address)
                        DeliveryType.DELIVERY -> viewModel.setDeliveryAddress(address)
                    }
                }
                // This runs after the address is stored in either branch, with the route string
                // "DELIVERY".
                navController.d("DELIVERY", NavigationCallbacks(6))
            }
        }
    }
}
