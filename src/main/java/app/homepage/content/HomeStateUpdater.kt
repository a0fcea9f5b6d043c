/*
 * Forwards a value into one of the view model's live holders, chosen by kind: 0 filterLive, 1
 * searchLive, 2 categoriesLive; any other kind splits HomepageProducts into two product groups.
 */
package app.homepage.content

import com.selvovo.android.core.client.models.HomePage
import com.selvovo.android.core.client.models.HomepageProducts

class HomeStateUpdater(
    val viewModel: ProductGroupViewModel,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> viewModel.filterLive.update(value as String?)
            1 -> viewModel.searchLive.update(value as String?)
            2 -> viewModel.categoriesLive.update(value as HomePage)
            else -> {
                // Each group is built from a title, a data list and that list's active flag; the
                // sales-count group goes to productGroupsLive and the new-products group to
                // selectedCategoryLive.
                val homepageProducts = value as HomepageProducts
                val bestSellers = ProductGroupViewModel.buildProductGroups(
                    "Çok Satan Ürünler",
                    homepageProducts.salesCountData,
                    homepageProducts.salesCountDataIsActive
                )
                val newArrivals = ProductGroupViewModel.buildProductGroups(
                    "Yeni Gelenler",
                    homepageProducts.newProductsData,
                    homepageProducts.newProductsDataIsActive
                )
                viewModel.productGroupsLive.update(bestSellers)
                viewModel.selectedCategoryLive.update(newArrivals)
            }
        }
        return Unit
    }
}
