/*
 * Configures the SMS confirmation dialog so that cancelling cannot dismiss it. Its custom view and
 * send button share one EditText reference, and the other button reruns card creation through the
 * fragment.
 */
package com.app.gratis.ui.gratisCard

import android.widget.EditText
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.customView

internal class SmsVerifyAlertBuilder(private val textInput: Ref.ObjectRef<EditText>, private val fragment: GratisCardFragment) : Function1<AlertBuilder<*>, Unit> {
	override fun invoke(alert: AlertBuilder<*>) {
		alert.title = "SMS ONAYI"
		alert.isCancelable = false
		alert.customView(SmsInputViewBuilder(textInput))
		alert.positiveButton(
			"Gönder",
			SmsSendListener(fragment, textInput)
		)

		alert.negativeButton(
			"Tekrar iste",
			SmsRetryListener(fragment)
		)

	}
}
