package app.cloud.work

import androidx.navigation.NavController
import unnamed.Item

/** Opens the product detail of [item] for kinds 0 to 2, otherwise its return reason selection. */
class ReturnReasonNavigation(
    private val navController: NavController,
    private val item: Item,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kinds 0 to 2 act alike; every other kind, negatives included, opens return reason
            // selection.
            0, 1, 2 -> {
                val path = "PRODUCT_DETAIL/${item.id}/false"
                navController.navigate(path)
            }
            else -> {
                val path = "ORDER_RETURN_REASON_SELECTION/" + item.id
                navController.navigate(path)
            }
        }
    }
}
