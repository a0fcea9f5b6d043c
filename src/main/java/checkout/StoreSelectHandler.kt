package checkout

import com.selvovo.android.core.client.models.Store
import com.selvovo.android.core.client.models.StoreList

// kind 0 handles a loaded store list, any other kind a failed load.
class StoreSelectHandler(
    private val viewModel: CheckoutViewModel,
    private val store: Store,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val storeList = value as StoreList
                viewModel.stores.value = storeList.storeList
                // The store's location is applied on both load and failure, even when the store
                // cannot be selected.
                viewModel.applyStoreLocation(store)
                // Select the store only if it is listed and active
                if (storeList.storeList.any { it.storeId == store.storeId && it.status }) {
                    viewModel.store.value = store
                    viewModel.isDistrictVisible.value = false
                }
            }
            else -> {
                viewModel.applyStoreLocation(store)
            }
        }
    }
}
