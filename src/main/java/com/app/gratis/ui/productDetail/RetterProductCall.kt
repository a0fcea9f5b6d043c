/*
 * Launches the call on Dispatchers.IO in the receiving scope and hands it to retryRioCall, which
 * reports the outcome through the optional callbacks.
 */
package com.app.gratis.ui.productDetail

import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

inline fun CoroutineScope.callRetterProduct(
  callOptions: RioCallMethodOptions,
  cloudObject: SelraRenObject,

  noinline onError: ((Throwable) -> Unit)? = null,
  noinline onSuccess: ((Any?) -> Unit)? = null
) {
  this.launch(Dispatchers.IO) {
    retryRioCall(callOptions, cloudObject, onError, onSuccess)
  }
}
