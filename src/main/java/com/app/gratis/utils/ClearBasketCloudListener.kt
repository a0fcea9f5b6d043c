/*
 * Runs the cloud object's "clear" call in the background. A parsed success goes to
 * ClearBasketSuccessListener, and a failure's message goes to the basket manager's error holder.
 */
package com.app.gratis.utils

import com.selradex.rio.RioConfig
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class ClearBasketCloudListener(private val basketManager:BasketManager) :
    (SelraRenObject) -> Unit {

    override fun invoke(cloudObj: SelraRenObject) {
        val options = RioCallMethodOptions(
            "clear"
        )

        val onSuccess = ClearBasketSuccessListener(basketManager)

        val onError: ((Throwable?) -> Unit) =
            { t: Throwable? -> basketManager.getError().k(t?.message) }

        // Uses the global retry config only when the options carry no retry setting of their own.
        if (options.retry == null) {
            options.retry = RioConfig.retryConfig
        }

        // The call itself runs on the IO dispatcher inside a global coroutine
        GlobalScope.launch {
            launch(Dispatchers.IO) {
                cloudObj.performClearCall(options, onError, onSuccess)
            }
        }
    }

}
