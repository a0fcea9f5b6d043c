/*
 * Passes the stored throwable to the error callback on run, doing nothing if the callback is null.
 */
package com.app.gratis.ui.register

class ThrowableTask(private val onError:((Throwable?) -> Unit)?,private val throwable:kotlin.Throwable) {
    fun run():Unit {
        with(onError) {
            this?.invoke(throwable)
        }
    }
}
