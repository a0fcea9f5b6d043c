/*
 * Passes a throwable to the optional error callback when this suspending block runs; with no
 * callback it returns null.
 */
package com.app.gratis.ui.shoppingCart

import kotlinx.coroutines.CoroutineScope

internal class ShoppingCartFragmentBackProductThrowable(
    private val onError: ((Any?) -> Unit)?,
    private val exception: Throwable
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return onError?.invoke(exception)
    }
}
