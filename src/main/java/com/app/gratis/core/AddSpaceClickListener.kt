/*
 * Handles the positive button of the new-list dialog. It checks the typed name, stores it on the
 * fragment and asks the favorite manager to create the list.
 */
package com.app.gratis.core

import android.content.DialogInterface
import android.widget.EditText
import android.widget.Toast
import kotlin.jvm.internal.Ref

class AddSpaceClickListener(private val fragment: BaseFragment<*, *>,
                            private val textInput: Ref.ObjectRef<EditText> ):
    (DialogInterface) -> Unit {

    override fun invoke(p1: DialogInterface) {
        onAddSpaceClicked(p1)
    }

    fun onAddSpaceClicked(dialog: DialogInterface) {
        // The name is stored before the check, so an empty input still overwrites pendingName.
        fragment.pendingName = textInput.element!!.text.toString()
        if (textInput.element!!.text.isNullOrEmpty()) {
            // An empty name shows a toast and returns before any dialog or request.
            return Toast.makeText(fragment.requireActivity(), "Liste Adı alanı boş bırakılamaz", Toast.LENGTH_SHORT).show()
        }
        fragment.showDialogPending()
        // When the wish lists reload (once), the handler matches the new list by the pending name.
        fragment.onNextWishLists(WishListsLoadedHandler(fragment))
        // The handler is registered before addWishList runs, so it is in place for the reload that
        // follows.
        fragment.viewModel.baseFavoriteManager.addWishList(fragment.pendingName.orEmpty())
    }
}
