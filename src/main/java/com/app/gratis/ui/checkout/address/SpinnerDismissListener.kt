/*
 * Usable as a (View, MotionEvent) -> Unit handler; each call dismisses the given spinner, whatever
 * the view or event.
 */
package com.app.gratis.ui.checkout.address

import android.view.MotionEvent
import android.view.View
import com.skydoves.powerspinner.PowerSpinnerView

internal class SpinnerDismissListener(
    private val spinnerView: PowerSpinnerView
) : (View, MotionEvent) -> Unit {
    override fun invoke(view: View, motionEvent: MotionEvent) {
        spinnerView.dismiss()
    }
}
