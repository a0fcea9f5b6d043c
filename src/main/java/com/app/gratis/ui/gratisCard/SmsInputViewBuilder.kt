/*
 * Builds a padded vertical layout with one EditText and stores the field in the shared reference,
 * where the send listener later reads the entered code.
 */
package com.app.gratis.ui.gratisCard

import android.view.ViewManager
import android.widget.EditText
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.padding
import org.jetbrains.anko.verticalLayout

internal class SmsInputViewBuilder(private val textInput: Ref.ObjectRef<EditText>) : Function1<ViewManager, Unit> {
	override fun invoke(customView: ViewManager) {
		customView.verticalLayout {
			padding = dip(16)

			textInput.element = editText()
		}
	}
}
