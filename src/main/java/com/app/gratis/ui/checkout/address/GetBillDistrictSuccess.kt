/*
 * Fills the billing neighborhood spinner with the returned names, sets its popup height from the
 * item count, opens it and ends loading.
 */
package com.app.gratis.ui.checkout.address

import com.app.gratis.utils.extensions.spinnerPopupHeight
import com.selradex.rio.cloud.SelraRenSuccessResponse

internal class GetBillDistrictSuccess(
    private val fragment: CheckoutAddressFragment
) : Function1<SelraRenSuccessResponse<List<String>>, Unit> {
    override operator fun invoke(result: SelraRenSuccessResponse<List<String>>) {
        // Clearing first makes each reply replace the earlier list rather than add to it, and a
        // null body leaves the list empty.
        fragment.storeBillDistricts.clear()

        result.body?.let { towns ->
            towns.forEach {
                fragment.storeBillDistricts.add(it)
            }
        }

        fragment.binding?.spinnerBillingNeighborhood?.setItems(fragment.storeBillDistricts)

        // The height follows the item count just stored.
        fragment.binding?.spinnerBillingNeighborhood?.spinnerPopupHeight =
            fragment.spinnerPopupHeight(
                fragment.storeBillDistricts.size
            )
        fragment.binding?.spinnerBillingNeighborhood?.show()
        fragment.hideLoading()
    }
}
