package com.app.gratis.ui.favorite

internal class DeleteSpaceListErrorListener(private val fragment: FavoriteFragment) :
    (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        fragment.hideLoading()
        // A null error shows the text "null".
        fragment.showError(e.toString())
    }

}
