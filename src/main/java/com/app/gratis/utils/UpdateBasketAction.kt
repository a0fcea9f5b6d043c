/*
 * Acts as a function on a cloud object and calls its remote "update" method with the add-to-cart
 * request as the body.
 */
package com.app.gratis.utils

import com.app.gratis.service.retterRequest.AddToCartRequest
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject

internal class UpdateBasketAction(
    private val request: AddToCartRequest,
    private val manager: BasketManager,
    private val id: String
) : (SelraRenObject) -> Unit {
    override fun invoke(cloudObj: SelraRenObject) {
        // Both handlers share the same basket manager, and the success handler also gets the id.
        cloudObj.call(
            RioCallMethodOptions(method = "update", body = request),
            onError = UpdateBasketError(manager),
            onSuccess = UpdateBasketSuccess(manager, id)
        )
    }
}
