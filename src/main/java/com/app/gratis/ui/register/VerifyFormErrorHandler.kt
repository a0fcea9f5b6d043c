/*
 * One-argument error callback bound to a RegisterFragment that hides loading, calls
 * callShowSmsVerifyDialog, then shows the error's text.
 */
package com.app.gratis.ui.register

import kotlin.jvm.internal.Lambda

internal class VerifyFormErrorHandler(private val fragment: RegisterFragment) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(e: Any?) {
        fragment.hideLoading()
        fragment.callShowSmsVerifyDialog()
        // A null e is shown as the text "null".
        fragment.showError(e.toString())
    }
}
