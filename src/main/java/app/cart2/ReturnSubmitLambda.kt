/*
 * Packs three unrelated click actions behind one () -> Unit type. Each constructor fixes mode and
 * stores its arguments in the untyped slots state, head, second, third, fourth and tail; invoke
 * casts them back according to mode. The meaning of a slot therefore depends on which constructor
 * ran. Constructor and invoke must use the same slot mapping, or the casts fail with
 * ClassCastException. Mode 0 saves the recipient and hides a sheet, mode 1 delegates to
 * onWishlistToggle, and the else branch, reached by mode 2, submits a return request.
 */
package app.cart2

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.orders2.ReturnProductsViewModel
import app.ui.support.Navigator
import app.ui5.onWishlistToggle
import checkout.CheckoutViewModel
import com.selvovo.android.core.client.models.ProductDetail
import com.selvovo.android.core.client.models.ReturnProducts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ReturnItem
import unnamed.ReturnRequestBody
import wishlist.WishlistViewModel

/**
 * Shared click action. [mode] selects what it does:
 * 0 saves the recipient and closes the sheet, 1 toggles the wishlist state of a product,
 * 2 submits the selected return products.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ReturnSubmitLambda : () -> Unit {
    /**
     * Set only by the constructors to 0, 1 or 2, so invoke's else branch handles exactly mode 2.
     */
    val mode: Int
    val state: MutableState<*>
    /**
     * Example of slot reuse: head holds a CheckoutViewModel in mode 0, the selected flag in mode 1
     * and the order id in mode 2.
     */
    val head: Any?
    val scope: CoroutineScope
    val second: Any?
    val third: Any?
    val fourth: Any?
    val tail: Any?

    constructor(
        state: MutableState<*>,
        orderId: String,
        scope: CoroutineScope,
        viewModel: ReturnProductsViewModel,
        orderNumber: String,
        navigator: Navigator,
        context: Context,
    ) {
        // Return mapping: head is orderId, second is the view model, third is orderNumber, fourth
        // is navigator, tail is context, and state holds the selected products.
        mode = 2
        this.state = state
        head = orderId
        this.scope = scope
        second = viewModel
        third = orderNumber
        fourth = navigator
        tail = context
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                val viewModel = head as CheckoutViewModel
                val surnameState = second as MutableState<*>
                val phoneState = third as MutableState<*>
                val sheetState = fourth as SheetState
                @Suppress("UNCHECKED_CAST")
                val onDismiss = tail as () -> Unit
                val name = state.value as String
                val surname = surnameState.value as String
                // The raw field text gets a fixed "05" prefix; for example, typed "321234567" is
                // stored as "05321234567".
                val phoneNumber = "05" + (phoneState.value as String?)
                viewModel.recipientName.value = name
                viewModel.recipientSurname.value = surname
                viewModel.recipientPhone.value = phoneNumber
                // Same hide-then-dismiss order as the sheet's close icon, so the sheet closes the
                // same way after a successful save.
                scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
            }
            1 -> {
                onWishlistToggle(
                    head as Boolean?,
                    second as ProductDetail,
                    third as WishlistViewModel,
                    fourth as Navigator,
                    scope,
                    tail as Context,
                    state,
                )
            }
            else -> {
                val orderId = head as String
                val viewModel = second as ReturnProductsViewModel
                val orderNumber = third as String
                val navigator = fourth as Navigator
                val context = tail as Context
                // Null entries are dropped, and each remaining product becomes a ReturnItem tagged
                // with orderId. The !! on quantity and reason code throws if either is missing.
                @Suppress("UNCHECKED_CAST")
                val selected = state.value as List<ReturnProducts?>?
                val items = selected?.filterNotNull()?.map { products ->
                    ReturnItem(products.productId, products.quantity!!, products.reasonCode?.code!!, orderId)
                }
                // body is null only when the state value itself is null; an empty selection still
                // produces a body with no items.
                val body = if (items != null) ReturnRequestBody(items) else null
                if (body != null) {
                    // The suspend call runs in the caller's scope, so the click handler returns
                    // immediately.
                    scope.launch { viewModel.submitReturn(orderNumber, body, navigator, context) }
                }
            }
        }
    }

    constructor(
        isSelected: Boolean?,
        product: ProductDetail,
        wishlistViewModel: WishlistViewModel,
        navigator: Navigator,
        scope: CoroutineScope,
        context: Context,
        state: MutableState<*>,
    ) {
        // Wishlist mapping: head is the selected flag, second is the product, third is the
        // wishlist view model, fourth is navigator and tail is context.
        mode = 1
        head = isSelected
        second = product
        third = wishlistViewModel
        fourth = navigator
        this.scope = scope
        tail = context
        this.state = state
    }

    constructor(
        viewModel: CheckoutViewModel,
        name: MutableState<String>,
        surname: MutableState<String>,
        phone: MutableState<String>,
        scope: CoroutineScope,
        sheetState: SheetState,
        onDismiss: () -> Unit,
    ) {
        // Recipient mapping: name goes into state, so invoke reads the name from state.value and
        // the surname and phone from second and third.
        mode = 0
        head = viewModel
        state = name
        second = surname
        third = phone
        this.scope = scope
        fourth = sheetState
        tail = onDismiss
    }
}
