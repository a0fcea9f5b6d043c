/*
 * Fills the order summary screen from a successful order-detail response.
 */
package com.app.gratis.ui.orderSummary

import com.app.gratis.service.retterResponse.orderDetail.GetOrderDetailResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse

import databinding.FragmentOrderSummaryBinding

internal class OrderDetailSuccessListener(private val fragment: OrderSummaryFragment) :
    (SelraRenSuccessResponse<GetOrderDetailResponse>) -> Unit {
    override fun invoke(it: SelraRenSuccessResponse<GetOrderDetailResponse>) {
        (fragment.getViewModel() as OrderSummaryViewModel).orderDetail.set(it.body)
        // Consignments are appended to the fragment's existing list without clearing it first.
        it.body?.consignments?.forEach {
            fragment.getConsignmentItems().add(it)
        }
        // The adapter is created only after the list has been filled.
        fragment.initConsignmentAdapter()
        (fragment.getBinding() as FragmentOrderSummaryBinding?)?.getViewModel()?.loading?.set(false)
        fragment.initOrderViews()
        fragment.hideLoading()
        // The actions are set up last, after the views exist and loading is hidden.
        fragment.initOrderActions()
    }
}
