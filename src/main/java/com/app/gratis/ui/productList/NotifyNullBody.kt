package com.app.gratis.ui.productList

import com.selradex.rio.service.model.exception.NullBodyException

/**
 * Nothing happens without onError; otherwise it receives a NullBodyException.
 */
internal fun notifyNullBody(onError: ((Throwable) -> Unit)?) = onError?.invoke(NullBodyException("null body returned"))

/**
 * Called from SelraRenObject.call to notify the caller that the response had no body
 */
internal suspend fun ((Throwable) -> Unit)?.notifyNullBody() =
    this?.invoke(NullBodyException("null body returned"))
