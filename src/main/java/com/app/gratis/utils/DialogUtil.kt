/*
 * Builds a blocking loading dialog but does not show it; its only content is a centred progress
 * spinner on a transparent full-screen window.
 */
package com.app.gratis.utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ProgressBar

object DialogUtil {

    /**
     * The activity's loading dialog: a progress spinner centred over a dimmed, full-screen window.
     * It cannot be cancelled by the user; the screens show and dismiss it themselves.
     */
    @JvmStatic
    fun createDialog(activity: Activity): Dialog {
        val dialog = Dialog(activity)
        // This call must come before setContentView, because window features cannot be requested
        // once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val container = FrameLayout(activity)
        container.addView(
            ProgressBar(activity),
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER
            )
        )
        dialog.setContentView(container)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // The transparent background and MATCH_PARENT layout place the spinner in the centre of
        // the whole screen with no dialog frame. If the window is null, the dialog keeps its
        // default look.
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return dialog
    }
}
