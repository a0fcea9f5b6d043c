package com.app.gratis.ui.checkout.summary

import com.app.gratis.service.retterRequest.GetAggreementsRequest
import com.app.gratis.service.retterResponse.GetAggreementsResponse
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.util.RioHttpMethod

class AgreementsCallback(
    private val request: GetAggreementsRequest
    , private val fragment: CheckoutSummaryFragment
    , private val aggreementType: Int
): (SelraRenObject) -> Unit{
    override fun invoke(cloudObj: SelraRenObject) {
        // The request is POSTed to the cloud object's "getAgreements" method; aggreementType is
        // passed unchanged to the success callback, and failures go only to the error callback.
        cloudObj.call<GetAggreementsResponse>(callOptions = RioCallMethodOptions("getAgreements"
                , RioHttpMethod.POST
                , request)
            , onSuccess = AgreementsSuccessCallback(
                fragment
                , aggreementType
            )
            , onError = AgreementsErrorCallback(fragment)
        )

    }
}
