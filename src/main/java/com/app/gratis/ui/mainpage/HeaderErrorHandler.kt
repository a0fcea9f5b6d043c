/*
 * Shows the error text, or "null" when there is none, and then hides the fragment's loading
 * indicator.
 */
package com.app.gratis.ui.mainpage

internal class HeaderErrorHandler(
    private val fragment: MainPageFragment
) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        fragment.showError(it.toString())
        fragment.hideLoading()
    }
}
