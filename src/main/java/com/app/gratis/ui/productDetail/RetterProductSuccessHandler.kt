/*
 * Success callback for a product detail response: stores the body in the view model and updates
 * the shipping info view. It then triggers the fragment's favourite, quantity, last-visited,
 * review and optional select-content steps, and finally refreshes on the IO dispatcher.
 */
package com.app.gratis.ui.productDetail

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.app.gratis.service.retterResponse.productDetail.RetterProductDetailResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RetterProductSuccessHandler(
    private val fragment: ProductDetailFragment,
    private val id: String,
    private val isSelectContent : Boolean
) : (SelraRenSuccessResponse<RetterProductDetailResponse>) -> Unit {

    override fun invoke(it: SelraRenSuccessResponse<RetterProductDetailResponse>) {
        fragment.viewModel.selectedVariant.set(it.body)

       // Shipping info is shown only when hasShippingType() returns false; a null body yields
       // null, which is not false, so the view is hidden.
       fragment.binding?.shippingInfo?.visibility = if (it.body?.hasShippingType() == false) {
            View.VISIBLE
        } else {
            View.GONE
        }
        fragment.callInitFavObserver()
        fragment.callSetupQuantitySpinner(it.body)
        // Recorded as last visited only when images or imageUrls is non-empty, with images checked
        // first.
        if (it.body?.product?.images?.isNotEmpty() == true)
             fragment.callAddProductLastVisited(it.body)
            else if(it.body?.product?.imageUrls?.isNotEmpty() == true)
                fragment.callAddProductLastVisited(it.body)
        fragment.callGetReviews(id, it.body)

        if (isSelectContent)
             fragment.callSendSelectContent(it.body)

        fragment.lifecycleScope.launch(Dispatchers.IO) {
            refreshAfterLoad(fragment)
        }
    }
}
