/*
 * Callback for a failed list deletion that hides the loading indicator, then shows the error as
 * text; a null error shows "null".
 */
package com.app.gratis.ui.favorite

internal class DeleteSpaceListErrorListener(private val fragment: FavoriteFragment) :
    (Any?) -> Unit {
    override fun invoke(e: Any?) {
        fragment.hideLoading()
        fragment.showError(e.toString())
    }

}
