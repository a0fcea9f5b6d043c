/*
 * Shows the error's text on the fragment, then hides its loading indicator.
 */
package com.app.gratis.ui.mainpage

class AppMessageErrorListener(private val fragment: MainPageFragment) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        fragment.showErrorMessage(e.toString())
        fragment.hideLoading()
    }
}
