package com.app.gratis.ui.mainpage

// Shows the failure of the store list request and hides the loading state.
internal class GetRetterStoreListErrorHandler(private val fragment: MainPageFragment) :
    (Throwable?) -> Unit {
    /**
     * Any?.toString() turns a null exception into the text "null", so an error is still shown.
     * Loading is hidden after the error is posted.
     */
    override fun invoke(exception: Throwable?) {
        fragment.showError(exception.toString())
        fragment.hideLoading()
    }
}
