/*
 * Reports a failed banner load as an error message, then hides loading.
 */
package com.app.gratis.ui.campaign

class BannerErrorCallback(private val fragment: CampaignFragment) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        fragment.showErrorMessage(e.toString())
        fragment.hideLoading()
    }
}
