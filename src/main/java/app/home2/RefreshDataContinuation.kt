/*
 * Suspends the caller on a loader chosen by kind: 0 runs the user-data load on the HomeViewModel
 * companion, and any other value runs this view model's CMS load.
 */
package app.home2

import android.content.Context
import app.screens.ErrorReporter
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun refreshDataContinuation(kind: Int, viewModel: HomeViewModel, context: Context) {
    when (kind) {
        0 -> suspendCoroutineUninterceptedOrReturn { cont -> HomeViewModel.loadUserData(ErrorReporter(context, 25), cont) }
        else -> suspendCoroutineUninterceptedOrReturn { cont -> viewModel.loadCmsData(ErrorReporter(context, 26), cont) }
    }
}
