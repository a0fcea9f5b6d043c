/*
 * Holds an optional error callback and reports a NullBodyException to it; nothing happens when the
 * callback is null.
 */
package com.app.gratis.ui.checkout.shipping

import com.selradex.rio.service.model.exception.NullBodyException

class SetDefaultAddressNullBody(val onError: ((Throwable?) -> Unit)?) {

    fun report() {
        onError?.invoke(NullBodyException("null body returned"))
    }
}
