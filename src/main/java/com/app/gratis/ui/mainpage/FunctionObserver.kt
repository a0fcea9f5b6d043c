/*
 * Adapts a plain function to LiveData's Observer interface, forwarding each change to it.
 */
package com.app.gratis.ui.mainpage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; observers wrapping the same function are equal.
internal class FunctionObserver(private val function: (Any?) -> Unit)
    : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(t: Any?) = function.invoke(t)
    override fun equals(other: Any?): Boolean {
        // Any object that is both an Observer and a FunctionAdapter can match, when its delegate
        // equals this one.
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashing the delegate keeps equal observers' hash codes equal.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()

}
