/*
 * Builds the order summary's outgoing directions, each of which packs its arguments into a fresh
 * Bundle. Support, which takes no arguments, still gets an explicit empty Bundle because
 * ActionDirections has no default here.
 */
package com.app.gratis.ui.orderSummary

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.gratis.service.retterResponse.orderDetail.GetOrderDetailResponse
import com.selvovo.android.R

/** Safe-args directions of orderSummaryFragment (res/xml/nav_graph.xml). */
class OrderSummaryDirections private constructor() {

    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle
    ) : NavDirections

    /**
     * The contract text is stored under the key url although it holds HTML, so the web view
     * receives it as its url argument.
     */
    companion object {
        /** A product of the order, as the product detail screen takes it. */
        fun toProductDetail(id: String, productId: String?, image: String?, position: String?, isFavorite: Boolean): NavDirections =
            ActionDirections(R.id.orderToProductDetail, Bundle().apply {
                // These are the same five keys as MainPageFragmentDirections.getDetail, so product
                // detail reads them the same way from either screen; position is text and may be
                // null.
                putString("id", id)
                putString("productId", productId)
                putString("image", image)
                putString("position", position)
                putBoolean("isFavorite", isFavorite)
            })

        /** Cancel or return items of the consignment [consignmentId] of the order [orderDetail]. */
        fun toCancelOrReturn(orderDetail: GetOrderDetailResponse?, consignmentId: String?): NavDirections =
            ActionDirections(R.id.orderToCancelOrReturn, Bundle().apply {
                // The whole order detail travels as a Parcelable with the consignment id beside
                // it, and either one may be null.
                putParcelable("orderDetail", orderDetail)
                putString("consignmentId", consignmentId)
            })

        /** Help and support. */
        fun toSupport(): NavDirections = ActionDirections(R.id.orderToSupport, Bundle())

        /** The distance sales contract (HTML) in the in-app web view. */
        fun toSalesContract(contract: String?): NavDirections =
            ActionDirections(R.id.orderToSalesContract, Bundle().apply { putString("url", contract) })
    }
}
