package app.home2

import android.content.Context
import app.screens.ErrorReporter

suspend fun refreshDataContinuation(kind: Int, viewModel: HomeViewModel, context: Context) {
    // Same split as at startup, but each kind passes its own ErrorReporter number.
    when (kind) {
        0 -> HomeViewModel.loadUserData(ErrorReporter(context, 25))
        else -> viewModel.loadCmsData(ErrorReporter(context, 26))
    }
}
