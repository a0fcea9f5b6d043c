/*
 * Handles a successful top-selling search by hiding loading and appending the returned items to
 * the fragment's topSellingProducts. It then observes favorites with the fragment as lifecycle
 * owner. On each favorites change it rebuilds a flagged copy of the list and pushes it to the
 * adapter and the fragment. Each call registers another observer.
 */
package com.app.gratis.ui.productList

import com.app.gratis.service.retterResponse.search.DataItem
import com.app.gratis.service.retterResponse.search.RetterSearchResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse


class ProductListFragmentGetTopSellingProductCallback(private val fragment: ProductListFragment) : (SelraRenSuccessResponse<RetterSearchResponse>) -> Unit {
    override fun invoke(it: SelraRenSuccessResponse<RetterSearchResponse>) {
        fragment.hideLoading()
        it.body?.data?.let {
            it.forEach { item -> fragment.topSellingProducts.add(item) }
        }

        (fragment.viewModel as ProductListViewModel).favorites.observe(
            fragment
        ) { favorites ->
            // Reset the favorite flag on copies, then mark the ones found among the favorites
            val newAllProduct: MutableList<DataItem?> = fragment.topSellingProducts.map {
                it?.copy(isFavorite = false)
            } as MutableList<DataItem?>

            // A product counts as a favorite when its id equals some favorite's type value.
            val favoriteIds = favorites?.map { fav -> fav?.type }
            val filteredBySync = newAllProduct.filter { favoriteIds?.contains(it?.id) == true }
            // The filter returns the same copied objects held in newAllProduct, so setting the
            // flag here marks them in the submitted list.
            filteredBySync.forEach { it?.isFavorite = true }

            (fragment.binding?.rvProposedProduct?.adapter as ProductListAdapter).submitList(newAllProduct.filterNotNull())
            (fragment.binding?.rvProposedProduct?.adapter as ProductListAdapter).notifyDataSetChanged()
            fragment.updateProductList(newAllProduct)
        }
    }
}
