/*
 * Submits only the stores whose status equals true to the fragment's list adapter, if it has one.
 */
package com.app.gratis.ui.checkout.address

import com.app.gratis.db.entities.StoreListEntity

internal class StoreListCallback(
    private val fragment: CheckoutAddressFragment
) : (@JvmSuppressWildcards List<StoreListEntity>) -> Unit {
    override fun invoke(stores: List<StoreListEntity>) {
        fragment.storeListAdapter?.submitList(stores.filter { it.status == true })
    }
}
