/*
 * Through the view model's appDatabase store flow, loads the stores first and then selects the
 * clicked entity by its id.
 */
package com.app.gratis.ui.checkout.address

import com.app.gratis.db.entities.StoreListEntity

/**
 * The cast throws if viewModel is not a CheckoutAddressViewModel.
 */
internal suspend fun CheckoutAddressFragment.onStoreListItemClicked(entity: StoreListEntity) {
    (viewModel as CheckoutAddressViewModel).appDatabase.getStoreFlow().loadStores()
    (viewModel as CheckoutAddressViewModel).appDatabase.getStoreFlow().selectStore(entity.id)
}
