/*
 * Holds the selected campaign and the campaign collection as Compose state, so UI that reads them
 * recomposes when they change. Updates replace objects with copies rather than changing them in
 * place, and that replacement is what makes each change visible.
 */
package app.defaults

import androidx.compose.runtime.mutableStateOf
import com.selvovo.android.core.client.models.Campaign
import com.selvovo.android.core.client.models.Campaigns

object CampaignStore {
    val selectedCampaign = mutableStateOf<Campaign?>(null)
    val campaigns = mutableStateOf<Campaigns?>(null)

    fun setSelectedCampaign(campaign: Campaign) {
        selectedCampaign.value = campaign
    }

    /**
     * Marks the selected campaign and every matching entry in activeCampaigns as active. If
     * campaigns is still null, only the selection changes. For example, code "A" updates a
     * selected campaign A and list entry A, and leaves the other entries as they are.
     */
    fun markCampaignActive(campaignCode: String) {
        val currentCampaign = selectedCampaign.value
        if (currentCampaign != null && currentCampaign.campaignCode == campaignCode) {
            setSelectedCampaign(currentCampaign.copy(isActive = true))
        }

        val currentState = campaigns.value
        if (currentState == null) {
            return
        }

        val updatedActive = currentState.activeCampaigns.map { campaign ->
            if (campaign.campaignCode == campaignCode) {
                campaign.copy(isActive = true)
            } else {
                campaign
            }
        }

        campaigns.value = currentState.copy(activeCampaigns = updatedActive)
    }
}
