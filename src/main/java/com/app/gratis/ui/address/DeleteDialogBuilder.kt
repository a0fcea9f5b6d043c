/*
 * Sets up an Anko alert that asks the user to confirm deleting an address, with a padded, empty
 * custom view. The positive button passes the id to DeleteConfirmListener, which calls the
 * fragment's removeAddress; the negative button uses CancelListener.
 */
package com.app.gratis.ui.address

import com.app.gratis.service.retterResponse.AddressesItem
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.padding
import org.jetbrains.anko.verticalLayout

class DeleteDialogBuilder(private val item: AddressesItem?, private val fragment: AddressFragment, private val id: String) :
    (AlertBuilder<*>) -> Unit {
    override fun invoke(alertBuilder: AlertBuilder<*>) {
        alertBuilder.apply {
            // A null item puts the text "null" into this title.
            title = "${item?.name} isimli adresi silmek istediğinize emin misiniz?"
            customView {
                verticalLayout {
                    padding = dip(16)
                }
            }
            positiveButton("SİL", DeleteConfirmListener(fragment, id))
            negativeButton("İptal", CancelListener())
        }
    }
}
