/*
 * Posts a failed addPromotion call's Throwable message, or null, to the manager's error.
 */
package com.app.gratis.utils

internal class AddPromotionError(private val manager: BasketManager) : (Any) -> Unit {
  override fun invoke(it: Any) {
    manager.error.value = (it as? Throwable)?.message
      }
}
