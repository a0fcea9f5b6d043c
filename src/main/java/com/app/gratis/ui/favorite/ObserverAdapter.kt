package com.app.gratis.ui.favorite

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; two adapters are equal when they wrap the same function.
internal class ObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) = function.invoke(value)
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equality and hash both use the wrapped function, so a new adapter around the same function
     * matches the registered one.
     */
    override fun equals(other: Any?): Boolean {
        val thisFunction = functionDelegate
        return when {
            other !is Observer<*> -> false
            other !is FunctionAdapter -> false
            else -> thisFunction == other.functionDelegate
        }
    }

    /**
     * Kept consistent with equals by hashing the same function.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
