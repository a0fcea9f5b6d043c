/*
 * On success, stores the returned shipping company response as the view model's address detail,
 * then builds the fragment's shipping list from that same body.
 */
package com.app.gratis.ui.checkout.shipping

import com.app.gratis.service.retterResponse.ShippingCompanyResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse

internal class ShippingCompanySuccessCallback(
    private val fragment: CheckoutShippingFragment
) : (SelraRenSuccessResponse<ShippingCompanyResponse>) -> Unit {
    override fun invoke(it: SelraRenSuccessResponse<ShippingCompanyResponse>) {
        fragment.viewModel.addressDetail.set(it.body)
        fragment.initShippingAdapter(it.body)
    }
}
