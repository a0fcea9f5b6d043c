/*
 * Resets the view model's selected return products and navigates to the return screen of one
 * consignment, and every kind runs the same steps.
 */
package app.cloud.work

import androidx.navigation.NavController
import unnamed.Consignment
import app.orders2.ReturnProductsViewModel

/** Clears the selected return products and opens the return screen of [consignment]. */
class ReturnNavigation(
    private val viewModel: ReturnProductsViewModel,
    private val navController: NavController,
    private val consignment: Consignment,
    private val orderId: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The list is emptied before navigating, so no earlier selection carries over.
                viewModel.returnProducts.value = emptyList()
                // With consignment id "c7" and order id "42", the route is "ORDER_RETURN/c7/42".
                val path = "ORDER_RETURN/${consignment.id}/$orderId"
                navController.navigate(path)
            }
            else -> {
                viewModel.returnProducts.value = emptyList()
                val path = "ORDER_RETURN/${consignment.id}/$orderId"
                navController.navigate(path)
            }
        }
    }
}
