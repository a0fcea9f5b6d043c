/*
 * Issues the getOrders call on a cloud object and sends results to OrderSuccessCallback and errors
 * to OrderErrorCallback, both bound to the fragment.
 */
package com.app.gratis.ui.orders

import com.app.gratis.service.retterRequest.OrderListRequest
import com.app.gratis.service.retterResponse.GetOrderResponse
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.util.RioHttpMethod

/**
 * Asks the user's cloud object for one page of orders ([request] names the page); the answer
 * replaces the list when [clearList] is set and is appended to it otherwise.
 */
class OrderResponseHandler(
    private val request: OrderListRequest,
    private val clearList: Boolean,
    private val fragment: OrdersFragment
) : (SelraRenObject) -> Unit {
    override fun invoke(cloudObject: SelraRenObject) {
        // A POST carries the page request as its body. clearList goes only to the success
        // callback, which decides between replacing and appending.
        cloudObject.call<GetOrderResponse>(
            RioCallMethodOptions("getOrders", RioHttpMethod.POST, request),
            onSuccess = OrderSuccessCallback(clearList, fragment),
            onError = OrderErrorCallback(fragment)
        )
    }
}
