/*
 * Forwards a caught exception unchanged to the error callback, if one is given.
 */
package com.app.gratis.ui.checkout.address

private fun addShippingAddressException(onError: ((Any?) -> Unit)?, exception: Exception) {
  onError?.invoke(exception)
}
