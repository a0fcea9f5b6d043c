/*
 * Sends a select-content analytics event for the shown product, built from the detail response
 * item and the fragment's analytics instance.
 */
package com.app.gratis.ui.productDetail

import analytics.AnalyticsTracker
import com.app.gratis.analytics.AnalyticsModel
import com.app.gratis.service.retterResponse.productDetail.RetterProductDetailResponse
import database.ProfileState

internal class SelectContentTracker(
    private val fragment: ProductDetailFragment,
    private val item: RetterProductDetailResponse,
    private val userEntity: ProfileState?
) {
    operator fun invoke() {
        // With a null profile the user id is null, and the event is still sent.
        AnalyticsTracker().trackSelectContent(
            fragment.firebaseAnalytics(),
            AnalyticsModel(item),
            userEntity?.getUserId()
        )
    }
}
