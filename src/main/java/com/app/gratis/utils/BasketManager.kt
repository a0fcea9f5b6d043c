/*
 * Keeps the app's copy of a shopping cart and changes it through calls on the "Cart" cloud object.
 * Each remote operation reads the stored cart id and the session token, then opens that object
 * with rio.getCloudObject. On success it hands the object to a handler that calls getCart,
 * addToCart or addPromotion and writes the returned cart back. Screens see results through the
 * observable fields. The companion's cartResponse holds the latest cart, and the quantity
 * arithmetic in updateBasket and updateBackProductBasket reads it, so that arithmetic is only as
 * current as the last stored response.
 */
package com.app.gratis.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.app.gratis.analytics.AnalyticsModel
import com.app.gratis.core.AppConfig
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterRequest.AddPromotionRequest
import com.app.gratis.service.retterRequest.AddToCartRequest
import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.app.gratis.service.retterResponse.cart.ItemsItem
import com.google.firebase.analytics.FirebaseAnalytics
import com.selradex.rio.Rio
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import tracking.AnalyticsTracker

/**
 * Uses rio for the cloud calls and pref for the stored cart and user ids; context is used only to
 * obtain the FirebaseAnalytics instance.
 */
class BasketManager(
    private val rio: Rio,
    private val pref: SharedPreferences,
    private val context: Context,
) {

    /**
     * Holds the latest cart for observers: every successful getCart, addToCart or addPromotion
     * response is written here, and resetCart puts an empty GetCartResponse here.
     */
    val cartData = MutableLiveData<GetCartResponse>()
    /**
     * Set by getCart and resetCart, by a successful updateBasket, and when a cart-screen update
     * leaves the cart empty. Other cart-screen updates leave it alone.
     */
    val cartDetails = SingleLiveEvent<GetCartResponse>()

    /**
     * Set to true by resetCart and to false only by a successful getCart, so a reset followed by a
     * failing getCart leaves it true.
     */
    val loading = SingleLiveEvent<Boolean>()

    /**
     * Receives the failure message of every cloud call, and, after successful
     * updateBackProductBasket and addPromotion calls, the response's couponError, which may be
     * null.
     */
    val error = SingleLiveEvent<String?>()
    /** Raised with the new cart when an updateBasket call succeeds. */
    val cartStatus = SingleLiveEvent<GetCartResponse>()

    /**
     * Raised (true) when updateBasket added a product to the cart; the dashboard shows its
     * "added to cart" dialog and refreshes its badge on these, then resets showDialog to false.
     */
    val cartAdded = SingleLiveEvent<Boolean>()
    /**
     * Raised (true) together with cartAdded by updateBasketCallback; nothing in this class sets it
     * back to false.
     */
    val showDialog = SingleLiveEvent<Boolean>()

    private val analyticsTracker = AnalyticsTracker()
    private var firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)


    /**
     * Because cartResponse lives in the companion, every manager's quantity arithmetic reads
     * whichever response any manager stored last.
     */
    companion object {

        // Latest cart returned by the service, shared between all managers
        val cartResponse: ObservableField<GetCartResponse> = ObservableField<GetCartResponse>()

    }

    private fun trackAdd(it: ItemsItem) {

        val userToken = pref.getString(PreferenceKeys.userIdKey(), "")
        val model = AnalyticsModel(it);

        analyticsTracker.sendFirebaseEvent(firebaseAnalytics, model, userToken)
        analyticsTracker.sendAddEvent(model)
        analyticsTracker.sendTagEvent(model)
    }

    private fun trackRemove(it: ItemsItem) {

        val userToken = pref.getString(PreferenceKeys.userIdKey(), "")
        val model = AnalyticsModel(it);

        analyticsTracker.sendRemoveFirebaseEvent(firebaseAnalytics, model, userToken)
        analyticsTracker.sendRemoveTagEvent(model)
    }

    /**
     * Opens the Cart object named by the stored cart id and calls its addPromotion method with
     * request. Failing to open the object and a failed call both end in error, while a success
     * goes to AddPromotionSuccess.
     */
    fun addPromotion(request: AddPromotionRequest) {
        val sessionToken = AppConfig.sessionToken();
        val userToken = pref.getString(PreferenceKeys.cartIdKey(), "")

        rio.getCloudObject(
            SelraRenObjectOptions(
                "Cart",
                userToken,
                sessionToken = sessionToken,
                transaction = true
            ),
            onSuccess = {
                it.call<GetCartResponse>(
                    RioCallMethodOptions(method = "addPromotion", body = request),
                    onSuccess = AddPromotionSuccess(this),
                    onError = AddPromotionError(this)
                )
            },
            onError = {
                error.value = it?.message
            }
        )
    }

    /**
     * Only clears local state and makes no remote call. loading stays true until a later getCart
     * succeeds, and because cartResponse is emptied first, a following getCart takes its coupon
     * code from the empty response rather than from the old cart.
     */
    fun resetCart() {
        loading.value = true
        cartResponse.set(GetCartResponse())
        cartData.value = GetCartResponse()
        cartDetails.value = GetCartResponse()
    }

    fun getCart() {
        // The getCart body carries only the coupon code cached in cartResponse, with no items.
        val request = AddToCartRequest(couponCode = cartResponse.get()?.couponCode)
        val sessionToken = AppConfig.sessionToken();
        val userToken = pref.getString(PreferenceKeys.cartIdKey(), "")
        rio.getCloudObject(
            SelraRenObjectOptions(
                "Cart",
                userToken,
                sessionToken = sessionToken,
                transaction = true
            ),
            onSuccess = getCartCallback(
                request,
                this
            ),
            onError = {
                error.value = it?.message
            }
        )
    }

    /** Reloads the cart from the service (getCart). */
    fun refresh() = getCart()

    /**
     * On success only cartData, cartResponse and error change; cartDetails, cartStatus, cartAdded
     * and showDialog keep their values.
     */
    fun updateBackProductBasket(request: Int, id: String) {
        val requestValue =
            (cartResponse.get()?.cartSummary?.items?.firstOrNull { it?.id == id }?.qty
                ?: 0) + request
        val item = java.util.ArrayList<com.app.gratis.service.retterRequest.ItemsItem>()
        item.add(
            com.app.gratis.service.retterRequest.ItemsItem(
                requestValue,
                id
            )
        )
        // Same as updateBasket, except the by-cart flag (advanced) is set and the callback reports
        // couponError.
        val cartRequest = AddToCartRequest(
            items = item,
            couponCode = cartResponse.get()?.couponCode,
            advanced = true
        )

        val sessionToken = AppConfig.sessionToken();

        val userToken = pref.getString(PreferenceKeys.cartIdKey(), "")
        rio.getCloudObject(
            SelraRenObjectOptions(
                "Cart",
                userToken,
                sessionToken = sessionToken,
                transaction = true
            ),
            onSuccess = updateBackProductBasketCallback(
                cartRequest,
                this,
            ),
            onError = {
                error.value = it?.message
            }
        )
    }


    /**
     * request is a delta on the cached quantity. With 2 cached, request 1 sends 3, and request -2
     * sends 0, which the callback treats as a removal. An uncached id starts from 0, so request 1
     * sends 1. Sums are not clamped: with 1 cached, request -3 sends -2.
     */
    fun updateBasket(request: Int, id: String) {
        val requestValue =
            (cartResponse.get()?.cartSummary?.items?.firstOrNull { it?.id == id }?.qty
                ?: 0) + request
        val item = java.util.ArrayList<com.app.gratis.service.retterRequest.ItemsItem>()
        item.add(
            com.app.gratis.service.retterRequest.ItemsItem(
                requestValue,
                id
            )
        )
        // Unlike the other updates, this request leaves advanced unset; the cached coupon code is
        // sent with the single item.
        val cartRequest = AddToCartRequest(
            items = item,
            couponCode = cartResponse.get()?.couponCode
        )
        val sessionToken = AppConfig.sessionToken();
        val userToken = pref.getString(PreferenceKeys.cartIdKey(), "")
        rio.getCloudObject(
            SelraRenObjectOptions(
                "Cart",
                userToken,
                sessionToken = sessionToken,
                transaction = true
            ),
            onSuccess = updateBasketCallback(
                cartRequest,
                this,
                id
            ),
            onError = {
                error.value = it?.message
            }
        )
    }

    /**
     * Here request is the new absolute quantity, not a delta, so no cached quantity is read.
     * Request 0 takes the callback's removal branch, and position is only handed on to the
     * callback.
     */
    fun updateCartBasket(request: Int, id: String, position: Int) {
        val item = java.util.ArrayList<com.app.gratis.service.retterRequest.ItemsItem>()
        item.add(
            com.app.gratis.service.retterRequest.ItemsItem(
                request,
                id
            )
        )
        val cartRequest = AddToCartRequest(
            items = item,
            couponCode = cartResponse.get()?.couponCode,
            advanced = true
        )
        val sessionToken = AppConfig.sessionToken();
        val userToken = pref.getString(PreferenceKeys.cartIdKey(), "")
        rio.getCloudObject(
            SelraRenObjectOptions(
                "Cart",
                userToken,
                sessionToken = sessionToken,
                transaction = true
            ),
            onSuccess = updateCartBasketCallback(
                cartRequest,
                this,
                position,
                id
            ),
            onError = {
                error.value = it?.message
            }
        )
    }

    /**
     * Empties the cart: one addToCart call that sets every cached product to 0. The callback then
     * finds the cart empty and resets all three cart holders.
     */
    fun clear() {
        // Pairs every cached product id with quantity 0 and drops null ids; for example, cached
        // items a (qty 3) and b (qty 1) become a request that sets both a and b to 0.
        val items = cartResponse.get()?.cartSummary?.items.orEmpty().mapNotNull { it?.id }
            .map { com.app.gratis.service.retterRequest.ItemsItem(0, it) }
        // With nothing cached, no remote call is made and every holder keeps its value.
        if (items.isEmpty()) return
        // No coupon code is sent, unlike the other addToCart requests.
        val cartRequest = AddToCartRequest(items = items, advanced = true)
        val sessionToken = AppConfig.sessionToken();
        val userToken = pref.getString(PreferenceKeys.cartIdKey(), "")
        // The callback gets position 0 and the first product's id; because that item's qty is 0,
        // the callback runs its removal branch before its emptiness check.
        rio.getCloudObject(
            SelraRenObjectOptions(
                "Cart",
                userToken,
                sessionToken = sessionToken,
                transaction = true
            ),
            onSuccess = updateCartBasketCallback(cartRequest, this, 0, items.first().id ?: ""),
            onError = {
                error.value = it?.message
            }
        )
    }

}
