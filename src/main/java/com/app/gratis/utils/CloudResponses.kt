/*
 * Builds the success handlers that BasketManager passes to rio.getCloudObject. Each returned
 * lambda receives the opened cloud object, calls getCart or addToCart on it with the captured
 * request, and writes the returned cart into the manager's fields and into
 * BasketManager.cartResponse. The handlers differ in which extra fields they set and in how they
 * treat a zero quantity or an empty cart. Each one reports a failed call through the manager's
 * error.
 */
package com.app.gratis.utils

import com.app.gratis.service.retterRequest.AddToCartRequest
import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject

/**
 * Used by getCart; it is the only handler that sets loading to false, and it also fills
 * cartDetails with the fresh cart.
 */
internal fun getCartCallback(
    updateBackProductBasketCallback: AddToCartRequest?,
    manager: BasketManager
): (SelraRenObject) -> Unit {
  return { cloudObject ->
    cloudObject.call<GetCartResponse>(
        RioCallMethodOptions(method = "getCart", body = updateBackProductBasketCallback),
        onSuccess = {
          manager.cartData.value = it.body
          BasketManager.cartResponse.set(it.body)
          manager.cartDetails.value = it.body
          manager.loading.value = false
        },
        onError = {
          manager.error.value = (it as? Throwable)?.message
        }
    )
  }
}

/**
 * Has no handling for a zero quantity or an empty cart; the response is stored as returned.
 */
internal fun updateBackProductBasketCallback(
    updateBackProductBasketCallback: AddToCartRequest,
    manager: BasketManager
): (SelraRenObject) -> Unit {
  return { cloudObject ->
    cloudObject.call<GetCartResponse>(
        RioCallMethodOptions(method = "addToCart", body = updateBackProductBasketCallback),
        onSuccess = {
          manager.cartData.value = it.body
          BasketManager.cartResponse.set(it.body)
          manager.error.value = it.body?.couponError
        },
        onError = {
          manager.error.value = (it as? Throwable)?.message
        }
    )
  }
}

internal fun updateBasketCallback(
    updateBackProductBasketCallback: AddToCartRequest,
    manager: BasketManager,
    id: String
): (SelraRenObject) -> Unit {
  // Reads items.get(0), so the request must hold at least one item; both shown callers build
  // exactly one.
  return { cloudObject ->
    cloudObject.call<GetCartResponse>(
        RioCallMethodOptions(method = "addToCart", body = updateBackProductBasketCallback),
        onSuccess = {
          // A quantity of zero removes the product from the cached cart
          if (updateBackProductBasketCallback?.items?.get(0)?.qty == 0) {
            (BasketManager.cartResponse.get()?.cartSummary?.items as? MutableList)?.removeAll {
              // The removal runs on the cart cached before this response, before it.body is
              // stored, and only when that list is a MutableList.
              it?.id == id
            }
          }
          // A quantity above zero with no failed item is an add: the host shows its dialog.
          val added = (updateBackProductBasketCallback.items?.get(0)?.qty ?: 0) > 0 &&
              it.body?.failedItems.isNullOrEmpty()
          if (added) {
            // For example, a request quantity of 3 with no failedItems raises both events, while a
            // quantity of 0 or any failed item raises neither.
            manager.cartAdded.value = true
            manager.showDialog.value = true
          }
          manager.cartData.value = it.body
          BasketManager.cartResponse.set(it.body)
          // The screens that started the update hide their loading on these.
          manager.cartDetails.value = it.body
          manager.cartStatus.value = it.body
        },
        onError = {
          manager.error.value = errorMessage(it)
        }
    )
  }
}

/**
 * Used by updateCartBasket and clear. It stores the new response first, so the removal branch and
 * the emptiness check both work on the new cart.
 */
internal fun updateCartBasketCallback(
    updateBackProductBasketCallback: AddToCartRequest,
    manager: BasketManager,
    position: Int,
    id: String
): (SelraRenObject) -> Unit {
  return { cloudObject ->
    cloudObject.call<GetCartResponse>(
        RioCallMethodOptions(method = "addToCart", body = updateBackProductBasketCallback),
        onSuccess = {
          manager.cartData.value = it.body
          BasketManager.cartResponse.set(it.body)

          if (updateBackProductBasketCallback?.items?.get(0)?.qty == 0) {
            // The service already leaves removed products out; this drops any the response still
            // lists (by id, as position may no longer index the new list).
            (BasketManager.cartResponse.get()?.cartSummary?.items as? MutableList)?.removeAll { it?.id == id }
            // Republishes the cart after the entry for id is removed, so cartData observers see
            // the edited list.
            manager.cartData.value = BasketManager.cartResponse.get()
            BasketManager.cartResponse.set(BasketManager.cartResponse.get())
          }
          if (BasketManager.cartResponse.get()?.cartSummary?.items.isNullOrEmpty()) {
            // A null item list counts as empty too; for example, after clear zeroes every product,
            // each of the three holders gets its own new empty GetCartResponse.
            BasketManager.cartResponse.set(GetCartResponse())
            manager.cartData.value = GetCartResponse()
            manager.cartDetails.value = GetCartResponse()
          }
        },
        onError = {
          manager.error.value = (it as? Throwable)?.message
        }
    )
  }
}
