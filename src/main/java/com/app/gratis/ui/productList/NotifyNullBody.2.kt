package com.app.gratis.ui.productList

import com.selradex.rio.service.model.exception.NullBodyException

/**
 * Called from SelraRenObject.call to notify the caller that the response had no body
 */
internal suspend fun ((Throwable) -> Unit)?.notifyNullBody() =
    this?.invoke(NullBodyException("null body returned"))
