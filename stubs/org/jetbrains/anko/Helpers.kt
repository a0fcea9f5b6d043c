// Stand-in for Anko's small helpers (org.jetbrains.anko dip, wrapContent, matchParent, padding,
// windowManager, toast; Anko commons, not served by Maven Central).
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT
const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT

/** Density-independent pixels to pixels, e.g. 8 dip is 16 px at density 2. */
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()

fun View.dip(value: Int): Int = context.dip(value)

fun View.dip(value: Float): Int = context.dip(value)

/** The same padding on all four sides; reading gives the left padding. */
var View.padding: Int
    get() = paddingLeft
    set(value) = setPadding(value, value, value, value)

val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

fun Context.toast(message: CharSequence): Toast =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

fun Context.toast(message: Int): Toast =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

fun Context.longToast(message: CharSequence): Toast =
    Toast.makeText(this, message, Toast.LENGTH_LONG).apply { show() }
