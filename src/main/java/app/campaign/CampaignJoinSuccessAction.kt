/*
 * Shows a success message built from join_campaign_success_message through AppUtils.showSuccess,
 * then marks the campaign's code active in CampaignStore. The variant only chooses the tag: 0
 * passes campaignJoinSuccess, and any other value passes campaignJoinSuccessPopup.
 */
package app.campaign

import android.content.Context
import app.defaults.CampaignStore
import app.settings2.AppUtils
import app.settings2.showSuccess
import com.selvovo.android.R
import com.selvovo.android.core.client.models.Campaign

/**
 * As a () -> Unit, an instance can be passed anywhere a plain callback is expected.
 */
internal class CampaignJoinSuccessAction(
    private val context: Context,
    private val campaign: Campaign,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                AppUtils.showSuccess(
                    context.getString(R.string.join_campaign_success_message),
                    "campaignJoinSuccess"
                )
                CampaignStore.markCampaignActive(campaign.campaignCode)
            }

            else -> {
                AppUtils.showSuccess(
                    context.getString(R.string.join_campaign_success_message),
                    "campaignJoinSuccessPopup"
                )
                CampaignStore.markCampaignActive(campaign.campaignCode)
            }
        }
    }
}
