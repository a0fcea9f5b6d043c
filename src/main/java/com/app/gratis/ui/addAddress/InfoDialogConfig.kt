/*
 * Fills an alert builder with a padded vertical layout holding one explanatory text, plus an OK
 * button that closes the dialog. As a function type, an instance can be passed wherever a builder
 * configuration lambda is expected, and invoke then receives the builder. The created TextView is
 * stored in infoText's element, so whoever holds that Ref can reach the view after building. The
 * fragment is used only to resolve the text color.
 */
package com.app.gratis.ui.addAddress

import android.content.DialogInterface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selvovo.android.R
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.padding
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

internal class InfoDialogConfig(
    private val infoText: Ref.ObjectRef<TextView>,
    private val fragment: AddAddressFragment
) : (AlertBuilder<DialogInterface>) -> Unit {

    override fun invoke(alertBuilder: AlertBuilder<DialogInterface>) {
        alertBuilder.customView {

            verticalLayout {
                // dip converts 16 density-independent pixels to pixels for the current screen.
                padding = dip(16)
                infoText.element = textView {
                    text =
                        "Mesafeli Satış Sözleşmesi'nden doğan hakların, hak sahibi tüketici tarafından kullanılmasını sağlayabilmek için gereklidir."
                    // Falls back to 0 when the fragment is no longer attached to an activity
                    setTextColor(
                        fragment.activity?.applicationContext?.let {
                            ContextCompat.getColor(
                                it,
                                R.color.categoryTextColor
                            )
                        } ?: 0
                    )
                }


            }
        }
        alertBuilder.positiveButton("Tamam"){
            // The button lambda receives the dialog itself, which is closed here.
            it.dismiss()
        }
    }


}
