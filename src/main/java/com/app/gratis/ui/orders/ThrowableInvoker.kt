/*
 * Forwards the stored Throwable to an optional error callback; a null callback does nothing.
 */
package com.app.gratis.ui.orders

class ThrowableInvoker(private val onError: ((t: Throwable) -> Unit)?, private val exception: Throwable)  {
    fun invoke(){
        onError?.invoke(exception)
    }
}
