/*
 * Handles a successful cart order request by publishing the returned cart to the summary view
 * model's navigation event.
 */
package com.app.gratis.ui.checkout.summary

import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse

internal class GenerateOrderCartSuccess(private val fragment: CheckoutSummaryFragment) :
    (SelraRenSuccessResponse<GetCartResponse>) -> Unit {
    /**
     * The fragment's view model must be a CheckoutSummaryViewModel, or the cast throws.
     */
    override fun invoke(p1: SelraRenSuccessResponse<GetCartResponse>) {
        (fragment.viewModel as CheckoutSummaryViewModel).navigationEvent.value = p1.body
    }
}
