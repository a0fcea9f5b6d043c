/*
 * Offers the two actions leaving the cancel-order screen: one with no arguments, and one that
 * carries the order detail as a Parcelable for the return-approved screen, whose Args read the
 * same "orderDetail" key.
 */
package com.app.gratis.ui.cancelOrderFragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.gratis.service.retterResponse.orderDetail.GetOrderDetailResponse
import com.selvovo.android.R

/** Safe-args directions of cancelOrderFragment (res/xml/nav_graph.xml). */
class CancelOrderFragmentDirections private constructor() {

    /**
     * Here arguments has no default, so each caller must pass its Bundle.
     */
    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle
    ) : NavDirections

    companion object {
        /** The member's addresses (to pick the address the returned items are collected from). */
        fun toAddressSelect(): NavDirections = ActionOnlyNavDirections(R.id.cancelToAddressSelect)

        /** The return request was taken; [orderDetail] holds the returned items. */
        fun toReturnApproved(orderDetail: GetOrderDetailResponse?): NavDirections =
            ActionDirections(R.id.cancelToReturnApproved, Bundle().apply { putParcelable("orderDetail", orderDetail) })
    }
}
