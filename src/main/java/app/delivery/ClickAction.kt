/*
 * Click handler whose kind picks one of three actions on a view model. It can choose an invoice
 * address and open the address editor, pick a store and go back to delivery, or remove an id from
 * a sort list. Fields are untyped and cast per kind, so each caller must pass matching types.
 */
package app.delivery

import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.base.BaseViewModel
import checkout.CheckoutViewModel
import app.ui.state.StoreViewModel
import com.selvovo.android.core.client.models.Address
import com.selvovo.android.core.client.models.Store

class ClickAction(private val repository: BaseViewModel, private val excluded: Any?, private val source: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val view = repository as CheckoutViewModel
                view.setInvoiceAddress(excluded as Address)
                (source as NavController).navigate("DELIVERY_ADD_EDIT_ADDRESS")
            }
            // The store is set before the loading flag clears, and then navigation uses the
            // DELIVERY_NAV options.
            1 -> {
                val vm = repository as CheckoutViewModel
                val store = excluded as Store
                vm.storeLiveData.value = store
                vm.isLoadingSource.value = false
                (source as NavController).navigate("DELIVERY", DeliveryNavOptions.DELIVERY_NAV)
            }
            else -> {
                // Every match is removed, so ["a","b","a"] minus "a" gives ["b"]. Assigning a new
                // list lets observers of sort see the change.
                val current = (excluded as State<List<String>>).value
                val removedId = source as String
                (repository as StoreViewModel).sort.value = current.filter { it != removedId }
            }
        }
    }
}
