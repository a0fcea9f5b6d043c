/*
 * On success, hides the loading view and shows the card-created dialog through the fragment. The
 * content of the response is not used.
 */
package com.app.gratis.ui.shoppingCart

import com.app.gratis.service.retterResponse.RetterRegisterResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse

internal class VerifyFormSuccessListener(private val fragment: ShoppingCartFragment) :
    (SelraRenSuccessResponse<RetterRegisterResponse>) -> Unit {
    override fun invoke(response: SelraRenSuccessResponse<RetterRegisterResponse>) {
        fragment.hideLoading()
        fragment.invokeShowGratisCardCreatedDialog()
    }
}
