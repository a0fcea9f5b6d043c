/*
 * Positive-button handler for the delete alert; passes the captured address and its id, both
 * possibly null, to the fragment's deleteAdres.
 */
package com.app.gratis.ui.checkout.address

import android.content.DialogInterface
import com.app.gratis.service.retterResponse.AddressesItem

class DeleteConfirmListener internal constructor(
    private val fragment: CheckoutAddressFragment,
    private val item: AddressesItem?
) : (DialogInterface) -> Unit {
    override fun invoke(p1: DialogInterface) {
        fragment.deleteAdres(item, item?.id)
    }
}
