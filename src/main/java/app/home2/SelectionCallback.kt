/*
 * Posts each received value to a view model LiveData chosen by kind: 0 casts it to Int for user
 * data, and any other value casts it to CommonCampaigns.
 */
package app.home2

import com.selvovo.android.core.client.models.CommonCampaigns

class SelectionCallback(val viewModel: HomeViewModel, val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> viewModel.userLiveData.postValue(value as Int)
            else -> viewModel.cmsLiveData.postValue(value as CommonCampaigns)
        }
        return Unit
    }
}
