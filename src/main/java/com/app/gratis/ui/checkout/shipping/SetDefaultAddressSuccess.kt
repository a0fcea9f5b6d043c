/*
 * A callback that takes a success response wrapping a RetterAddressResponse; its body is empty, so
 * the response is discarded.
 */
package com.app.gratis.ui.checkout.shipping

import com.app.gratis.service.retterResponse.RetterAddressResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse

object SetDefaultAddressSuccess:
    (SelraRenSuccessResponse<RetterAddressResponse>) -> Unit {
    override fun invoke(it: SelraRenSuccessResponse<RetterAddressResponse>) {}
}
