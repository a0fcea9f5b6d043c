/*
 * After a successful verify call, this hides loading and shows the card-created dialog. The
 * response payload is not read.
 */
package com.app.gratis.ui.productDetail

import com.app.gratis.service.retterResponse.RetterRegisterResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse

internal class VerifyFormSuccessHandler(
    private val fragment: ProductDetailFragment
) {
    operator fun invoke(it: SelraRenSuccessResponse<RetterRegisterResponse>) {
        fragment.hideLoading()
        fragment.callShowGratisCardCreatedDialog()
    }
}
