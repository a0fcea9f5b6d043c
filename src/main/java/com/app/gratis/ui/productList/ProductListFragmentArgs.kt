/*
 * Rebuilds productListFragment's arguments from a navigation Bundle. Every value is optional, so a
 * missing key gives null or false instead of an error.
 */
package com.app.gratis.ui.productList

import android.os.Bundle
import androidx.navigation.NavArgs
import com.app.gratis.service.retterRequest.SearchRequest

/**
 * Safe-args arguments of productListFragment: the Search.search request the list shows, whether it
 * is a text search's results, and the list's title (the category or brand name, or the query).
 */
data class ProductListFragmentArgs(
    val searchRequest: SearchRequest?,
    val isSearchResult: Boolean = false,
    val categoryTag: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductListFragmentArgs {
            // Sets the class loader before getParcelable, so the SearchRequest class can be found
            // while the Bundle is read.
            bundle.classLoader = ProductListFragmentArgs::class.java.classLoader
            // The untyped getParcelable is deprecated, hence the suppression.
            @Suppress("DEPRECATION")
            return ProductListFragmentArgs(
                bundle.getParcelable("searchRequest"),
                bundle.getBoolean("isSearchResult", false),
                bundle.getString("categoryTag")
            )
        }
    }
}
