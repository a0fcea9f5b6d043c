/*
 * Error callback: hides loading, then shows the error's text, which reads "null" for a null error.
 */
package com.app.gratis.ui.register

class SendSmsErrorListener(
    private val fragment: RegisterFragment
) : (Any?) -> Unit {

    override fun invoke(e: Any?) {
        fragment.hideLoading()
        fragment.showError(e.toString())
    }
}
