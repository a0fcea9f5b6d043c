package com.app.gratis.ui.checkout.address;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class SelectStoreListAdapterViewModel extends BaseViewModel {

    /**
     * Raw type, so any value fits; starts null until set.
     */
    private ObservableField stores = new ObservableField<>();

    public final ObservableField getStores() {
        return stores;
    }

}
