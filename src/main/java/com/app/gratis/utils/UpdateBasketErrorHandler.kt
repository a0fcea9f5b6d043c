/*
 * Passes the throwable's message, or null when absent, to k on the manager's getError result.
 */
package com.app.gratis.utils

class UpdateBasketErrorHandler(private val manager: BasketManager) :
    (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        manager.getError().k(e?.message)
    }
}
