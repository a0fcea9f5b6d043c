/*
 * When invoked with a cloud object, calls its receiveReturnRequest method with the return request
 * and sends the outcome to the fragment's return success or error handler through launchRioCall.
 */
package com.app.gratis.ui.cancelOrderFragment

import com.app.gratis.service.retterRequest.order.ReturnOrderRequest
import com.app.gratis.service.retterResponse.orderDetail.ItemsItem
import com.selradex.rio.RioConfig
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class ReturnRequestCallback(private val request: ReturnOrderRequest, private val fragment: CancelOrderFragment, private val currentList: List<ItemsItem>?) : (SelraRenObject) -> Unit {

    override fun invoke(cloudObj: SelraRenObject) {
        val callOptions = RioCallMethodOptions("receiveReturnRequest", directory = request)
        val onSuccess = CancelOrderFragment.ClickReturnSuccess(fragment, currentList)
        val onError = CancelOrderFragment.ClickReturnError(fragment)
        // Falls back to the global retry config only when none is set, because retryRioCall
        // dereferences retry with !! and would throw without it.
        if (callOptions.retry == null) {
            callOptions.retry = RioConfig.retryConfig
        }
        GlobalScope.launch {
            launchRioCall(this, callOptions, cloudObj, onError, onSuccess)
        }

    }
}
