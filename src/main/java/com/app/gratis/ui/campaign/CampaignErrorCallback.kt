/*
 * Shows the error's text on the fragment, then hides its loading indicator. A null error is shown
 * as the text null.
 */
package com.app.gratis.ui.campaign

import kotlin.jvm.internal.Lambda

/**
 * Error callback: showError(error.toString()), hideLoading().
 */
internal class CampaignErrorCallback(
    private val fragment: CampaignFragment
) : Lambda<Unit>(1), (Throwable?) -> Unit {

    override fun invoke(p1: Throwable?) {
        fragment.showError(p1.toString())
        fragment.hideLoading()
    }
}
