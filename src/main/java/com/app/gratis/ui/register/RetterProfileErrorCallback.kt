package com.app.gratis.ui.register

/**
 * The new member's profile could not be loaded: hides the loading dialog and shows the error.
 */
class RetterProfileErrorCallback(private val fragment: RegisterFragment) :
    (Any?) -> Unit {

    override fun invoke(e: Any?) {
        fragment.hideLoading()
        fragment.showError(e.toString())
    }
}
