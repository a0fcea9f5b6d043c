/*
 * Handles the Save button of the rename dialog: empty text shows a toast; otherwise the text and
 * the selected wish list's id go to renameWishList.
 */
package com.app.gratis.ui.favorite

import android.content.DialogInterface
import android.widget.EditText
import android.widget.Toast
import kotlin.jvm.internal.Ref

class SaveClickListener(val textInput: Ref.ObjectRef<EditText>,val fragment: FavoriteFragment): (DialogInterface) -> Unit
{
    override fun invoke(dialog: DialogInterface) {
        val text = textInput.element.text
        if (text.isNullOrEmpty())
            Toast.makeText(fragment.requireActivity(), "Lütfen liste adı giriniz", Toast.LENGTH_SHORT).show()
        else {
            // With getOrNull, an out-of-range selectedIndex skips the rename silently, and so does
            // a null listId.
            val item=fragment.wishLists.getOrNull(fragment.selectedIndex)
            if (item!=null) {
                val listId = item.listId
                if (listId!=null)
                    fragment.renameWishList(text.toString(), listId)
            }
        }
    }
}
