/*
 * Hides loading and shows the error's toString, which gives "null" when absent.
 */
package com.app.gratis.ui.productList

class ProductListFragmentGetTopSellingProductError(private val fragment: ProductListFragment) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        fragment.hideLoading()
        fragment.showError(it.toString())
    }
}
