/*
 * Forwards an add-shipping-info event to the fragment's analytics, with an empty user id when
 * there is no profile.
 */
package com.app.gratis.core

import com.app.gratis.analytics.AnalyticsModel
import profile.ProfileState

internal fun BaseFragment<*, *>.logAddShippingInfo(items: List<AnalyticsModel>?, userEntity: ProfileState?, price: Double) {
    analytics.logAddShippingInfo(
        firebaseAnalytics, items, userEntity?.userId ?: "", price
    )
}
