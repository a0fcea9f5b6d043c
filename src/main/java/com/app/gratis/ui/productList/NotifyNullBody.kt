package com.app.gratis.ui.productList

import com.selradex.rio.service.model.exception.NullBodyException

/**
 * Nothing happens without onError; otherwise it receives a NullBodyException.
 */
internal fun notifyNullBody(onError: ((Throwable) -> Unit)?) = onError?.invoke(NullBodyException("null body returned"))
