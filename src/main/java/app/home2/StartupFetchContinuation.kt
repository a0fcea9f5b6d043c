package app.home2

import android.content.Context
import app.screens.ErrorReporter

suspend fun startupFetchContinuation(kind: Int, viewModel: HomeViewModel, context: Context) {
    // Kind 0 loads user data and every other kind loads CMS data.
    when (kind) {
        0 -> HomeViewModel.loadUserData(ErrorReporter(context, 23))
        else -> viewModel.loadCmsData(ErrorReporter(context, 24))
    }
}
