/*
 * Success callback for reviews. It stores the reviews body in the view model's selectedColor
 * field, then has the fragment set up its tabs from both the product detail and the reviews. The
 * fragment's viewModel must be a ProductDetailViewModel, or the cast throws.
 */
package com.app.gratis.ui.productDetail

import com.app.gratis.service.retterResponse.getReviews.GetReviewsResponse
import com.app.gratis.service.retterResponse.productDetail.RetterProductDetailResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse

class ReviewSuccessListener(
  val fragment: ProductDetailFragment,
  val productDetailResponse: RetterProductDetailResponse
) : Function1<SelraRenSuccessResponse<GetReviewsResponse>, Unit> {
  override fun invoke(it: SelraRenSuccessResponse<GetReviewsResponse>) {
    (fragment.viewModel as ProductDetailViewModel).selectedColor.set(it.body)

    fragment.callSetupTabs(productDetailResponse, it.body)
  }
}
