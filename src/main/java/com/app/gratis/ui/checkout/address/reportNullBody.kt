/*
 * Reports a missing response body to onError as a NullBodyException.
 */
package com.app.gratis.ui.checkout.address

import com.selradex.rio.service.model.exception.NullBodyException

fun reportNullBody(onError: Function1<Throwable, Unit>?) {
  onError?.invoke(NullBodyException("null body returned"))
}
