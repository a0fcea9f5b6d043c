package com.app.gratis.ui.checkout.address

/** Passes a throwable raised during the call to the error callback. */
class CityCallThrowable(
    private val onError: ((Any?) -> Unit)?,
    private val exception: Throwable
) {
     fun invokeSuspend(): Unit? {
        // Returns null and drops the throwable when no callback is set.
        return onError?.invoke(exception)
    }
}
