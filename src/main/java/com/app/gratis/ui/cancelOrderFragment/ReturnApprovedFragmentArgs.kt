/*
 * Rebuilds the return-approved screen's single argument from the navigation Bundle; a missing key
 * yields null.
 */
package com.app.gratis.ui.cancelOrderFragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.app.gratis.service.retterResponse.orderDetail.GetOrderDetailResponse

/** Safe-args arguments of returnApprovedFragment: the order holding the items whose return was asked for. */
data class ReturnApprovedFragmentArgs(val orderDetail: GetOrderDetailResponse? = null) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ReturnApprovedFragmentArgs {
            // Set before reading so the Bundle can find the Parcelable's class when it unparcels.
            bundle.classLoader = ReturnApprovedFragmentArgs::class.java.classLoader
            return ReturnApprovedFragmentArgs(bundle.getParcelable("orderDetail"))
        }
    }
}
