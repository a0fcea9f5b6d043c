/*
 * Acts as a callback that, once handed a cloud object, calls its "deleteProductFromList" method
 * with the favorite request as the body. The result goes to a success callback that is given the
 * manager and the sku, or to an error callback that is given the manager only.
 */
package com.app.gratis.utils

import com.app.gratis.service.retterRequest.AddFavoriteRequest
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject

class RemoveFavoriteCallback(
    private val request: AddFavoriteRequest,
    private val manager: FavoriteManager,
    private val sku: String
) : (SelraRenObject) -> Unit {

    override fun invoke(cloudObj: SelraRenObject) {
        val options = RioCallMethodOptions(
            funcName = "deleteProductFromList",
            body = request
        )

        cloudObj.call(
            callOptions = options,
            onSuccess = RemoveFavoriteSuccessCallback(manager, sku),
            onError = RemoveFavoriteErrorCallback(manager)
        )

    }
}
