/*
 * Saves the item carried by a dialog into the space chosen in the spinner. On click it reads the
 * selection and takes an id, display name and price out of the parcelable, using the type key to
 * decide how. Then, on the main thread, it registers a FavoriteAddedHandler with the fragment and
 * asks the favourite manager to add the item. When the spaces list is empty, nothing happens, and
 * the pending dialog is not shown either.
 */
package com.app.gratis.core

import android.content.DialogInterface
import android.os.Parcelable
import android.widget.Spinner
import androidx.lifecycle.lifecycleScope
import com.app.gratis.db.entities.LastVisitedEntity
import com.app.gratis.db.entities.SpaceEntity
import com.app.gratis.service.retterResponse.cart.ItemsItem
import com.app.gratis.service.retterResponse.productDetail.RetterProductDetailResponse
import com.app.gratis.service.retterResponse.search.DataItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavoriteSaveListener(
    private val spaces: List<SpaceEntity>,
    private val fragment: BaseFragment<*, *>,
    private val spinnerRef: Ref.ObjectRef<Spinner>,
    private val type: String,
    private val parcelable: Parcelable?
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        if (spaces.isNotEmpty()) {
            fragment.showDialogPending()
            // These defaults are sent when the item or its fields are missing: an empty id, an
            // empty name and a price of "0.0".
            var id = ""
            var name = ""
            var price = "0.0"
            // The selected position indexes spaces directly because the spinner adapter was built
            // from this same list in the same order.
            val spaceId = spaces[spinnerRef.element.selectedItemPosition].spaceId
            if (type == ArgumentKeys.searchType){
                val addedItem = parcelable as DataItem?
                id = addedItem?.id ?: ""
                addedItem?.attributes?.displayName?.let {
                    name = it
                }
                // Prices arrive in hundredths, so a discountedPrice of 1250 becomes "12.5".
                addedItem?.prices?.discountedPrice?.let { discPrice ->
                    price = (discPrice / 100.0).toString()
                }
            }else if (type == ArgumentKeys.listingType){
                val addedItem = parcelable as DataItem?
                id = addedItem?.id ?: ""
                addedItem?.attributes?.displayName?.let {
                    name = it
                }
                addedItem?.prices?.discountedPrice?.let { discPrice ->
                    price = (discPrice / 100.0).toString()
                }
            }else if (type == ArgumentKeys.productDetailType){
                val addedItem = parcelable as RetterProductDetailResponse?
                id = addedItem?.product?.id ?: ""
                addedItem?.getDisplayName()?.let {
                    name = it
                }
                addedItem?.product?.prices?.discountedPrice?.let { discPrice ->
                    price = (discPrice / 100.0).toString()
                }
            }else if (type == ArgumentKeys.lastVisitedType){
                val addedItem = parcelable as LastVisitedEntity
                id = addedItem.skuId ?: ""
                // When productName is null, the name keeps its empty default.
                name = addedItem.productName ?: name
                addedItem.price?.let { discPrice ->
                    price = (discPrice / 100).toString()
                }
            }else {
                // Any other type is a cart item
                val addedItem = parcelable as ItemsItem?
                id = addedItem?.id ?: ""
                addedItem?.product?.attributes?.displayName?.let {
                    name = it
                }
                // For cart items, the price comes from the product's total price after promotions.
                addedItem?.product?.totalPrice?.priceAfterPromotions?.let { discPrice ->
                    price = (discPrice / 100.0).toString()
                }
            }
            // The outcome arrives once through the favourite manager's wishLists (or its error).
            // LiveData.observe must be called on the main thread.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                val addToListObserver =
                    FavoriteAddedHandler(fragment, spaceId, ref(id), ref(name), ref(price))
                // The handler is registered before addFavorite is called, so it is already
                // listening when the add produces its wish-list result.
                fragment.onNextWishLists(addToListObserver)
                fragment.viewModel.baseFavoriteManager.addFavorite(
                    spaceId,
                    id
                )
            }
        }
    }
}

/**
 * Wraps a string in a Ref.ObjectRef, so the handler receives holders instead of plain String
 * values.
 */
private fun ref(value: String) = Ref.ObjectRef<String>().apply { element = value }
