/*
 * Wraps a list of CommonCampaign entries in one container object.
 */
package com.selvovo.android.core.client.models

data class CommonCampaigns(val campaigns: List<CommonCampaign>)
