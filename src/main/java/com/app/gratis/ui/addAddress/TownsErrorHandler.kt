package com.app.gratis.ui.addAddress

// Invoked when fetching the towns fails, hides the loading indicator and shows the error
class TownsErrorHandler(val fragment: AddAddressFragment) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        fragment.hideLoading()
        // A null error is shown as the text "null".
        fragment.showError(e.toString())
    }
}
