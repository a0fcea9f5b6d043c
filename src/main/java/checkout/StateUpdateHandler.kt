/*
 * Each invocation casts the untyped result to the model expected for its kind and writes it into
 * the matching view model state; a value of the wrong type throws ClassCastException. Kind 3 also
 * sends tracking events and ends loading, kind 7 links the loaded addresses to store selection,
 * and the remaining kinds toggle visibility flags.
 */
package checkout

import androidx.lifecycle.viewModelScope
import app.stores.StoreListSuspendLambda
import app.tracking.logCartSummary
import app.tracking.logCheckoutSummary
import com.selvovo.android.core.client.models.Address
import com.selvovo.android.core.client.models.Addresses
import com.selvovo.android.core.client.models.Agreements
import com.selvovo.android.core.client.models.AppMessages
import com.selvovo.android.core.client.models.CartSummaryResponse
import com.selvovo.android.core.client.models.ClarificationText
import com.selvovo.android.core.client.models.StoreList
import kotlinx.coroutines.launch

// Result callbacks of the checkout view model; [kind] selects which state is updated.
class StateUpdateHandler(
    private val viewModel: CheckoutViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val appMessages = value as AppMessages
                viewModel.appMessages.value = appMessages.appMessage
            }
            1 -> {
                // The List<Nothing> cast is unchecked, so element types are not verified here; a
                // mismatch surfaces only where elements are read.
                viewModel.optionsList.value = value as List<Nothing>
            }
            2 -> {
                val stores = value as StoreList
                viewModel.stores.value = stores.storeList
            }
            3 -> {
                val response = value as CartSummaryResponse
                viewModel.cartSummary.value = response
                // Both tracking calls get the response after it is stored, and only then is the
                // loading flag cleared.
                logCartSummary(response)
                logCheckoutSummary(response)
                viewModel.isLoadingSource.value = false
            }
            4 -> {
                val clarificationText = value as ClarificationText
                viewModel.clarificationText.value = clarificationText
            }
            5 -> {
                val state = value as Agreements
                viewModel.agreements.value = state
            }
            6 -> {
                viewModel.cityOptions.value = value as List<Nothing>
            }
            7 -> {
                val addresses = value as Addresses
                viewModel.addresses.value = addresses.addresses
                val lastPurchasedStore = addresses.lastPurchasedStore
                if (lastPurchasedStore != null) {
                    val stores = viewModel.stores.value
                    // A null or empty store list means the stores are not loaded yet, so selection
                    // is deferred to StoreListSuspendLambda with kind 2.
                    if (stores != null && !stores.isEmpty()) {
                        viewModel.applyStoreLocation(lastPurchasedStore)
                        // Select the last store only if it is still listed and active
                        if (stores.any { it.storeId == lastPurchasedStore.storeId && it.status }) {
                            viewModel.store.value = lastPurchasedStore
                            viewModel.isDistrictVisible.value = false
                        }
                    } else {
                        viewModel.viewModelScope.launch(block = StoreListSuspendLambda(viewModel, lastPurchasedStore, 2))
                    }
                }
            }
            8 -> {
                val state = value as Boolean
                viewModel.isCityVisible.value = state
                if (state) {
                    // isCityVisibleSource is cleared only when the city becomes visible; a false
                    // value leaves it untouched.
                    viewModel.isCityVisibleSource.value = false
                }
            }
            else -> {
                // This branch serves kind 9 and every kind not matched above, including negative
                // ones.
                val state = value as Boolean
                viewModel.isDistrictOptionsVisible.value = state

                if (state) {
                    // The cast allows a null district but throws if the district holds a
                    // non-Address value.
                    viewModel.setBillingAddress(viewModel.district.value as Address?)
                }
            }
        }
    }
}
