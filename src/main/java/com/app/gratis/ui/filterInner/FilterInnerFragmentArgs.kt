/*
 * Reads filterInnerFragment's five arguments from a Bundle and swaps each absent key for a
 * default, so the fragment always gets a non-null request and a non-null filter.
 */
package com.app.gratis.ui.filterInner

import android.os.Bundle
import androidx.navigation.NavArgs
import com.app.gratis.service.retterRequest.SearchRequest
import com.app.gratis.service.retterResponse.filter.AggregationsItem

/**
 * Safe-args arguments of filterInnerFragment: the current request, the filter whose values show
 * (empty when only the sort options show), the list's title, whether the list is a text search's
 * results (source) and whether only the sort options show.
 */
data class FilterInnerFragmentArgs(
    val searchRequest: SearchRequest,
    val aggregationsItem: AggregationsItem,
    val title: String? = null,
    val source: Boolean = false,
    val showSortOnly: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterInnerFragmentArgs {
            // The class loader lets the Parcelable SearchRequest and AggregationsItem be
            // unmarshalled from the Bundle.
            bundle.classLoader = FilterInnerFragmentArgs::class.java.classLoader
            // An absent aggregationsItem becomes AggregationsItem(), and an absent searchRequest
            // becomes SearchRequest(). The title stays null, and both source and showSortOnly fall
            // back to false.
            @Suppress("DEPRECATION")
            return FilterInnerFragmentArgs(
                bundle.getParcelable("searchRequest") ?: SearchRequest(),
                bundle.getParcelable("aggregationsItem") ?: AggregationsItem(),
                bundle.getString("title"),
                bundle.getBoolean("source", false),
                bundle.getBoolean("showSortOnly", false)
            )
        }
    }
}
