/*
 * Sends events to three analytics services. Firebase calls take the caller's FirebaseAnalytics and
 * send nothing when it is null. Insider calls assemble a tag event on the builder from
 * Insider.Instance and finish it with build(). The Facebook call goes through the caller's
 * AppEventsLogger. Cart and checkout events share itemsBundle, so they all carry the same item
 * array, user id, currency and optional value.
 */
package tracking

import android.app.Activity
import android.os.Bundle
import com.app.gratis.analytics.AnalyticsModel
import com.app.gratis.service.retterResponse.OrdersItem
import com.app.gratis.service.retterResponse.RetterProfileResponse
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelteno.insider.Insider

/**
 * Sends the app's analytics events: Firebase events through the FirebaseAnalytics instance the
 * caller passes (a null instance sends nothing), Insider tag events for the marketing tool, and
 * Facebook app events through the caller's logger.
 */
class AnalyticsTracker {

    // region Firebase

    fun setUserProfile(firebaseAnalytics: FirebaseAnalytics?, response: RetterProfileResponse?) {
        // With a null response, both the user id and the gender property are set to null.
        firebaseAnalytics ?: return
        firebaseAnalytics.setUserId(response?.crmId)
        firebaseAnalytics.setUserProperty("gender", response?.gender)
    }

    fun logActivityEvent(activity: Activity?, firebaseAnalytics: FirebaseAnalytics?, state: String?, s: String?) {
        // The null check on state sits inside the argument, so a null state skips logging before
        // the bundle is built.
        firebaseAnalytics?.logEvent(state ?: return, Bundle().apply {
            putString("value", s)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity?.javaClass?.simpleName)
        })
    }

    fun logCustomEvent(firebaseAnalytics: FirebaseAnalytics?, state: String?, s: String?) {
        // The text s goes under "value". A null s is stored as a null string.
        firebaseAnalytics?.logEvent(state ?: return, Bundle().apply { putString("value", s) })
    }

    fun logScreenView(activity: Activity?, firebaseAnalytics: FirebaseAnalytics?, screenName: String, screenClass: String) {
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        })
    }

    fun logBannerClick(firebaseAnalytics: FirebaseAnalytics?, item: AnalyticsModel, userId: String, isSelect: Boolean) {
        // isSelect picks select_promotion for a tap and view_promotion for a display. The
        // parameters are the same in both cases.
        val event = if (isSelect) FirebaseAnalytics.Event.SELECT_PROMOTION else FirebaseAnalytics.Event.VIEW_PROMOTION
        firebaseAnalytics?.logEvent(event, Bundle().apply {
            putString(FirebaseAnalytics.Param.PROMOTION_ID, item.itemId)
            putString(FirebaseAnalytics.Param.PROMOTION_NAME, item.itemName)
            putString(FirebaseAnalytics.Param.CREATIVE_NAME, item.banner)
            putString(FirebaseAnalytics.Param.CREATIVE_SLOT, item.locationName)
            putString("user_id", userId)
        })
    }

    fun logAddPaymentInfo(firebaseAnalytics: FirebaseAnalytics?, items: List<AnalyticsModel>?, userId: String, price: Double) {
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, itemsBundle(items, userId, price))
    }

    fun logAddShippingInfo(firebaseAnalytics: FirebaseAnalytics?, items: List<AnalyticsModel>?, userId: String, price: Double) {
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.ADD_SHIPPING_INFO, itemsBundle(items, userId, price))
    }

    fun sendBeginCheckout(firebaseAnalytics: FirebaseAnalytics?, items: List<AnalyticsModel>, userId: String, price: Double) {
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, itemsBundle(items, userId, price))
    }

    fun sendCheckoutProcess(firebaseAnalytics: FirebaseAnalytics?, items: List<AnalyticsModel>, userId: String) {
        // Passes no value, so the bundle carries items, user id and currency only.
        firebaseAnalytics?.logEvent("checkout_progress", itemsBundle(items, userId, null))
    }

    /** Prices of the order are in hundredths, as the service sends them. */
    fun sendPurchase(firebaseAnalytics: FirebaseAnalytics?, item: OrdersItem, userId: String, orderId: String) {
        val items = item.items.orEmpty().map { AnalyticsModel(it) }
        // Prices arrive in hundredths, so 12345 becomes 123.45. A missing total gives 0.0.
        val total = (item.totalPrice?.priceAfterPromotions ?: 0) / 100.0
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.PURCHASE, itemsBundle(items, userId, total).apply {
            putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderId)
        })
    }

    fun sendFirebaseEvent(firebaseAnalytics: FirebaseAnalytics?, model: AnalyticsModel, userId: String?) {
        // Sends a one-item list, with that item's price as the event value.
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, itemsBundle(listOf(model), userId, model.price))
    }

    fun sendRemoveFirebaseEvent(firebaseAnalytics: FirebaseAnalytics?, model: AnalyticsModel, userId: String?) {
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, itemsBundle(listOf(model), userId, model.price))
    }

    /**
     * A null list gives an empty item array. Currency is always "TRY". The value key is left out
     * when value is null, not set to zero.
     */
    private fun itemsBundle(items: List<AnalyticsModel>?, userId: String?, value: Double?): Bundle = Bundle().apply {
        putParcelableArray(FirebaseAnalytics.Param.ITEMS, items.orEmpty().map { it.toBundle() }.toTypedArray())
        putString("user_id", userId)
        putString(FirebaseAnalytics.Param.CURRENCY, "TRY")
        value?.let { putDouble(FirebaseAnalytics.Param.VALUE, it) }
    }

    // endregion

    // region Insider

    fun trackProfile(response: RetterProfileResponse?) {
        response ?: return
        // A missing crmId is sent as "", so the parameter is always present.
        Insider.Instance.tagEvent("profile_loaded")
            .addParameterWithString("crm_id", response.crmId.orEmpty())
            .build()
    }

    fun sendAddEvent(model: AnalyticsModel) {
        // The same product parameters as the other cart events, under a different event name.
        productEvent("add_to_cart", model)
    }

    fun sendTagEvent(model: AnalyticsModel) {
        productEvent("cart_item_added", model)
    }

    fun sendRemoveTagEvent(model: AnalyticsModel) {
        productEvent("cart_item_removed", model)
    }

    fun logAddToFavorites(skuId: String?, productName: String?, price: String?) {
        // Null arguments are sent as "", so all three parameters are always present.
        Insider.Instance.tagEvent("add_to_favorites")
            .addParameterWithString("sku", skuId.orEmpty())
            .addParameterWithString("name", productName.orEmpty())
            .addParameterWithString("price", price.orEmpty())
            .build()
    }

    /** Sent when the app closes with items in the cart; total is in lira. */
    fun trackCartAbandoned(items: List<AnalyticsModel>, total: Double) {
        // total is sent as Kotlin number text, so 100.0 goes as "100.0".
        Insider.Instance.tagEvent("cart_abandoned")
            .addParameterWithInt("item_count", items.size)
            .addParameterWithString("total", total.toString())
            .build()
    }

    /** A paid order's items and total in lira. */
    fun sendPurchase(items: List<AnalyticsModel>, total: Double?) = purchaseEvent("purchase", items, total)

    /** The same, as revenue, for a member. */
    fun sendPurchaseRevenue(items: List<AnalyticsModel>, total: Double?) = purchaseEvent("purchase_revenue", items, total)

    /** A paid order's items and its number. */
    fun sendPurchaseOrder(items: List<AnalyticsModel>, orderId: Any?) {
        Insider.Instance.tagEvent("purchase_order")
            .addParameterWithInt("item_count", items.size)
            .addParameterWithString("order_id", orderId?.toString().orEmpty())
            .build()
    }

    /**
     * Shared by both Insider purchase events. A null total is sent as "".
     */
    private fun purchaseEvent(name: String, items: List<AnalyticsModel>, total: Double?) {
        Insider.Instance.tagEvent(name)
            .addParameterWithInt("item_count", items.size)
            .addParameterWithString("total", total?.toString().orEmpty())
            .build()
    }

    /**
     * Builds every Insider product event from itemId, itemName and price. price goes as its
     * toString text.
     */
    private fun productEvent(name: String, model: AnalyticsModel) {
        Insider.Instance.tagEvent(name)
            .addParameterWithString("sku", model.itemId.orEmpty())
            .addParameterWithString("name", model.itemName.orEmpty())
            .addParameterWithString("price", model.price.toString())
            .build()
    }

    // endregion

    // region Facebook

    /** A product (contentType) added to the wish list spaceId. */
    fun logWishListEvent(logger: AppEventsLogger?, spaceId: String, contentType: String, currency: String) {
        // A null logger sends nothing. All three values go in as given.
        logger?.logEvent("fb_mobile_add_to_wishlist", Bundle().apply {
            putString("fb_content_id", spaceId)
            putString("fb_content_type", contentType)
            putString("fb_currency", currency)
        })
    }

    // endregion

    // region Barcode reader (Firebase)

    fun sendScreenView(firebaseAnalytics: FirebaseAnalytics?) {
        // Carries a screen name only, with no screen class.
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "Barcode Reader")
        })
    }

    /** bundle: the found product's "urun_sku" and "urun_adi". */
    fun sendProductFound(firebaseAnalytics: FirebaseAnalytics?, bundle: Bundle) {
        // The caller builds the bundle, and it is sent unchanged.
        firebaseAnalytics?.logEvent("barcode_product_found", bundle)
    }

    /** bundle: the scanned "urun_barcode". */
    fun sendProductNotFound(firebaseAnalytics: FirebaseAnalytics?, bundle: Bundle) {
        firebaseAnalytics?.logEvent("barcode_product_not_found", bundle)
    }

    /** An Insider event [name] with the scanned code and the product it found. */
    fun sendBarcodeType(name: String, code: String, productName: String?) {
        // code is sent as given. A null productName becomes "".
        Insider.Instance.tagEvent(name)
            .addParameterWithString("barcode", code)
            .addParameterWithString("name", productName.orEmpty())
            .build()
    }

    // endregion
}
