/*
 * On a successful verification response, hides the progress indicator and shows the created
 * dialog, without reading the response body.
 */
package com.app.gratis.ui.gratisCard

import com.app.gratis.core.hideProgress
import com.app.gratis.service.retterResponse.RetterRegisterResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse

internal class VerifyFormSuccessHandler(private val fragment: GratisCardFragment) : Function1<SelraRenSuccessResponse<RetterRegisterResponse>, Unit> {
	override fun invoke(it: SelraRenSuccessResponse<RetterRegisterResponse>) {
		fragment.hideProgress()
		fragment.showCreatedDialog()
	}
}
