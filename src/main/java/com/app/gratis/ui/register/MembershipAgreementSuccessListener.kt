/*
 * Takes a static-page response and stores two of its pages on the fragment's RegisterViewModel:
 * the membership agreement and the clarification text, each picked by its dataId.
 */
package com.app.gratis.ui.register

import com.app.gratis.service.retterResponse.staticPage.StaticPageResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse

class MembershipAgreementSuccessListener(private val fragment:RegisterFragment):(SelraRenSuccessResponse<StaticPageResponse>) -> Unit {
    /**
     * find returns the first match or null, so a null body or an absent page sets that field to
     * null.
     */
    override fun invoke(p1:SelraRenSuccessResponse<StaticPageResponse>):Unit {
        (fragment.viewModel as RegisterViewModel).membershipAgreement.set(p1.body?.staticPage?.find { it?.dataId=="membershipAggreement" })
        (fragment.viewModel as RegisterViewModel).clarificationText.set(p1.body?.staticPage?.find { it?.dataId=="kvkkAydinlatmaMetni" })
    }
}
