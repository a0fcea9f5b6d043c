/*
 * Builds the info dialog's content, a padded vertical layout with one fixed text. The TextView it
 * creates goes into the shared ObjectRef, so whoever made that reference can reach the view after
 * the builder has run. The text colour is then looked up from the application context.
 */
package com.app.gratis.ui.checkout.address

import android.view.ViewManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selvovo.android.R
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.dip
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

internal class InfoDialogView(
    private val infoText: Ref.ObjectRef<TextView?>,
    private val fragment: CheckoutAddressFragment
) : (ViewManager) -> Unit {
    override fun invoke(customView: ViewManager) {
        with(customView) {
            verticalLayout {
                setPadding(dip(16), dip(16), dip(16), dip(16))
                // The reference is set before the colour, so the safe call below always finds the
                // new view.
                infoText.element = textView {
                    text =
                        "Mesafeli Satış Sözleşmesi'nden doğan hakların, hak sahibi tüketici tarafından kullanılmasını sağlayabilmek için gereklidir."
                }
                // Falls back to color 0 when the fragment has no activity
                infoText.element?.setTextColor(
                    fragment.activity?.applicationContext?.let {
                        ContextCompat.getColor(it, R.color.categoryTextColor)
                    } ?: 0
                )
            }
        }
    }
}
