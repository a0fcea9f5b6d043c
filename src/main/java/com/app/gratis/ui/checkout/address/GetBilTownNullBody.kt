/*
 * Passes a NullBodyException to onError, if one is given, on the caller's dispatcher.
 */
package com.app.gratis.ui.checkout.address

import com.selradex.rio.service.model.exception.NullBodyException

internal suspend fun getBilTownNullBody(onError: ((error: Throwable?) -> Unit)?) {
	onError?.invoke(NullBodyException("null body returned"))
}
