/*
 * A dialog-button callback that ignores the clicked dialog and asks the fragment to open its
 * new-space dialog with the stored item, type and back-stack flag.
 */
package com.app.gratis.core

import android.content.DialogInterface
import android.os.Parcelable

class FavoriteCreateListListener(
    private val fragment: BaseFragment<*, *>,
    private val parcelable: Parcelable?,
    private val type: String,
    private val clearBackStack: Boolean
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        fragment.openAddNewSpaceDialog(parcelable, type, clearBackStack)
    }
}
