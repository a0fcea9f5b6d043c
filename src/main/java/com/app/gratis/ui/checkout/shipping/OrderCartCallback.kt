/*
 * Receives a cloud object and, on a background coroutine, asks it for the cart summary of the
 * stored request, handing over the fragment's error and success handlers for the result.
 */
package com.app.gratis.ui.checkout.shipping

import com.app.gratis.service.retterRequest.OrderCartRequest
import com.selradex.rio.RioConfig
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class OrderCartCallback(
    private val request: OrderCartRequest,
    private val fragment: CheckoutShippingFragment
) : (SelraRenObject) -> Unit {
    override fun invoke(cloudObj: SelraRenObject) {
        // Retry falls back to the shared config only when the options carry none, so a retry
        // already set is kept.
        val options = RioCallMethodOptions("cartSummary", body = request).apply {
            if (retry == null) retry = RioConfig.retryConfig
        }

        GlobalScope.launch {
            // The cloud call itself runs on the IO dispatcher
            launch(Dispatchers.IO) {
                cloudObj.orderCartInvokeBlock(
                    options,
                    fragment::orderCartError,
                    fragment::orderCartSuccess
                )
            }
        }
    }
}
