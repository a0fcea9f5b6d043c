/*
 * Passes a failure's message, or null, to the manager's error holder.
 */
package com.app.gratis.utils

internal class ClearBasketErrorListener(val basketManager:BasketManager) : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        basketManager.getError().k(t?.message)
    }
}
