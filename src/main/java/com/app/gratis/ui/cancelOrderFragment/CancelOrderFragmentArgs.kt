/*
 * Reads the cancel-or-return screen's arguments back from the navigation Bundle, where a missing
 * key turns into a null field.
 */
package com.app.gratis.ui.cancelOrderFragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.app.gratis.service.retterResponse.orderDetail.GetOrderDetailResponse

/** Safe-args arguments of cancelOrderFragment: the order and the consignment to cancel or return from. */
data class CancelOrderFragmentArgs(
    val orderDetail: GetOrderDetailResponse? = null,
    val consignmentId: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CancelOrderFragmentArgs {
            // Set before getParcelable so the Bundle can load GetOrderDetailResponse's class when
            // it unparcels; without it the read may fail to find the class.
            bundle.classLoader = CancelOrderFragmentArgs::class.java.classLoader
            return CancelOrderFragmentArgs(bundle.getParcelable("orderDetail"), bundle.getString("consignmentId"))
        }
    }
}
