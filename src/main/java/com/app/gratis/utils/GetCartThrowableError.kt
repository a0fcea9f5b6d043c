/*
 * Forwards a throwable to the error callback when one is given.
 */
package com.app.gratis.utils

internal fun throwableError(onError: ((Throwable?) -> Unit)?,exception:Throwable){
        onError?.invoke(exception)
}
