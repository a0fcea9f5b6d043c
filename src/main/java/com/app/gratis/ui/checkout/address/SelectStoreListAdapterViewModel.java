/*
 * Per-row view model for picking a store at checkout; its observable holds a stored store-list
 * entity, not a network response.
 */
package com.app.gratis.ui.checkout.address;

import androidx.databinding.ObservableField;
import com.app.gratis.db.entities.StoreListEntity;

import com.app.gratis.core.BaseViewModel;

public final class SelectStoreListAdapterViewModel extends BaseViewModel {

    /**
     * The row's item; starts null until set.
     */
    private ObservableField<StoreListEntity> stores = new ObservableField<>();

    public final ObservableField<StoreListEntity> getStores() {
        return stores;
    }

}
