/*
 * Puts a failed call's message, possibly null, into the manager's error.
 */
package com.app.gratis.utils

class BackProductErrorHandler(private val manager: BasketManager) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        manager.error.value = e?.message
    }
}
