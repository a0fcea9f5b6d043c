/*
 * Passes the stored exception to the error callback on run; a null callback makes run do nothing.
 */
package com.app.gratis.ui.register

class ExceptionTask(private val onError:((Throwable?) -> Unit)?,private val exception:java.lang.Exception) {
    fun run():Unit {
        with(onError) {
            this?.invoke(exception)
        }
    }
}
