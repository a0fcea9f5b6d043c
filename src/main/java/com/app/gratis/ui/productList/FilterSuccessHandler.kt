/*
 * Turns a successful filter response into a count of active filter values shown on the fragment's
 * filter button. Then, on the main dispatcher, it emits a LinkEntity to the repository's
 * filterCollector when the search request holds exactly one filter with exactly one value.
 */
package com.app.gratis.ui.productList

import androidx.lifecycle.lifecycleScope
import com.app.gratis.service.retterResponse.filter.FilterResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.app.gratis.db.entities.LinkEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLog

internal class FilterSuccessHandler(val fragment: ProductListFragment) : (SelraRenSuccessResponse<FilterResponse>) -> Unit {

    override fun invoke(response: SelraRenSuccessResponse<FilterResponse>) {
        // Only visible aggregations are counted. A null body, aggregation or value list adds zero,
        // and each filtered value is also logged.
        val itemSize = response.body?.data?.aggregations
            .orEmpty()
            .filter {
                it?.visibility == true
            }
            .sumBy {
                it?.values.orEmpty().count { item ->
                    if (item != null && item.filtered == true) AppLog.log(item.value)
                    item?.filtered == true
                }
            }

        // The price range counts as a filter unless it is missing or 1..9999999
        val priceRange = fragment.args.searchRequest?.query?.priceRange
        // Example: itemSize 3 with a price range of 10..500 gives 4; with 1..9999999 or no range
        // it stays 3.
        val filterNum = itemSize +
                if (priceRange == null || (priceRange.max == 9999999 && priceRange.min == 1)) 0 else 1

        fragment.binding?.filterButton?.apply {
            if (filterNum == 0) setText("Filtrele")
            else setText("Filtrele($filterNum)")
        }

        fragment.lifecycleScope.launch(Dispatchers.Main) {
            val filterValues = fragment.args.searchRequest?.query?.filters

            // Nothing is emitted when there is more than one filter, or when the one filter has
            // more than one value.
            if (filterValues != null && filterValues.count() == 1) {
                val filter = filterValues[0]

                filter?.filterValues?.let {
                    if (it.count() == 1) {
                        val filterSelection = LinkEntity(
                            filter?.filterId,
                            it[0],
                            1903L
                        )

                        (fragment.viewModel as ProductListViewModel)
                            .repository
                            .filterCollector.emit(filterSelection)
                    }
                }

            }

        }

    }
}
