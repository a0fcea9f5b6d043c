package com.app.gratis.ui.productDetail.review

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.service.retterResponse.getReviews.GetReviewsResponse
import com.selradex.rio.Rio

class ReviewViewModel(val rio: Rio) : BaseViewModel() {

    /**
     * The latest page of reviews, whose counts the layout shows. Starts unset, so get() returns
     * null until a page is set.
     */
    val reviewText = ObservableField<GetReviewsResponse>()

}
