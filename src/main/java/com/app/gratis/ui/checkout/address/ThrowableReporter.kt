/*
 * Hands the held Throwable, unchanged, to an optional error callback when invoked.
 */
package com.app.gratis.ui.checkout.address

class  ThrowableReporter
    constructor(private val onError:((Any?) -> Unit)?,
                private val exception:Throwable)
{
    operator fun invoke(){
        onError?.invoke(exception)
    }
}
