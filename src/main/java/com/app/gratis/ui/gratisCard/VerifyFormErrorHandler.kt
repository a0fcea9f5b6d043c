/*
 * When verification fails, hides progress, reopens the SMS dialog for another try and shows the
 * error text.
 */
package com.app.gratis.ui.gratisCard

import com.app.gratis.core.hideProgress

internal class VerifyFormErrorHandler(private val fragment: GratisCardFragment) : Function1<Throwable?, Unit> {
	override fun invoke(e: Throwable?) {
		fragment.hideProgress()
		fragment.showSmsVerifyDialog()
		fragment.showError(e.toString())
	}
}
