/*
 * Per-row shipping method holder with one untyped observable that starts null, so readers cast
 * whatever value was set.
 */
package com.app.gratis.ui.checkout.shipping;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class ShippingMethodAdapterViewModel extends BaseViewModel {

    private ObservableField shippingMethods = new ObservableField<>();

    public final ObservableField getShippingMethods() {
        return shippingMethods;
    }
}
