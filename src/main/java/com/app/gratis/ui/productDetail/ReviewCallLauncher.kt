/*
 * Hands a cloud-object method call and its callbacks to retryRioCall, inside a coroutine started
 * in the caller's scope.
 */
package com.app.gratis.ui.productDetail

import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReviewCallLauncher(
        private val callOptions: RioCallMethodOptions,
        private val cloudObject: SelraRenObject,
        private val onError: ((Throwable) -> Unit)?,
        private val onSuccess: (Any?) -> Unit
) {
    operator fun invoke(scope: CoroutineScope) {
        // Dispatchers.Default keeps the call off the main thread. The returned Job is dropped, so
        // the call can only be cancelled through the caller's scope.
        scope.launch(Dispatchers.Default) {
            retryRioCall(
                    callOptions = callOptions,
                    cloudObject = cloudObject,
                    onError = onError,
                    onSuccess = onSuccess
            )
        }
    }
}
