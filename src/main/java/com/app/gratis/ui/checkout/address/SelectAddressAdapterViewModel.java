package com.app.gratis.ui.checkout.address;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class SelectAddressAdapterViewModel extends BaseViewModel {

    /**
     * Raw type, so any value fits; starts null until set.
     */
    private ObservableField addresses = new ObservableField<>();

    public final ObservableField getAddresses() {
        return addresses;
    }

}
