package com.app.gratis.ui.productList

/**
 * Error handler that ignores the error and does nothing.
 */
internal object ProductListFragmentGetFilter2 : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
    }
}
