/*
 * Dialog callback that deletes the fragment's selected wish list by id, doing nothing when that
 * entry or its listId is null.
 */
package com.app.gratis.ui.favorite

import android.content.DialogInterface

internal class DeleteConfirmListener(val fragment: FavoriteFragment) : (DialogInterface) -> Unit {
    override fun invoke(p1: DialogInterface) {
        fragment.wishLists[fragment.selectedIndex]?.listId?.let {
            fragment.deleteWishListItem(it)
        }
    }
}
