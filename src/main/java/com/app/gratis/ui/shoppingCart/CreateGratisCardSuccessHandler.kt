/*
 * Handles a successful card-creation response by hiding the loader and choosing which dialog to
 * show next.
 */
package com.app.gratis.ui.shoppingCart

import com.app.gratis.service.retterResponse.RetterProfileResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse

internal class CreateGratisCardSuccessHandler(val fragment: ShoppingCartFragment) {
    operator fun invoke(response: SelraRenSuccessResponse<RetterProfileResponse>) {
        fragment.hideLoading()

        // Exact text match on the body's SMS message; a null body or any other text leads to the
        // created dialog.
        if (response.body?.smsSentMessage == "Sms gönderildi")
            fragment.showSmsVerifyDialog()
        else
            fragment.showGratisCardCreatedDialog()
    }
}
