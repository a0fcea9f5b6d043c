/*
 * Holds the options, target object and result callbacks for one call, then runs executeCall on the
 * IO dispatcher in a scope the caller supplies.
 */
package com.app.gratis.ui.orderSummary

import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SalesContractCall (
    private val callOptions: RioCallMethodOptions,
    private val selraRenObject: SelraRenObject,
    private val onError: (String) -> Unit,
    private  val onSuccess: (String) -> Unit
) {
    fun invoke(
        scope: CoroutineScope,
    ) {
        // Cancelling the given scope also cancels this job.
        scope.launch(Dispatchers.IO) {
            executeCall(callOptions, selraRenObject, onError, onSuccess)
        }
    }

}
