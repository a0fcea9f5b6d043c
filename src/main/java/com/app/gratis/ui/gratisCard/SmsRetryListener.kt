/*
 * Dialog button handler that asks the fragment to run card creation again.
 */
package com.app.gratis.ui.gratisCard

import android.content.DialogInterface

internal class SmsRetryListener(private val fragment: GratisCardFragment) : Function1<DialogInterface, Unit> {
	override fun invoke(p1: DialogInterface) {
		fragment.createGratisCard()
	}
}
