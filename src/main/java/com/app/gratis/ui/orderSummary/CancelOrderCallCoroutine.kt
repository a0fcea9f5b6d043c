/*
 * Starts the order-cancel cloud call on the IO dispatcher and hands it to
 * CancelOrderRetryCoroutine, which runs the request, retries it and delivers the callbacks.
 */
package com.app.gratis.ui.orderSummary

import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CancelOrderCallCoroutine(
    private val callOptions: RioCallMethodOptions,
    private val selraRenObject: SelraRenObject,
    private val onError: (Any?) -> Unit,
    private val onSuccess: (Any?) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The call is launched rather than awaited, so invoke returns before the request finishes.
        // Results arrive only through onError or onSuccess.
        scope.launch(Dispatchers.IO) {
            CancelOrderRetryCoroutine(callOptions, selraRenObject, onError, onSuccess).run(this)
        }
    }
}
