/*
 * Acts as a callback that takes a cloud object: invoking it sends the held login request to that
 * object's "login" method.
 */
package com.app.gratis.ui.register

import com.app.gratis.service.retterRequest.LoginRequest
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject

class LoginRequestListener(
    private val request: LoginRequest,
    private val fragment: RegisterFragment
) : (SelraRenObject) -> Unit {

    override fun invoke(cloudObj: SelraRenObject) {
        // Each invocation builds new success and error listeners bound to the same fragment.
        cloudObj.call(
            RioCallMethodOptions(
                method = "login",
                body = request
            ),
            LoginSuccessListener(fragment), LoginErrorListener(fragment)
        )

    }

}
