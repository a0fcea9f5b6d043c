/*
 * Untyped response callback whose mode fixes the expected response type and the view-model field
 * it fills. Each branch casts its argument, so a response of another type, or null, throws instead
 * of being ignored. Modes 0 to 2 write with setValue and so must run on the main thread; mode 3
 * and higher use postValue, which may be called from any thread.
 */
package app.cart3

import com.selvovo.android.core.client.models.AppMessages
import com.selvovo.android.core.client.models.BtcProductsResponse
import com.selvovo.android.core.client.models.CartSegmentifyProducts
import com.selvovo.android.core.client.models.CartSummaryResponse
import com.selvovo.android.core.client.models.SegmentifyProducts

class CartResponseHandler(
    private val viewModel: CartViewModel,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                val response = o as AppMessages
                viewModel.cartSummaryLiveData.setValue(response.appMessage)
            }
            1 -> {
                val response = o as BtcProductsResponse
                viewModel.secondaryLiveData.setValue(response.btcProducts)
            }
            2 -> {
                val response = o as CartSegmentifyProducts
                // Keeps at most the first 20 products under a fixed title; a shorter list is kept
                // whole.
                val result = SegmentifyProducts("Birlikte Alınanlar", response.data.take(20))
                viewModel.btcProductsLiveData.setValue(result)
            }
            3 -> {
                val employeeDiscount = viewModel.employeeDiscount
                val response = o as CartSummaryResponse
                val promotionError = response.promotionError
                // The discount flag is posted as true only when the promotion error is null or
                // empty and the summary uses the employee discount; every other case posts null,
                // not false.
                if (promotionError == null || promotionError.length == 0) {
                    val cartSummary = response.cartSummary
                    if (cartSummary != null && cartSummary.useEmployeeDiscount) {
                        employeeDiscount.postValue(true)
                        return
                    }
                }
                employeeDiscount.postValue(null)
            }
            else -> {
                val points = viewModel.points
                val response = o as CartSummaryResponse
                val cartSummary = response.cartSummary
                // Applies to mode 4 and above: posts the amount of the first POINTS payment, and
                // null when the summary, its payments or a POINTS entry is missing.
                val payment = cartSummary?.payments?.firstOrNull { it.paymentType == "POINTS" }
                if (payment != null) {
                    points.postValue(payment.amount)
                } else {
                    points.postValue(null)
                }
            }
        }
    }
}
