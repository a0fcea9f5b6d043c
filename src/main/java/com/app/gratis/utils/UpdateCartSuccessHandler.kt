/*
 * Handles a successful cart update. It reports the first failed item as a JSON error and publishes
 * the new cart. For a removal, it tracks the removed item against the old cart, then stores the
 * new cart as current.
 */
package com.app.gratis.utils

import com.app.gratis.core.AppConstants
import com.app.gratis.service.retterResponse.RetterErrorResponse
import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.google.gson.Gson
import com.selradex.rio.cloud.SelraRenSuccessResponse

internal class UpdateCartSuccessHandler(
    private val manager: BasketManager,
    private val buttonType: Int,
    private val id: String
) : (SelraRenSuccessResponse<GetCartResponse>) -> Unit {
    override fun invoke(it: SelraRenSuccessResponse<GetCartResponse>) {
        // Only the first failed item's reason is reported, and the cart data is still published
        // afterwards.
        if(it.body?.failedItems?.isNotEmpty() == true){
            manager.error.value = Gson().toJson(
                RetterErrorResponse(
                    null,
                    null,
                    "Hata",
                    it.body?.failedItems?.get(0)?.reason
                )
            )
        }
        manager.cartData.value = it.body
        if (buttonType == AppConstants.removeCartButtonType) {
            // Look the removed item up in the previously stored cart, before it is replaced below
            manager.trackRemoveItem(BasketManager.cartResponse.get()?.cartSummary?.items?.find { item -> item?.id == id })
        }
        // This must stay after the removal lookup, which reads the previous cart.
        BasketManager.cartResponse.set(it.body)

    }
}
