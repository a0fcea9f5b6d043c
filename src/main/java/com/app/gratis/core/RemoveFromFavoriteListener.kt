/*
 * A wish-list callback for a removal: it ignores the list, dismisses the activity dialog and shows
 * a short toast. requireActivity throws if the fragment is detached.
 */
package com.app.gratis.core

import android.widget.Toast
import com.app.gratis.service.retterResponse.wishList.GetWishList

class RemoveFromFavoriteListener(private val fragment: BaseFragment<*, *>) : (GetWishList) -> Unit {
    override fun invoke(list: GetWishList) {
        fragment.dismissActivityDialog()
        Toast.makeText(
            fragment.requireActivity(),
            "Ürün favori listesinden çıkartıldı",
            Toast.LENGTH_SHORT
        ).show()
    }
}
