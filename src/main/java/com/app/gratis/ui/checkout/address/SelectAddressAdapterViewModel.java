/*
 * Per-row view model for choosing an address at checkout, holding the single observable address a
 * row shows. The field is never reassigned here, so the getter always returns the same holder.
 */
package com.app.gratis.ui.checkout.address;

import androidx.databinding.ObservableField;
import com.app.gratis.service.retterResponse.AddressesItem;

import com.app.gratis.core.BaseViewModel;

public final class SelectAddressAdapterViewModel extends BaseViewModel {

    /**
     * The row's item; starts null until set.
     */
    private ObservableField<AddressesItem> addresses = new ObservableField<>();

    public final ObservableField<AddressesItem> getAddresses() {
        return addresses;
    }

}
