/*
 * Adapts a plain function into a LiveData Observer that calls the function with each emitted
 * value.
 */
package com.app.gratis.ui.checkout.summary

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to the wrapped function
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Any Observer that is also a FunctionAdapter counts as equal when both wrap the same function
     * delegate, so separate wrappers around one function match in equality checks.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * The hash code follows the delegate, keeping it consistent with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
