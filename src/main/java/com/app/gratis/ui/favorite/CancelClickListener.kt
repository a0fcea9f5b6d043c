package com.app.gratis.ui.favorite

import android.content.DialogInterface

/**
 * The negative button's handler; invoking it performs no action at all.
 */
class CancelClickListener(): (DialogInterface) -> Unit
{
    override fun invoke(dialog: DialogInterface) {
        // Nothing to do: the dialog closes itself.
    }
}
