/*
 * Moves an order id into and out of a Bundle under the key orderKey for the order summary screen.
 */
package com.app.gratis.ui.orderSummary

import android.os.Bundle
import androidx.navigation.NavArgs

/** Safe-args arguments of orderSummaryFragment: the id of the order shown. */
data class OrderSummaryFragmentArgs(val orderKey: String? = null) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("orderKey", orderKey) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderSummaryFragmentArgs {
            bundle.classLoader = OrderSummaryFragmentArgs::class.java.classLoader
            // A missing key yields null, the same as the default, so the screen must handle an
            // absent order id.
            return OrderSummaryFragmentArgs(bundle.getString("orderKey"))
        }
    }
}
