/*
 * Stores a successful cart response's body in two holders.
 */
package com.app.gratis.utils

import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse

internal class GetCartSuccessListener(val basketManager:BasketManager):
    (SelraRenSuccessResponse<GetCartResponse>) -> Unit {
    override fun invoke(it: SelraRenSuccessResponse<GetCartResponse>) {
        basketManager.getCartData().k(it.body)
        // Because this holder is on the companion, it is shared by all BasketManager instances,
        // unlike the per-instance holder above.
        BasketManager.Companion.getCartResponse().set(it.body)
    }
}
