/*
 * Reads the stored profile in the calling coroutine, then launches tracking on the main dispatcher
 * in the given scope without waiting for it to finish.
 */
package com.app.gratis.ui.productDetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun ProductDetailFragment.loadProfileAndTrack(scope: CoroutineScope) {
    val entity = viewModel.localDatabase.profileFlow.getProfile()
    scope.launch(Dispatchers.Main) {
        trackProductDetail(entity)
    }
}
