/*
 * Passes any Throwable, not only an Exception, straight to the error callback when one is set.
 */
package com.app.gratis.ui.shoppingCart

internal fun deliverThrowable(onError: ((Throwable?) -> Unit)?, exception: Throwable) {
    onError?.invoke(exception)
}
