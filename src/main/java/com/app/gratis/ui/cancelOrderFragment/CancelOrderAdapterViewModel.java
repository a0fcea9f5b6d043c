package com.app.gratis.ui.cancelOrderFragment;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class CancelOrderAdapterViewModel extends BaseViewModel {

    /**
     * Final, so bindings keep the same reference; starts null until set.
     */
    private final ObservableField orders = new ObservableField<>();
    /**
     * Starts false, so nothing is checked until set.
     */
    private final ObservableField checked = new ObservableField<>(false);

    public final ObservableField getOrders() {
        return orders;
    }

    public final ObservableField getChecked() {
        return checked;
    }

}
