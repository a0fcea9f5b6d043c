/*
 * Handles a successful list deletion on the favorite screen. It hides loading, clears the
 * products, resets the selection to the first list and stores the returned wish lists. It then
 * removes the deleted list from the local database on the IO dispatcher, so the disk work stays
 * off the main thread.
 */
package com.app.gratis.ui.favorite

import androidx.lifecycle.lifecycleScope
import com.app.gratis.service.retterResponse.wishList.GetWishList
import com.selradex.rio.cloud.SelraRenSuccessResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DeleteSpaceListSuccessListener(private val fragment: FavoriteFragment,private val id: String) :
    (SelraRenSuccessResponse<GetWishList>) -> Unit {
    override fun invoke(it: SelraRenSuccessResponse<GetWishList>) {
        fragment.hideLoading()
        fragment.products.clear()
        fragment.selectedIndex = 0
        fragment.viewModel.wishListItem.set(it.body)


        // With a null body the view model item is still set to null, but the shown lists are left
        // unchanged.
        it.body?.let { it1 -> fragment.updateWishLists(it1) }

        // Remove the deleted list from the local database as well
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            deleteWishListItem(fragment, id)
        }
    }
}
