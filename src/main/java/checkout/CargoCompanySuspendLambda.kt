/*
 * Builds a CargoCompanyInfo from the given ShippingCompany's company and price, then asks the view
 * model for a cart summary with it. It runs as a coroutine block through the suspend
 * (CoroutineScope) -> Unit interface, and kind only picks the number given to the
 * ResultDispatcher.
 */
package checkout

import android.content.Context
import app.cloud.work.ResultDispatcher
import com.selvovo.android.core.client.models.CargoCompanyInfo
import com.selvovo.android.core.client.models.ShippingCompany
import kotlinx.coroutines.CoroutineScope

class CargoCompanySuspendLambda(
    private val viewModel: CheckoutViewModel,
    private val shippingCompany: ShippingCompany,
    private val context: Context,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cargoInfo = CargoCompanyInfo(shippingCompany.company, shippingCompany.price)

        // kind 0 yields 4; every other kind, e.g. 1 or -2, yields 24.
        val errorVal = when (kind) {
            0 -> 4
            else -> 24
        }
        val resultDispatcher = ResultDispatcher(context, errorVal)
        viewModel.fetchCartSummary(cargoInfo, resultDispatcher)
    }
}
