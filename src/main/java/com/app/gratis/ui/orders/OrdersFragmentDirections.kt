/*
 * Builds the direction from the order list to one order's summary.
 */
package com.app.gratis.ui.orders

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvovo.android.R

/** Safe-args directions of ordersFragment (res/xml/nav_graph.xml). */
class OrdersFragmentDirections private constructor() {

    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle
    ) : NavDirections

    /**
     * The id is stored under orderKey, the key that OrderSummaryFragmentArgs.fromBundle reads; a
     * null id is stored and read back as null.
     */
    companion object {
        /** The order's detail (OrderSummaryFragment), by its order id. */
        fun toOrderDetail(orderKey: String?): NavDirections =
            ActionDirections(R.id.toOrderDetail, Bundle().apply { putString("orderKey", orderKey) })
    }
}
