/*
 * Puts the failure's message, or null, into the basket manager's error value.
 */
package com.app.gratis.utils

internal class UpdateCartErrorHandler(private val manager: BasketManager) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        manager.error.value = it?.message
    }
}
