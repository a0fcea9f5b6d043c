/*
 * Wraps a caught exception as a suspending block that hands it, unchanged, to the optional error
 * callback.
 */
package com.app.gratis.ui.shoppingCart

import kotlinx.coroutines.CoroutineScope

internal class ShoppingCartFragmentBackProductException(
    private val onError: ((Any?) -> Unit)?,
    private val e: Exception
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return onError?.invoke(e)
    }
}
