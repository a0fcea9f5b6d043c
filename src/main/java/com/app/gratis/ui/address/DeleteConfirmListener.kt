/*
 * Dialog callback that asks the given fragment to remove the address with the stored id.
 */
package com.app.gratis.ui.address

import android.content.DialogInterface

class DeleteConfirmListener(private val fragment: AddressFragment, private val id: String) :
    (DialogInterface) -> Unit {
    override fun invoke(p1: DialogInterface) {
        fragment.removeAddress(id)
    }
}
