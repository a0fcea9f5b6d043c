/*
 * Stores a cart response on the manager and in BasketManager.cartResponse, first reporting the
 * first failed item's reason as a JSON error titled "Hata" if any item failed.
 */
package com.app.gratis.utils

import com.app.gratis.service.retterResponse.RetterErrorResponse
import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.google.gson.Gson
import com.selradex.rio.cloud.SelraRenSuccessResponse

class BackProductSuccessHandler(private val manager: BasketManager) :
    (SelraRenSuccessResponse<GetCartResponse>) -> Unit {
    override fun invoke(it: SelraRenSuccessResponse<GetCartResponse>) {

        if (it.body?.failedItems?.isNotEmpty() == true)
            manager.error.value = Gson().toJson(
                RetterErrorResponse(
                    title = "Hata", message = it.body?.failedItems?.get(0)?.reason
                )
            )

        // The cart is stored even after failed items were reported, so both error and cart update.
        manager.cartData.value = it.body

        BasketManager.cartResponse.set(it.body)
    }
}
