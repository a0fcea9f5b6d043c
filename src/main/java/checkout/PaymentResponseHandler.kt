/*
 * Forwards a PaymentResult to the view model's onPaymentResponse together with the sheet actions.
 * Both kind branches make the identical call, so kind does not change the outcome.
 */
package checkout

import app.checkout.CheckoutEventActions
import app.payment.PaymentResult

class PaymentResponseHandler(
    private val viewModel: CheckoutViewModel,
    private val sheetState: CheckoutEventActions,
    private val kind: Int,
) : (PaymentResult) -> Unit {
    override fun invoke(v: PaymentResult) {
        when (kind) {
            0 -> {
                viewModel.onPaymentResponse(v, sheetState)
            }
            else -> {
                viewModel.onPaymentResponse(v, sheetState)
            }
        }
    }
}
