/*
 * Lets a plain function serve as a LiveData observer, calling it with each new value.
 */
package com.app.gratis.core

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData observer; equality follows the wrapped function.
internal class LiveDataObserverWrapper<T>(private val function: (T) -> Unit): Observer<T>, FunctionAdapter {


    override fun onChanged(t: T) {
        function.invoke(t)
    }

    /**
     * Any Observer that is also a FunctionAdapter is equal to this one when both hold the same
     * function, and hashCode uses that function too, so equal wrappers hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> &&
                other is FunctionAdapter &&
                this.getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
