/*
 * Navigation callback with two modes fixed by which constructor is used: one stores a product and
 * count in shared ComposeUtils fields before passing a route to z_2.e, the other builds a route
 * from an item id and quantity.
 */
package app.product2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import unnamed.Item
import com.selvovo.android.core.client.models.ProductDetail

import app.ui.support2.ComposeUtils

import q8.z_2

class ProductTabAction : () -> Unit {
    private val kind: Int
    private val quantity: Int
    private val navigator: z_2
    private val payload: Any

    override fun invoke() {
        // kind selects which of the grouped callbacks runs
        when (this.kind) {
            0 -> {
                // These static fields are overwritten on every invoke, and a null state value is
                // stored as is.
                ComposeUtils.currentProduct = (this.payload as State<*>).value as ProductDetail?
                ComposeUtils.cachedCount = this.quantity
                z_2.e(this.navigator, "PRODUCT_DETAIL_TAB", null, 6)
            }
            else -> {
                val arg = (this.payload as Item).id
                // For item id 42 and quantity 3 the route is ORDER_RETURN_QUANTITY_SELECTION/42/3.
                val destination = "ORDER_RETURN_QUANTITY_SELECTION/" + arg + "/" + this.quantity
                z_2.e(this.navigator, destination, null, 6)
            }
        }
    }

    constructor(
        quantity: Int,
        navigator: z_2,
        payload: MutableState<*>
    ) {
        this.kind = 0
        this.quantity = quantity
        this.navigator = navigator
        this.payload = payload
    }

    constructor(navigator: z_2, payload: Item, quantity: Int) {
        this.kind = 1
        this.navigator = navigator
        this.payload = payload
        this.quantity = quantity
    }
}
