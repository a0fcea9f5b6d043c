package com.app.gratis.ui.checkout.address

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData observer; two adapters are equal when they wrap equal functions.
internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
  public override fun onChanged(value: Any?) {
    function(value)
  }

  public override fun getFunctionDelegate(): Function<*> {
    return function
  }

  /**
   * Comparing wrapped functions lets removeObserver match a separately built adapter around the
   * same function.
   */
  public override fun equals(other: Any?): Boolean =
    if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

  /**
   * Hashing the same delegate keeps hashCode consistent with equals.
   */
  public override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
