/*
 * After verification succeeds, the response body is ignored and the fragment moves straight on to
 * login.
 */
package com.app.gratis.ui.register

import com.app.gratis.service.retterResponse.RetterRegisterResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse

class VerifyFormSuccessAction(private val fragment: RegisterFragment) :
    (SelraRenSuccessResponse<RetterRegisterResponse>) -> Unit {

    override fun invoke(p1: SelraRenSuccessResponse<RetterRegisterResponse>) {
        fragment.callLogin()
    }

}
