/*
 * Builds the NavDirections that productListFragment navigates with: two product detail actions
 * that share one Bundle builder, a filter action and a sort action. Each pairs an action id with a
 * Bundle whose keys must match what the target screen's arguments read. A key spelled differently
 * arrives there as null or false.
 */
package com.app.gratis.ui.productList

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.gratis.service.retterRequest.SearchRequest
import com.app.gratis.service.retterResponse.filter.AggregationsItem
import com.selvovo.android.R

/** Safe-args directions of productListFragment (res/xml/nav_graph.xml). */
class ProductListFragmentDirections private constructor() {

    /**
     * arguments defaults to an empty Bundle when a direction carries none.
     */
    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle = Bundle()
    ) : NavDirections

    companion object {
        /** Product detail; its Args read the same keys as the home page's. */
        fun actionToProductDetail(
            id: String,
            productId: String?,
            image: String?,
            position: String?,
            isFavorite: Boolean
        ): NavDirections = ActionDirections(R.id.actionToProductDetail, detail(id, productId, image, position, isFavorite))

        /** Product detail of a search's only result. */
        fun actionFromProductListToProductDetail(
            id: String,
            productId: String?,
            image: String?,
            position: String?,
            isFavorite: Boolean
        ): NavDirections =
            ActionDirections(R.id.actionFromProductListToProductDetail, detail(id, productId, image, position, isFavorite))

        /** The filter screen for the list's request; categoryTag is the list's title. */
        fun actionToFilter(
            searchRequest: SearchRequest,
            categoryTag: String?,
            isSearchResult: Boolean
        ): NavDirections = ActionDirections(R.id.actionToFilter, Bundle().apply {
            putParcelable("searchRequest", searchRequest)
            // The list's title goes out under categoryId, not categoryTag, so the filter screen
            // reads it by that name.
            putString("categoryId", categoryTag)
            // isSearchResult is likewise sent under the key isSearch.
            putBoolean("isSearch", isSearchResult)
        })

        /** The sort options (the filter-values screen showing sorting only). */
        fun actionToAggregation(
            searchRequest: SearchRequest,
            aggregationsItem: AggregationsItem,
            title: String?,
            source: Boolean,
            showSortOnly: Boolean
        ): NavDirections = ActionDirections(R.id.actionToAggregation, Bundle().apply {
            putParcelable("searchRequest", searchRequest)
            putParcelable("aggregationsItem", aggregationsItem)
            putString("title", title)
            putBoolean("source", source)
            putBoolean("showSortOnly", showSortOnly)
        })

        /**
         * Shared by both detail actions, so their keys stay identical. id is always written, which
         * matters because ProductDetailFragmentArgs.fromBundle throws without it.
         */
        private fun detail(id: String, productId: String?, image: String?, position: String?, isFavorite: Boolean) =
            Bundle().apply {
                putString("id", id)
                putString("productId", productId)
                putString("image", image)
                putString("position", position)
                putBoolean("isFavorite", isFavorite)
            }
    }
}
