/*
 * Reads priceFragment's arguments from a Bundle: a nullable title, a search flag and two
 * Parcelables, the current request and the filter response.
 */
package com.app.gratis.ui.filter.priceFragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.app.gratis.service.retterRequest.SearchRequest
import com.app.gratis.service.retterResponse.filter.FilterResponse

/**
 * Safe-args arguments of priceFragment: the list's title (categoryId), whether it is a text
 * search's results, the current request (priceFragmentAtt) and the filters it offers, whose
 * min_price and max_price give the bar's range (priceFragmentDetail).
 */
data class PriceFragmentArgs(
    val categoryId: String?,
    val isSearch: Boolean,
    val priceFragmentAtt: SearchRequest,
    val priceFragmentDetail: FilterResponse
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PriceFragmentArgs {
            // This is set first so that getParcelable can load SearchRequest and FilterResponse
            // with the app's class loader.
            bundle.classLoader = PriceFragmentArgs::class.java.classLoader
            // Every key is optional. An empty Bundle gives a null title, false, an empty
            // SearchRequest() and an empty FilterResponse(), so this never returns null
            // Parcelables.
            @Suppress("DEPRECATION")
            return PriceFragmentArgs(
                bundle.getString("categoryId"),
                bundle.getBoolean("isSearch", false),
                bundle.getParcelable("priceFragmentAtt") ?: SearchRequest(),
                bundle.getParcelable("priceFragmentDetail") ?: FilterResponse()
            )
        }
    }
}
