/*
 * Toast helpers for fragments and activities; every path ends in one long toast shown by
 * showToast.
 */
package com.app.gratis.utils.extensions

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows the message as a long toast; a null context shows nothing. */
fun showToast(context: Context?, message: String?) {
    context ?: return
    // A null message shows an empty toast.
    Toast.makeText(context, message.orEmpty(), Toast.LENGTH_LONG).show()
}

/**
 * A detached fragment has a null context, so nothing is shown.
 */
fun Fragment.showToast(message: String?) = showToast(context, message)

/** A message to the user from an activity, shown as a toast. */
fun Activity.showMessage(message: String?) = showToast(this, message)
