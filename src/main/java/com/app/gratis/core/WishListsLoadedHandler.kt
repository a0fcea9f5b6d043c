package com.app.gratis.core

import com.app.gratis.db.entities.LastVisitedEntity
import com.app.gratis.service.retterResponse.cart.ItemsItem
import com.app.gratis.service.retterResponse.productDetail.RetterProductDetailResponse
import com.app.gratis.service.retterResponse.search.DataItem
import com.app.gratis.service.retterResponse.wishList.GetWishList

internal class WishListsLoadedHandler(private val fragment: BaseFragment): (GetWishList?) -> Unit {
    override fun invoke(res: GetWishList?) {
        fragment.dismissActivityDialog()
        // If no list carries the pending name, spaceId is empty and addFavorite still runs.
        val spaceId = res?.wishLists?.find { item ->
            item?.name == fragment.getPendingName()
        }?.id ?: ""
        var contentId = ""
        // The parcelable's class must match the type argument, since a mismatched cast throws. Any
        // type not listed is cast as a cart ItemsItem.
        when (fragment.getType()) {
            ArgumentKeys.searchType -> {
                contentId = (fragment.getParcelable() as DataItem).productId ?: ""
            }
            ArgumentKeys.listingType -> {
                contentId = (fragment.getParcelable() as DataItem).productId ?: ""
            }
            ArgumentKeys.productDetailType -> {
                contentId =
                    (fragment.getParcelable() as RetterProductDetailResponse).product?.productId ?: ""
            }
            ArgumentKeys.lastVisitedType -> {
                contentId = (fragment.getParcelable() as LastVisitedEntity).productId ?: ""
            }
            else -> {
                contentId = (fragment.getParcelable() as ItemsItem).productId ?: ""
            }

        }
    fragment.viewModel.getFavoriteManager().addFavorite(spaceId, contentId)
}
}
