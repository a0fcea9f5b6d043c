/*
 * Calls the cloud object's "upsertList" method with the stored AddWishListRequest; the GetWishList
 * reply or the failure goes to callbacks that share the same FavoriteManager.
 */
package com.app.gratis.utils

import com.app.gratis.service.retterRequest.AddWishListRequest
import com.app.gratis.service.retterResponse.wishList.GetWishList
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject

internal class AddWishListCloudCallback(private val request: AddWishListRequest,private val manager : FavoriteManager) : (SelraRenObject) -> Unit {
    override fun invoke(cloudObj: SelraRenObject) {
        // The type arguments set the body type that is sent and the type the reply is parsed into.
        cloudObj.call<AddWishListRequest, GetWishList>(
            RioCallMethodOptions(
                methodName = "upsertList",
                body = request
            ), AddWishListSuccessCallback(manager), AddWishListErrorCallback(manager)
        )
    }
}
