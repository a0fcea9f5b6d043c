/*
 * Passes the stored exception to an optional error callback; a null callback does nothing.
 */
package com.app.gratis.ui.orders

class ExceptionInvoker ( private val onError: ((t: Throwable) -> Unit)?, private val e: Exception) {
  fun invoke(){
      onError?.invoke(e)
  }
}
