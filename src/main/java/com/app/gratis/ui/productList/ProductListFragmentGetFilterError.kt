/*
 * Being an object, the same instance is reused wherever it is passed as a callback.
 */
package com.app.gratis.ui.productList

/**
 * Error handler that ignores the error and does nothing.
 */
internal object ProductListFragmentGetFilterError : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
    }
}
