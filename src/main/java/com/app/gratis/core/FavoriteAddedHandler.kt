/*
 * Runs after a product is added to a wish list. It closes the progress dialog, logs a wish-list
 * event and an add-to-favorites event, and shows a confirmation toast.
 */
package com.app.gratis.core

import android.widget.Toast
import com.app.gratis.service.retterResponse.wishList.GetWishList
import kotlin.jvm.internal.Ref

internal class FavoriteAddedHandler(private val fragment: BaseFragment<*, *>, private val spaceId: String,
                                    private val skuId: Ref.ObjectRef<String>,
                                    private val productName: Ref.ObjectRef<String>,
                                    private val price: Ref.ObjectRef<String>):
    (GetWishList?) -> Unit {

    override fun invoke(p1: GetWishList?) {
        fragment.dismissActivityDialog()
        fragment.tracker.logWishListEvent(fragment.appEventsLogger, spaceId, "product", "TRY")
        // The refs are read when this runs, not at construction, so their values must be set by
        // then.
        fragment.analytics.logAddToFavorites(skuId.element, productName.element, price.element)
        Toast.makeText(fragment.requireActivity(), "Ürün favori listesine eklendi", Toast.LENGTH_SHORT).show()
    }
}
