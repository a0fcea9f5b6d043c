package com.app.gratis.ui.checkout.address

/** Passes an exception raised during the call to the error callback. */
class CityCallException(
    private val onError: ((Any?) -> Unit)?,
    private val e: Exception
) {
     fun invokeSuspend(): Unit? {
        // Returns null and drops the exception when no callback is set.
        return onError?.invoke(e)
    }
}
