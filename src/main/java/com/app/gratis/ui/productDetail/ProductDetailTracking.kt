/*
 * Builds one analytics model from the selected variant. It sends the product view with the profile
 * id, or an empty string when there is no profile, then the impression and view events. After
 * three seconds it sends the page display, which is skipped if the coroutine is cancelled during
 * that delay.
 */
package com.app.gratis.ui.productDetail

import analytics.AnalyticsTracker
import com.app.gratis.analytics.AnalyticsModel
import entity.ProfileState
import kotlinx.coroutines.delay

internal suspend fun ProductDetailFragment.trackProductDetail(userEntity: ProfileState?) {
    val pdpMainModel = AnalyticsModel(viewModel.getSelectedVariant().get())
    val analyticsTracker = AnalyticsTracker()
    analyticsTracker.trackProductView(firebaseAnalytics, pdpMainModel, userEntity?.id ?: "")
    analyticsHelper.trackImpression(pdpMainModel)
    analyticsHelper.trackView(pdpMainModel)
    delay(3000)
    analyticsHelper.trackPageDisplay(pdpMainModel)
}
