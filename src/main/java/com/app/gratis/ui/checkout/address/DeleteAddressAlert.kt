/*
 * Builds the delete-address confirmation alert. The title names the address,
 * DeleteDialogCustomView supplies the padded content, the positive button runs
 * DeleteConfirmListener and the negative button runs DeleteCancelListener.
 */
package com.app.gratis.ui.checkout.address

import android.content.DialogInterface
import com.app.gratis.service.retterResponse.AddressesItem
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.customView

internal class DeleteAddressAlert(
    private val item: AddressesItem?,
    private val fragment: CheckoutAddressFragment
) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        with(alert) {
            // A null item makes the template print null as the name.
            title = "${item?.addressName} isimli adresi silmek istediğinize emin misiniz?"
            customView(DeleteDialogCustomView)
            positiveButton("SİL", DeleteConfirmListener(fragment, item))
            negativeButton("İptal", DeleteCancelListener())
        }
    }
}
