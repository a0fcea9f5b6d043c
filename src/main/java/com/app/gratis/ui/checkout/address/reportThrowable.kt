/*
 * Forwards any throwable to onError; a null callback ignores it.
 */
package com.app.gratis.ui.checkout.address

fun reportThrowable(onError: Function1<Throwable, Unit>?, exception: Throwable) {
  onError?.invoke(exception)
}
