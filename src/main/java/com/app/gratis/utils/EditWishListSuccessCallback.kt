/*
 * After a successful wish list edit, puts the returned lists into the manager's favoriteProducts,
 * saves them through the manager and shows a short confirmation toast.
 */
package com.app.gratis.utils

import android.content.Context
import android.widget.Toast
import com.app.gratis.service.retterResponse.wishList.GetWishList
import com.selradex.rio.cloud.SelraRenSuccessResponse

internal class EditWishListSuccessCallback(private val manager: FavoriteManager,private val context : Context) :
    (SelraRenSuccessResponse<GetWishList>) -> Unit {
    override fun invoke(response: SelraRenSuccessResponse<GetWishList>) {
        // The same body goes to both the observed value and saveWishLists.
        manager.favoriteProducts.value=response.body
        manager.saveWishLists(response.body)
        val toast = Toast.makeText(context, "Favori listenizin adı güncellendi", Toast.LENGTH_SHORT)
        toast.show()

    }

}
