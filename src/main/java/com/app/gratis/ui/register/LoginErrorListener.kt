/*
 * Reports a failed login on RegisterFragment.
 */
package com.app.gratis.ui.register

/** The new member's login failed: hides the loading dialog and shows the error. */
class LoginErrorListener(private val fragment: RegisterFragment) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        fragment.hideLoading()
        // The error becomes text through toString, so a null error shows "null".
        fragment.showError(error.toString())
    }
}
