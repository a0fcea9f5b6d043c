/*
 * Only sends the request; VerifyFormSuccessAction and VerifyFormErrorHandler decide what happens
 * next.
 */
package com.app.gratis.ui.register

import com.app.gratis.service.retterRequest.VerifySmsRequest
import com.app.gratis.service.retterResponse.RetterRegisterResponse
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject

/**
 * Run with the sign-up's cloud object: sends the SMS code the member typed ("verifySms"); a right
 * code makes the account and goes on to login, a wrong one shows the error and the code dialog
 * again.
 */
class VerifySmsCallback(private val request: VerifySmsRequest, private val fragment: RegisterFragment) :
    (SelraRenObject) -> Unit {
    override fun invoke(cloudObj: SelraRenObject) {
        // No HTTP method is given, so the default of RioCallMethodOptions applies.
        cloudObj.call(
            RioCallMethodOptions("verifySms", body = request),
            VerifyFormSuccessAction(fragment),
            VerifyFormErrorHandler(fragment)
        )
    }
}
