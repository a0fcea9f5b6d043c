/*
 * Runs the remote deleteList method on the given SelraRenObject, sending the RemoveWishListRequest
 * as the body and expecting a GetWishList result. On success, control goes to a listener holding
 * the fragment and list id; on failure, to one holding only the fragment.
 */
package com.app.gratis.ui.favorite

import com.app.gratis.service.retterRequest.RemoveWishListRequest
import com.app.gratis.service.retterResponse.wishList.GetWishList
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject

internal class DeleteSpaceListAction(val request: RemoveWishListRequest, val fragment: FavoriteFragment, val id: String) : (SelraRenObject) -> Unit {
    override fun invoke(it: SelraRenObject) {
        it.call<GetWishList>(RioCallMethodOptions("deleteList", body = request), DeleteSpaceListSuccessListener(fragment,id), DeleteSpaceListErrorListener(fragment))
    }

}
