/*
 * Handles a failed search by setting requestedOffset to -1, hiding loading and showing the error's
 * text.
 */
package com.app.gratis.ui.productList

class RetterSearchErrorHandler(private val fragment: ProductListFragment) : (Throwable?) -> Unit {
	override fun invoke( it: Throwable?) {
		fragment.requestedOffset = -1
		fragment.hideLoading()
		fragment.showError(it.toString())
	}
	
}
