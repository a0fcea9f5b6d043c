/*
 * Runs when the wish lists reload after a new list was requested. It closes the progress dialog,
 * finds the new list's id by the pending name, takes the product id from the parcelable by screen
 * type and adds the product to that list.
 */
package com.app.gratis.core

import com.app.gratis.db.entities.LastVisitedEntity
import com.app.gratis.service.retterResponse.cart.ItemsItem
import com.app.gratis.service.retterResponse.productDetail.RetterProductDetailResponse
import com.app.gratis.service.retterResponse.search.DataItem
import com.app.gratis.service.retterResponse.wishList.GetWishList

internal class WishListsLoadedHandler(private val fragment: BaseFragment<*, *>): (GetWishList?) -> Unit {
    override fun invoke(res: GetWishList?) {
        fragment.dismissActivityDialog()
        // The first list whose name equals pendingName wins. With lists "B" and "A" and
        // pendingName "A", spaceId is A's id; with no match or a null response it is empty.
        val spaceId = res?.wishLists?.find { item ->
            item?.listName == fragment.pendingName
        }?.listId ?: ""
        var contentId = ""
        // Search and listing both hold a DataItem. Any other type falls to ItemsItem, so a
        // parcelable that does not fit its type fails the cast.
        when (fragment.type) {
            ArgumentKeys.searchType -> {
                contentId = (fragment.parcelable as DataItem).id ?: ""
            }
            ArgumentKeys.listingType -> {
                contentId = (fragment.parcelable as DataItem).id ?: ""
            }
            ArgumentKeys.productDetailType -> {
                contentId =
                    (fragment.parcelable as RetterProductDetailResponse).product?.id ?: ""
            }
            ArgumentKeys.lastVisitedType -> {
                contentId = (fragment.parcelable as LastVisitedEntity).productId ?: ""
            }
            else -> {
                contentId = (fragment.parcelable as ItemsItem).id ?: ""
            }

        }
    fragment.viewModel.baseFavoriteManager.addFavorite(spaceId, contentId)
}
}
