/*
 * Passes a loaded value to the view model based on kind: kind 0 expects a StoreList and publishes
 * its inner list, and any other kind expects a List<MapItem>.
 */
package app.storeselect

import com.selvovo.android.core.client.models.MapItem
import com.selvovo.android.core.client.models.StoreList

class StoreSelectionCallback(
    private val viewModel: StoreSelectionViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val storeList = value as StoreList
                viewModel.mutableStoreList.value = storeList.storeList
            }
            else -> {
                // Only List itself is checked at runtime and element types are not, which is why
                // the unchecked-cast warning is suppressed.
                val list = value as List<MapItem>
                viewModel.mutableResultList.value = list
            }
        }
    }
}
