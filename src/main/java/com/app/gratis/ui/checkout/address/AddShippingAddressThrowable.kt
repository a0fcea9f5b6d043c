/*
 * Passes a throwable as-is to the optional error callback; a null callback does nothing.
 */
package com.app.gratis.ui.checkout.address

private fun addShippingAddressThrowable(onError: ((Any?) -> Unit)?, throwable: Throwable) {
  onError?.invoke(throwable)
}
