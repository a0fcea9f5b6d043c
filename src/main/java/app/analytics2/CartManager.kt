/*
 * Turns cart, wishlist, promotion and product-list actions into analytics events. The tracking
 * methods build Firebase bundles through SearchFiltersKt and log a named event, and some of them
 * also send a call to d_2.f and a Meta event through AppUtils.metaAnalytics.
 * PromotionStore.entries is shared state: add-to-cart appends one entry per promo add, and
 * remove-from-cart prunes a product's entries once CartState.cartResponse no longer lists it. For
 * that pruning to work, the cart response must already be updated before trackRemoveFromCart runs.
 * trackSelectPromotion also writes the selected promotion into PromotionStore.promotion.
 */
package app.analytics2

import app.dispatch2.o0_2
import app.ui.util.n_2
import android.os.Bundle
import androidx.core.os.bundleOf
import app.defaults.CartState
import app.firebase.SearchFiltersKt
import app.product.findAttribute
import app.promotion.PromotionStore
import app.ui.helpers.AppUtils
import com.selvovo.android.core.analytics.firebase.PromotionEvent
import com.selvovo.android.core.analytics.promotionTracker.ProductItemEntry
import com.selvovo.android.core.client.models.CartSummaryItem
import com.selvovo.android.core.client.models.ProductDetail
import com.selvovo.android.core.client.models.Promotion
import com.selvovo.android.core.client.models.SearchProduct
import com.pelteno.insider.d4_2
import com.pelteno.insider.d_2
import com.pelteno.insider.m0_2
import com.pelteno.insider.m_2

object CartManager {

    /**
     * All three sources feed the Firebase bundle, but the d_2 item is built only from product or
     * productDetail, with product checked first; a call with only cartItem builds none.
     */
    public fun trackAddToCart(
        product: SearchProduct? = null,
        productDetail: ProductDetail? = null,
        cartItem: CartSummaryItem? = null,
        isPromo: Boolean = false,
    ) {
        val sharedBundle = SearchFiltersKt.buildProductBundle(product, productDetail, cartItem, isPromo)

        val bundle = Bundle().apply {
            putParcelable("items", sharedBundle)
            // If the shared bundle is null the value is 0.0; Bundle.getDouble also returns 0.0
            // when the bundle has no "price" key.
            putDouble("value", sharedBundle?.getDouble("price") ?: 0.0)
            putString("currency", "TRY")
            // Stored as the text "true" or "false", not as a boolean.
            putString("promo", isPromo.toString())
        }

        if (isPromo) {
            val entry = ProductItemEntry(
                sharedBundle?.getString("item_id") ?: "",
                sharedBundle?.getString("item_list_name"),
                sharedBundle?.getString("item_list_id"),
            )
            // The list is copied, appended to and assigned back as a new list, so the store's
            // value is replaced rather than changed in place. A product added twice with isPromo
            // gives two entries, and a missing item_id becomes "".
            val current = PromotionStore.entries.value?.toMutableList() ?: mutableListOf()
            current.add(entry)
            PromotionStore.entries.value = current
        }

        SearchFiltersKt.firebaseAnalytics.logEvent("add_to_cart", bundle)

        // This stays null when neither product nor productDetail is given, and d_2.f.f then
        // receives null.
        var item: m_2? = null
        if (product != null) {
            // Prices are divided by 100.0, so a normalPrice of 12990 is sent as 129.9 and a
            // discountedPrice of 9990 as 99.9.
            item = d_2.f.a(
                product.id,
                product.attributes.displayName,
                product.attributes.categories.toTypedArray(),
                product.imageUrls?.firstOrNull()?.fileUrl,
                product.prices.normalPrice / 100.0,
                "TRY",
            )
            item.f(product.prices.discountedPrice / 100.0)
            item.d()
            item.e(product.imageUrls?.firstOrNull()?.fileUrl)
        } else if (productDetail != null) {
            item = d_2.f.a(
                productDetail.product.id,
                (productDetail.findAttribute( "displayName")?.value).toString(),
                (productDetail.findAttribute( "categories")?.value as? ArrayList<String>)?.toTypedArray(),
                productDetail.product.imageUrls.firstOrNull()?.fileUrl,
                productDetail.product.prices.normalPrice / 100.0,
                "TRY",
            )
            item.f(productDetail.product.prices.discountedPrice / 100.0)
            item.d()
            item.e(productDetail.product.imageUrls.firstOrNull()?.fileUrl)
        }
        d_2.f.f(item)

        // Meta / Facebook
        val extraParams = AppUtils.createProductBundle(product, productDetail)
        (AppUtils.metaAnalytics.b as n_2).d("fb_mobile_add_to_cart", extraParams)
    }

    public fun trackAddToWishlist(
        product: SearchProduct? = null,
        productDetail: ProductDetail? = null,
    ) {
        // This bundle has the same shape as the add-to-cart one but has no "promo" key, because
        // there is no cart item and isPromo is false.
        val sharedBundle = SearchFiltersKt.buildProductBundle(product, productDetail, null, false)
        val bundle = Bundle().apply {
            putParcelable("items", sharedBundle)
            putDouble("value", sharedBundle?.getDouble("price") ?: 0.0)
            putString("currency", "TRY")
        }

        SearchFiltersKt.firebaseAnalytics.logEvent("add_to_wishlist", bundle)

        // Meta / Facebook
        (AppUtils.metaAnalytics.b as n_2).d(
            "fb_mobile_add_to_wishlist",
            AppUtils.createProductBundle(product, productDetail),
        )
    }

    public fun trackRemoveFromCart(product: CartSummaryItem, newQty: Int?) {
        // newQty overrides the item's current qty only when it is non-null; a null newQty reports
        // product.qty.
        val extras = SearchFiltersKt.buildItemBundle(
            itemId = product.id,
            itemName = product.product.attributes.displayName,
            itemPrice = product.price.displayPrice / 100.0,
            itemBrand = product.product.attributes.brand,
            itemCategory = product.product.attributes.categories,
            quantity = newQty ?: product.qty,
        )
        val bundle = Bundle().apply {
            putParcelable("items", extras)
            // Here "value" is put as a String such as "129.9", while the add events put a Double.
            putString("value", (product.price.displayPrice / 100.0).toString())
        }

        // Drop the promotion entries of a product that is no longer in the cart
        val cartResponse = CartState.cartResponse
        // The "== true" check skips pruning when the cart response or its item list is null;
        // pruning runs only when a list exists and no line has this id.
        if (cartResponse?.cartSummary?.items?.none { it.id == product.id } == true) {
            val productId = product.id
            val current = PromotionStore.entries.value
            // An empty result is stored as null. For example, entries [A, B] with A removed leave
            // [B], while [A] alone leaves null.
            PromotionStore.entries.value = current?.filterNot { it.productId == productId }
                ?.takeIf { it.isNotEmpty() }
        }

        SearchFiltersKt.firebaseAnalytics.logEvent("remove_from_cart", bundle)

        // Insider remove from cart; queued while the SDK is not ready
        val insider = d_2.f
        val productId = product.id
        try {
            // When m() is false, the call is queued in e as an o0_2 tagged 17, but only while c is
            // false; otherwise the event is dropped.
            if (!insider.m()) {
                if (!insider.c) {
                    insider.e.add(o0_2(17, insider, productId))
                }
            } else {
                val core = insider.a
                try {
                    d4_2.z(core.X, productId)
                } catch (e: Exception) {
                    core.p(e)
                }
            }
        } catch (e: Exception) {
            insider.a.p(e)
        }
    }

    /**
     * Each field is put as a String; position is converted with toString, and brand_name is left
     * out when it is null.
     */
    fun trackViewPromotion(event: PromotionEvent) {
        val bundle = Bundle().apply {
            putString("promotion_id", event.id)
            putString("promotion_name", event.promotionName)
            putString("creative_name", event.creativeName)
            putString("creative_slot", event.creativeSlot.value)
            putString("position", event.position.toString())
            event.brandName?.let { putString("brand_name", it) }
        }
        SearchFiltersKt.firebaseAnalytics.logEvent("view_promotion", bundle)
    }

    fun trackSelectPromotion(event: PromotionEvent) {
        val promotion = Promotion(
            event.id,
            event.promotionName,
            event.url,
            event.creativeSlot
        )

        // The promotion is stored before the event is logged, so later readers of
        // PromotionStore.promotion see the last promotion that was selected.
        PromotionStore.promotion.value = promotion

        val bundle = Bundle().apply {
            putString("promotion_id", event.id)
            putString("promotion_name", event.promotionName)
            putString("creative_name", event.creativeName)
            putString("creative_slot", event.creativeSlot.value)
            putString("position", event.position.toString())
            event.brandName?.let { putString("brand_name", it) }
        }
        SearchFiltersKt.firebaseAnalytics.logEvent("select_promotion", bundle)

    }

    fun trackViewItemList(
        url: String? = null,
        searchTerm: String? = null,
        categoryName: String? = null,
        categoryId: String? = null,
        wishListId: String? = null,
        wishListName: String? = null,
        isRebuy: Boolean? = null,
        products: List<SearchProduct>,
        isBrand: Boolean = false,
        urlListName: String? = null,
    ) {
        // Callers pass absent values as the text "null"
        val (itemListId, itemListName) = when {
            // The first matching branch wins, so a brand list always uses categoryName as its id
            // and "brands" as its name.
            isBrand -> Pair(categoryName, "brands")
            // A Kotlin null urlListName (the default) also differs from the text "null". In that
            // case this branch is taken and gives (url, null), and every later branch is skipped.
            urlListName != "null" -> Pair(url, urlListName)
            isRebuy == true -> Pair("rebuy", null)
            !wishListId.isNullOrEmpty() -> Pair(wishListId, wishListName)
            url != "null" -> Pair(url, null)
            searchTerm != "null" -> Pair(searchTerm, null)
            else -> Pair(categoryId, categoryName)
        }

        // index is the 0-based position in products; each item reports the discounted price and a
        // quantity of 1.
        val itemsArray = products.mapIndexed { index, product ->
            SearchFiltersKt.buildItemBundle(
                itemId = product.id,
                itemName = product.attributes.displayName,
                itemPrice = product.prices.discountedPrice / 100.0,
                itemCategory = product.attributes.categories,
                quantity = 1,
                itemListName = itemListName,
                itemListId = itemListId,
                index = index,
            )
        }.toTypedArray()

        val bundle = bundleOf("item_list_id" to itemListId).apply {
            // When the name is null, the id is used instead; for example, rebuy gives "rebuy" for
            // both.
            putString("item_list_name", itemListName ?: itemListId)
            putParcelableArray("items", itemsArray)
        }

        SearchFiltersKt.firebaseAnalytics.logEvent("view_item_list", bundle)

        // Insider list type
        val listType = when {
            // This order has no brand or urlListName case, so a brand list is classed as url,
            // search or category here.
            isRebuy == true -> "rebuy"
            !wishListId.isNullOrEmpty() -> "wishList"
            url != "null" -> "url"
            searchTerm != "null" -> "search"
            else -> "category"
        }
        val insider = d_2.f
        val listTypes = arrayOf(listType)
        try {
            if (!insider.m()) {
                if (!insider.c) {
                    // The call is queued with tag 15 and the one-element listTypes array, the same
                    // way remove-from-cart queues with tag 17.
                    insider.e.add(o0_2(15, insider, listTypes))
                }
            } else {
                val core = insider.a
                try {
                    core.y(m0_2(listTypes))
                } catch (e: Exception) {
                    core.p(e)
                }
            }
        } catch (e: Exception) {
            insider.a.p(e)
        }

        // Meta / Facebook search
        if (searchTerm != "null") {
            val fbBundle = Bundle().apply {
                putString("fb_content_type", "product")
                putString("fb_search_string", searchTerm)
            }
            (AppUtils.metaAnalytics.b as n_2).d("fb_mobile_search", fbBundle)
        }
    }

}
