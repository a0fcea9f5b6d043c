package com.app.gratis.utils

internal class AddPromotionError(private val manager: BasketManager) : (Throwable?) -> Unit {
  override fun invoke(it: Throwable?) {
    // A failed addPromotion call leaves both cached carts as they were.
    manager.error.value = it?.message
      }
}
