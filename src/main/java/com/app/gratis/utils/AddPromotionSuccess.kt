/*
 * Handles a successful addPromotion call by storing the returned cart in the manager's cartData
 * and the shared cartResponse, then posting its couponError, which may be null, to error.
 */
package com.app.gratis.utils

import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse

internal class AddPromotionSuccess(private val manager: BasketManager) : (SelraRenSuccessResponse<GetCartResponse>) -> Unit {
  override fun invoke(it: SelraRenSuccessResponse<GetCartResponse>) {
          manager.cartData.value = it.body
          BasketManager.cartResponse.set(it.body)
          manager.error.value = it.body?.couponError
      }
}
