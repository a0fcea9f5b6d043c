/*
 * Passes an exception to onError; a null callback drops it.
 */
package com.app.gratis.ui.checkout.address

fun reportException(onError: Function1<Exception, Unit>?, e: Exception) {
  onError?.invoke(e)
}
