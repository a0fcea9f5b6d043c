/*
 * Rebuilds filterFragment's navigation arguments from a Bundle, and fills in a default for each
 * key that is absent.
 */
package com.app.gratis.ui.filter

import android.os.Bundle
import androidx.navigation.NavArgs
import com.app.gratis.service.retterRequest.SearchRequest

/**
 * Safe-args arguments of filterFragment: the product list's request, the list's title (categoryId)
 * and whether the list is a text search's results.
 */
data class FilterFragmentArgs(
    val searchRequest: SearchRequest,
    val categoryId: String? = null,
    val isSearch: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterFragmentArgs {
            // The class loader is set before reading so that getParcelable can unmarshal
            // SearchRequest with the app's classes.
            bundle.classLoader = FilterFragmentArgs::class.java.classLoader
            // If the Bundle is empty, the result is an empty SearchRequest(), a null categoryId
            // and isSearch false.
            @Suppress("DEPRECATION")
            return FilterFragmentArgs(
                bundle.getParcelable("searchRequest") ?: SearchRequest(),
                bundle.getString("categoryId"),
                bundle.getBoolean("isSearch", false)
            )
        }
    }
}
