/*
 * Supplies view outlines chosen by an integer kind. Kind 0 copies a custom path from views that
 * expose one, while kind 2 and unmatched kinds use a fully transparent rectangle covering the
 * view's bounds.
 */
package app.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class ClipOutlineProvider(val kind: Int) : ViewOutlineProvider() {

    override fun getOutline(
        view: View,
        outline: Outline
    ) {
        when (kind) {
            0 -> {
                // Views that are not OutlinedView, or have no path yet, leave the outline
                // unchanged.
                if (view is OutlinedView) {
                    val outlinePath = view.outlinePath
                    if (outlinePath != null) {
                        outline.set(outlinePath)
                    }
                }
            }
            1 -> {
                com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2.o(view)
                throw NullPointerException()
            }
            2 -> {
                // Alpha 0 keeps the bounds rectangle as the outline while making any shadow it
                // casts fully transparent.
                outline.setRect(0, 0, view.width, view.height)
                outline.alpha = 0.0f
            }
            else -> {
                outline.setRect(0, 0, view.width, view.height)
                outline.alpha = 0.0f
            }
        }
    }
}
