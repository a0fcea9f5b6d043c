/*
 * Renders one row of a lazy list from the item at index. It picks the row kind by value and casts
 * the untyped constructor fields to what that kind needs. Filter rows show a checkbox icon, a
 * count and an enabled flag, and clicks go through a FilterDeliveryAction. Address rows offer edit
 * and delete actions, and any other item becomes a fixed-width product card. Click lambdas are
 * wrapped in remember, so they are rebuilt only when their keys change.
 */
package app.filter2

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.ClickAction
import com.selvovo.android.R
import com.selvovo.android.core.client.models.Address
import com.selvovo.android.core.client.models.Filter
import com.selvovo.android.core.client.models.SearchProduct
import com.selvovo.android.core.client.models.Value
import app.map.ScreenActionLambda
import fg.ProductCard
import app.ui4.AddressesViewModel
import kotlinx.coroutines.CoroutineScope
import app.settings2.AddressFormatter
import app.cart3.CartViewModel
import app.cart.summary.StartLoadingAction
import app.ui.components.ArrowRowItem
import app.ui.components.addressRow

// Lazy list item content: filter values (0), saved addresses (1) or search products.
@Suppress("UNCHECKED_CAST")
internal class SearchItemComposables(
    val state: List<*>,
    val categories: Any?,
    val callback: Any?,
    val extra: Any?,
    val viewModel: Any?,
    val value: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (value) {
            0 -> {
                // Here categories supplies the checked state, while callback, a separately passed
                // list, supplies the enabled state.
                val filterId = extra as String
                val filters = categories as List<Filter>
                val filterValue = state[index] as Value
                // checked is null when no filter has this id or no stored value equals the row's
                // value, and false when the matching stored value is empty.
                val checked: Boolean? = filters.firstOrNull { it.filterId == filterId }
                    ?.filterValues
                    ?.firstOrNull { it == filterValue.value }
                    ?.isNotEmpty()
                // Only true shows the checked icon; null and false both show the unchecked one.
                val imageButton = if (checked == true) {
                    R.drawable.chechbox_checked_icon
                } else {
                    R.drawable.checkbox_unchecked_icon
                }
                val text = filterValue.label
                val count = "(${filterValue.count})"
                val testTag = "filter_${filterValue.label}"
                // True when none of these filters holds this value yet.
                val allFiltersExcluding = (callback as List<Filter>).none {
                    // A value held by any filter in that list disables the row.
                    it.filterValues.contains(filterValue.value)
                }
                val setFilters = viewModel as (List<Filter>) -> Unit
                // checked becomes the action's payload, so a click adds the value when it is
                // unchecked and goes to ConditionalConfirmDialog when it is checked.
                val onClick = remember(checked, filters, filterId, filterValue, setFilters) {
                    FilterDeliveryAction(checked, filters, filterId, filterValue, setFilters, 0)
                }
                ArrowRowItem(
                    icon = imageButton,
                    title = text,
                    enabled = allFiltersExcluding,
                    endText = count,
                    testTag = testTag,
                    onClick = onClick,
                )
            }
            1 -> {
                val addressesViewModel = viewModel as AddressesViewModel
                val coroutineScope = extra as CoroutineScope
                val context = callback as Context
                // In this branch categories is the navigation controller, callback the context and
                // extra the coroutine scope.
                val navController = categories as q8.z_2
                val address = state[index] as Address
                val onEdit = remember(navController, address) { ClickAction(5, address, navController) }
                val onDelete = remember(context, coroutineScope, addressesViewModel, address) {
                    // The delete action is keyed on the address, so each row captures its own
                    // address and rebuilds when it changes.
                    ScreenActionLambda(address, context, coroutineScope, addressesViewModel, 2)
                }
                addressRow(
                    address.addressName,
                    AddressFormatter.formatAddress(address),
                    actionText = R.string.edit,
                    onActionClick = onEdit,
                    actionTestTag = "myAddressesEditLabel",
                    trailingIcon = R.drawable.trash_icon,
                    trailingIconTestTag = "myAddressesTrashBtn",
                    onTrailingIconClick = onDelete,
                )
            }
            else -> {
                val cartViewModel = viewModel as CartViewModel
                val coroutineScope = extra as CoroutineScope
                val context = callback as Context
                val product = state[index] as SearchProduct
                // Each product is laid out in a 170 dp column.
                Column(Modifier.width(170.dp)) {
                    val navController = categories as q8.z_2
                    // The card title is the same string resource for every product.
                    val title = context.getString(R.string.btc_products_uppercase)
                    // The click action is keyed on the scope, view model and context only, not on
                    // the product.
                    val onClick = remember(coroutineScope, cartViewModel, context) {
                        StartLoadingAction(coroutineScope, cartViewModel, context, 0)
                    }
                    ProductCard(navController, product, title = title, onClick = onClick)
                }
            }
        }
    }
}
