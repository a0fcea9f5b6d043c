/*
 * Reports a null-body failure to onError, and does nothing when onError is null.
 */
package com.app.gratis.ui.productDetail

import com.selradex.rio.service.model.exception.NullBodyException

fun sendReviewNullBody(onError: ((Throwable) -> Unit)?) {
  onError?.invoke(NullBodyException("null body returned"))
}
