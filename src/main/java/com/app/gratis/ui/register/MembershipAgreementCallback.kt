/*
 * Used as a function on a cloud object, it fetches the membership agreement with a GET
 * "getContents" call and passes the result to listeners tied to the register fragment.
 */
package com.app.gratis.ui.register

import com.app.gratis.service.retterResponse.staticPage.StaticPageResponse
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.util.RioHttpMethod
import request.CloudQueryRequest

class MembershipAgreementCallback(private val request: CloudQueryRequest, private val fragment: RegisterFragment) :
    (SelraRenObject) -> Unit {

    override fun invoke(cloudObj: SelraRenObject) {
        // Each invoke sends the stored request again and creates new success and error listeners.
        cloudObj.call<StaticPageResponse>(
            callOptions = RioCallMethodOptions("getContents", RioHttpMethod.GET, request),
            onSuccess = MembershipAgreementSuccessListener(fragment),
            onError = MembershipAgreementErrorListener(fragment)
        )
    }
}
