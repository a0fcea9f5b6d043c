/*
 * Handles the two outcomes of loading the checkout's agreement texts, both first ending the
 * fragment's loading state; the success path stores the response body and opens one of two
 * dialogs.
 */
package com.app.gratis.ui.checkout.summary

import com.app.gratis.service.retterResponse.GetAggreementsResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse

/**
 * The agreement texts arrived (AgreementsCallback): loading ends, the texts are kept on the view
 * model, and the one asked for opens (the pre-information form, or the distance sales contract).
 */
class AgreementsSuccessCallback(
    private val fragment: CheckoutSummaryFragment,
    private val aggreementType: Int
) : (SelraRenSuccessResponse<GetAggreementsResponse>) -> Unit {
    override fun invoke(response: SelraRenSuccessResponse<GetAggreementsResponse>) {
        fragment.hideLoading()
        // Stored first, so the texts are on the view model by the time the dialog opens.
        fragment.viewModel.summaryItems.set(response.body)
        // Any type other than PRE_INFO_TYPE opens the distance sales dialog.
        if (aggreementType == CheckoutSummaryFragment.PRE_INFO_TYPE) fragment.showPreInfoDialog() else fragment.showDistanceSalesDialog()
    }
}

/** The agreement texts could not be loaded: loading ends and no message is shown. */
class AgreementsErrorCallback(private val fragment: CheckoutSummaryFragment) : (Any) -> Unit {
    override fun invoke(error: Any) {
        fragment.hideLoading()
    }
}
