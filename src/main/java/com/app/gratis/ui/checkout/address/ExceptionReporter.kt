/*
 * Passes the held exception unchanged to an optional error callback when invoked.
 */
package com.app.gratis.ui.checkout.address

class  ExceptionReporter
    constructor(private val onError:((Any?) -> Unit)?,
                private val exception:Exception)
{
    operator fun invoke(){
        onError?.invoke(exception)
    }
}
