/*
 * Passes a loaded address list to the fragment, along with the selectStore flag fixed at
 * construction.
 */
package com.app.gratis.ui.checkout.address

import androidx.lifecycle.lifecycleScope
import com.app.gratis.service.retterResponse.RetterAddressResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse
import kotlinx.coroutines.launch
import logging.AppLog

internal class GetAddressListSuccessCallback(
    private val fragment: CheckoutAddressFragment,
    private val selectStore: Boolean) : (SelraRenSuccessResponse<RetterAddressResponse>) -> Unit {

    override fun invoke(result: SelraRenSuccessResponse<RetterAddressResponse>) {
        AppLog.log("onSuccess1903")
        // The handoff runs in the fragment's lifecycle scope, so it is cancelled if the fragment's
        // lifecycle is destroyed before the coroutine runs.
        fragment.lifecycleScope.launch {
            AppLog.log(result.body.toString())
            fragment.onAddressResponse(result.body, selectStore)
        }
    }

}
