/*
 * Per-row view model for an address list, holding one observable address slot that the getter
 * exposes so views can watch it change.
 */
package com.app.gratis.ui.address;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;
import com.app.gratis.service.retterResponse.AddressesItem;

public final class AddressListAdapterViewModel extends BaseViewModel {

    /**
     * The row's address; starts null until set.
     */
    private ObservableField<AddressesItem> addresses = new ObservableField<>();

    public final ObservableField<AddressesItem> getAddresses() {
        return addresses;
    }

}
