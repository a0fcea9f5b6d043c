/*
 * Turns the favourite manager's two LiveData streams into a one-shot callback. Both observers are
 * registered on the fragment's lifecycle, and whichever fires removes both.
 */
package com.app.gratis.core

import androidx.lifecycle.Observer
import com.app.gratis.service.retterResponse.wishList.GetWishList

/**
 * Waits for the favourite manager's next answer: the next wish lists go to [onResult], or the next
 * error dismisses the loading dialog and is shown. Either ends the wait, so one request is handled
 * once; values published before the call (e.g. an earlier fetch nobody read) are skipped.
 */
internal fun BaseFragment<*, *>.onNextWishLists(onResult: (GetWishList?) -> Unit) {
    val manager = viewModel.baseFavoriteManager
    // Captured before observing, because LiveData hands an active observer its current value at
    // once; that earlier value is ignored.
    val staleLists = manager.wishLists.value
    val staleError = manager.error.value
    lateinit var result: Observer<GetWishList?>
    lateinit var failure: Observer<String?>
    fun stop() {
        manager.wishLists.removeObserver(result)
        manager.error.removeObserver(failure)
    }
    result = Observer { lists ->
        if (lists !== staleLists || lists == null) {
            // Both observers are removed before onResult runs, so a request started inside it is
            // not caught by this wait.
            stop()
            onResult(lists)
        }
    }
    failure = Observer { message ->
        if (message !== staleError || message == null) {
            stop()
            dismissActivityDialog()
            showError(message ?: "İşlem tamamlanamadı")
        }
    }
    manager.wishLists.observe(this, result)
    manager.error.observe(this, failure)
}
