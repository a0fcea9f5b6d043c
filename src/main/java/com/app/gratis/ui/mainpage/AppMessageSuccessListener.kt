/*
 * Saves the first app message of a successful response into the local database, inserting it in a
 * coroutine tied to the fragment's lifecycle.
 */
package com.app.gratis.ui.mainpage

import androidx.lifecycle.lifecycleScope
import com.app.gratis.db.entities.AppMessageEntity
import com.app.gratis.service.retterResponse.appMessage.AppMessageResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse
import kotlinx.coroutines.launch

class AppMessageSuccessListener(private val fragment: MainPageFragment) :
    (SelraRenSuccessResponse<AppMessageResponse>) -> Unit {

    override fun invoke(it: SelraRenSuccessResponse<AppMessageResponse>) {
        fragment.lifecycleScope.launch {
            // The cast throws ClassCastException inside the coroutine if the fragment's viewModel
            // is not a MainPageViewModel.
            val packageDao = (fragment.viewModel as MainPageViewModel).appDatabase.appMessageDao()
            // A missing body or an empty message list passes null to AppMessageEntity.
            packageDao.insert(AppMessageEntity(it.body?.appMessage?.firstOrNull()))

        }
    }
}
