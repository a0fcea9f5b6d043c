/*
 * Handles a successful cart update. If any item failed, it reports the first failure's reason as a
 * JSON error. Otherwise it marks the cart status true. In both cases it then publishes the body,
 * tracks the item matching the id and stores the response.
 */
package com.app.gratis.utils

import com.app.gratis.service.retterResponse.RetterErrorResponse
import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.google.gson.Gson
import com.selradex.rio.cloud.SelraRenSuccessResponse

class UpdateBasketSuccessHandler(
    private val manager: BasketManager,
    private val id: String
) :
    (SelraRenSuccessResponse<GetCartResponse>) -> Unit {
    override fun invoke(success: SelraRenSuccessResponse<GetCartResponse>) {
        // Only the first failed item's reason goes into the error; a null body or list counts as
        // no failures.
        if (success.body?.failedItems?.isNotEmpty() == true) {
            manager.getError()
                .k(Gson().toJson(
                    RetterErrorResponse(
                        null,
                        null,
                        "Hata",
                        success.body?.failedItems?.get(0)?.reason
                    )
                ))
        } else {
            manager.getCartStatus().k(true)
        }
        // Cart data and details receive the body even when items failed or the body is null.
        manager.getCartData().k(success.body)
        manager.getCartDetails().k(success.body)
        // Searches the cart carried by this response; it is null when the id is not in that cart.
        val addedItem =
            success.body?.cartSummary?.items?.find { it?.id == id }
        BasketManager.trackAddItem(manager, addedItem)
        BasketManager.getCartResponse().set(success.body)
    }
}
