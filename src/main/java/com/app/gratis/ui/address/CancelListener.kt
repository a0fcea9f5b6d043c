/*
 * Dialog callback with an empty body, so invoking it has no effect.
 */
package com.app.gratis.ui.address

import android.content.DialogInterface

class CancelListener : (DialogInterface) -> Unit {
    override fun invoke(p1: DialogInterface) {
    }
}
