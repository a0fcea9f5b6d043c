/*
 * Handles a successful reason-code response by saving each returned reason code as an
 * OrderCancelEntity in the local database, in a coroutine.
 */
package com.app.gratis.ui.orders

import androidx.lifecycle.lifecycleScope
import com.app.gratis.db.entities.OrderCancelEntity
import com.app.gratis.service.retterResponse.reasonCode.ReasonCodeResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse
import kotlinx.coroutines.launch

class ReasonCodesSuccessHandler(private val ordersFragment: OrdersFragment) :  (SelraRenSuccessResponse<ReasonCodeResponse>) -> Unit {
    override fun invoke(response: SelraRenSuccessResponse<ReasonCodeResponse>) {
        // Runs in the fragment's lifecycleScope, so the inserts stop if that lifecycle is
        // destroyed.
        ordersFragment.lifecycleScope.launch {
            // A null body ends the coroutine without storing anything.
            val responseBody = response.body ?: return@launch
            // Stores every returned reason code in the local database
            responseBody.returnReasonCodes.let { reasonCodes ->
                reasonCodes?.forEach { reasonCode ->
                    ordersFragment.viewModel.appDatabase.orderCancelDao().insert(OrderCancelEntity(reasonCode))
                }
            }
        }
    }
}
