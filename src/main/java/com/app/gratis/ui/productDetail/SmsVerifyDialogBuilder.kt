/*
 * Fills an Anko alert builder with the SMS confirmation dialog, which has one text field. Its two
 * buttons call back into the fragment to submit the code or request a new one.
 */
package com.app.gratis.ui.productDetail

import android.widget.EditText
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.padding
import org.jetbrains.anko.verticalLayout

internal class SmsVerifyDialogBuilder(
        private val textInput: Ref.ObjectRef<EditText>,
        private val fragment: ProductDetailFragment
) {
    operator fun invoke(it: AlertBuilder<*>) {
        it.apply {
            title = "SMS ONAYI"
            // Back presses and outside taps do not dismiss it.
            isCancelable = false
            customView {
                verticalLayout {
                    padding = dip(16)
                    // Stores the field in the shared ref so the positive button can read it later.
                    // That button's !! relies on this view having been built.
                    textInput.element = editText()
                }
            }

            positiveButton("Gönder") {
                fragment.callVerifyForm(textInput.element!!.text.toString())
            }

            negativeButton("Tekrar iste") {
                fragment.callCreateGratisCard()
            }
        }
    }
}
