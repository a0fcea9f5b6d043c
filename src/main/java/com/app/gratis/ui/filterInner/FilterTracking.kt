/*
 * Reports a chosen filter to the analytics SDK as a tagged event with two string parameters.
 */
package com.app.gratis.ui.filterInner

import com.pelteno.insider.Insider
import tracking.AnalyticsTracker

/** A filter value (or sort option) chosen in a category's list: an Insider "filter_selected" event. */
internal fun AnalyticsTracker.trackFilter(category: String, filter: String?) {
    // A null filter is sent as an empty string rather than being left out.
    Insider.Instance.tagEvent("filter_selected")
        .addParameterWithString("category", category)
        .addParameterWithString("filter", filter.orEmpty())
        .build()
}
