/*
 * Applies one search page to ProductListFragment. It stores the total count and next offset, then
 * appends the page's items. On each favorites emission it rebuilds a deduplicated,
 * favorite-flagged copy of the list and feeds it to the adapter and to impression analytics. It
 * also shows or hides the result-count banner, and opens the detail page when exactly one item
 * exists.
 */
package com.app.gratis.ui.productList

import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.app.gratis.analytics.AnalyticsModel
import com.app.gratis.service.retterResponse.search.DataItem
import com.app.gratis.service.retterResponse.search.RetterSearchResponse
import com.selvovo.android.R
import com.selradex.rio.cloud.SelraRenSuccessResponse

class RetterSearchSuccessHandler(private val fragment: ProductListFragment) : (SelraRenSuccessResponse<RetterSearchResponse>) -> Unit {
	override fun invoke(it: SelraRenSuccessResponse<RetterSearchResponse>) {
		val body = it.body
		// totalCount falls back to 0 when the body or its itemCount is null.
		fragment.totalCount = body?.itemCount ?: 0
		
		// next page starts 20 items after the current one
		fragment.pageOffset = (body?.from ?: 0) + 20
		
		fragment.hideLoading()
		// Items are appended, so fragment.items grows across pages until the observer replaces it
		// with the deduplicated list.
		body?.data?.forEach {
			fragment.items.add(it)
		}
		
		var listObservable = listOf<DataItem?>()
		// Each read of favorites is a new LiveData, so the previous page's one is kept to drop it.
		fragment.searchFavorites?.removeObservers(fragment)
		val favorites = fragment.viewModel.favorites
		fragment.searchFavorites = favorites
		favorites.observe(fragment) { list ->
			// work on copies so the favorite flags don't change the fragment's items
			listObservable = fragment.items.map { it?.copy() }
			// An item counts as a favorite when its id equals some favorite's title; for example,
			// favorites titled "a" and "b" flag the item with id "b". When the list is null, both
			// filters match nothing and the flags stay as copied.
			listObservable.filter { list?.map { it?.title }?.contains(it?.id) == true }.forEach { it?.isFavorite = true }
			listObservable.filter { list?.map { it?.title }?.contains(it?.id) == false }.forEach { it?.isFavorite = false }
			
			fragment.binding?.emptyView?.visibility = if (listObservable.isEmpty()) View.VISIBLE else View.GONE
			// distinctBy keeps the first item per id, so an item repeated across pages appears
			// once; null items and items with a null id share one key and collapse to one.
			listObservable = listObservable.distinctBy { it?.id }.toMutableList()
			
			(fragment.binding?.rvRecommended?.adapter as ProductListAdapter).updateItems(listObservable.filterNotNull())
			(fragment.binding?.rvRecommended?.adapter as ProductListAdapter).notifyDataSetChanged()
			// Later pages append to this deduplicated copy.
			fragment.items = listObservable.toMutableList()
			
			fragment.binding?.rvRecommended?.adapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
			
			fragment.binding?.emptyView?.visibility = if (fragment.items.size == 0) View.VISIBLE else View.GONE
			
			// Impressions are rebuilt from scratch with each item's position, so repeated
			// emissions don't duplicate entries.
			fragment.impressionItems.clear()
			fragment.items.forEachIndexed { index, it ->
				fragment.impressionItems.add(
					AnalyticsModel(
						it,
						index
					)
				)
			}
			
			
			fragment.setupScrollTracking()
			fragment.trackImpressions()
		}
		// The banner needs more than one item; with exactly one, the fragment navigates away
		// below.
		if (fragment.args.isSearchResult && fragment.items.size > 1) {
			fragment.viewModel.searchResultText.set("\"${fragment.args.categoryTag}\" aramas\u0131 i\u00e7in ${body?.itemCount.toString()} sonu\u00e7 bulundu.")
			fragment.binding?.searchResultView?.visibility = View.VISIBLE
		} else {
			fragment.binding?.searchResultView?.visibility = View.GONE
		}
		
		// a single result opens its detail page directly
		if (fragment.items.size == 1) {
			val item = fragment.items[0]
			val action = ProductListFragmentDirections.actionFromProductListToProductDetail(
				item?.id ?: "-1", item?.id, item?.attributes?.productKey,
				"1",
				item?.isAvailable ?: true
			)
			
			// Popping up to productListFragment inclusively removes the list from the back stack,
			// so going back from the detail page skips it.
			fragment.findNavController()
				.navigate(action, NavOptions.Builder().setPopUpTo(R.id.productListFragment, true).build())
		}
		
		// The no-result text is set on every response, whether or not results came back.
		fragment.viewModel.noResultText.set("\"${fragment.args.categoryTag}\" i\u00e7in sonu\u00e7 bulunamam\u0131\u015ft\u0131r.")
	}
	
}
