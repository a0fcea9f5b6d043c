/*
 * Error callback that hides the fragment's loading state, then shows the error's text.
 */
package com.app.gratis.ui.productDetail

class ReviewErrorListener(val fragment: ProductDetailFragment) : Function1<Throwable?, Unit> {
  override fun invoke(e: Throwable?) {
    fragment.hideLoading()
    fragment.showError(e.toString())
  }
}
