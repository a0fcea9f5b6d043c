/*
 * Applies a successful search-config response to the search screen. It hides loading, stores the
 * body and the limits from the first config entry in the view model, then shows one randomly
 * chosen custom watermark.
 */
package com.app.gratis.ui.search

import com.app.gratis.service.retterResponse.CustomWatermarks
import com.app.gratis.service.retterResponse.SearchConfigResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse

internal class SearchConfigSuccessListener(private val fragment: SearchFragment) :
    (SelraRenSuccessResponse<SearchConfigResponse>) -> Unit {
    override fun invoke(it: SelraRenSuccessResponse<SearchConfigResponse>) {
        fragment.hideLoading()

        // Requires the fragment's view model to be a SearchViewModel; otherwise the cast throws
        // ClassCastException.
        val vm = fragment.viewModel as SearchViewModel
        vm.configState.set(it.body)

        // Only the first entry is used; a missing body or an empty list leaves cfg null, so every
        // limit below is set to null.
        val cfg = it.body?.searchConfig?.firstOrNull()

        vm.historyLimit.set(cfg?.popularBrandsCount?.toInt())
        vm.trendLimit.set(cfg?.popularCategoriesCount?.toInt())
        vm.brandLimit.set(cfg?.popularBrandsCount?.toInt())
        vm.categoryLimit.set(cfg?.popularCategoriesCount?.toInt())
        vm.suggestionLimit.set(cfg?.popularBrandsCount?.toInt())
        vm.loading.set(false)

        // Show a single, randomly picked custom watermark
        val custom = cfg?.customWatermarks
        if (!custom.isNullOrEmpty()) {
            // With three watermarks the index is drawn from 0..2; for example, 1 picks the second
            // entry.
            val randomItem = custom[custom.indices.random()]
            val customWatermarkLocal = mutableListOf<CustomWatermarks>()
            // A null entry is skipped, and an empty list is then submitted.
            randomItem?.let { customWatermarkLocal.add(it) }

            val binding = fragment.binding
            (binding?.watermarksList?.adapter as CustomWatermarkAdapter)
                .submitList(customWatermarkLocal)
        }
    }
}
