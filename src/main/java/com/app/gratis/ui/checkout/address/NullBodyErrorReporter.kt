/*
 * Reports a missing response body by passing a new NullBodyException to an optional error
 * callback.
 */
package com.app.gratis.ui.checkout.address

import com.selradex.rio.service.model.exception.NullBodyException

class  NullBodyErrorReporter
    constructor(private val onError:((Any?) -> Unit)?)
{
    operator fun invoke(){
        onError?.invoke(NullBodyException("null body returned"))
    }
}
