/*
 * Success callback typed on a register response wrapper; on invocation it only takes the fragment
 * out of its loading state.
 */
package com.app.gratis.ui.register

import com.app.gratis.service.retterResponse.RetterRegisterResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse

class SendSmsSuccessListener(
    private val fragment: RegisterFragment
) : (SelraRenSuccessResponse<RetterRegisterResponse>) -> Unit {

    override fun invoke(it: SelraRenSuccessResponse<RetterRegisterResponse>) {
        fragment.hideLoading()
    }
}
