package com.app.gratis.core

import com.app.gratis.analytics.AnalyticsModel
import profile.ProfileState

/**
 * Forwards a banner click event to the fragment's analytics, with an empty user id when there is
 * no profile.
 */
internal  fun BaseFragment<*, *>.logBannerClick(item: AnalyticsModel, userEntity: ProfileState?, isSelect: Boolean) {
    analytics.logBannerClick(
        firebaseAnalytics, item, userEntity?.userId ?: "", isSelect
    )
}
