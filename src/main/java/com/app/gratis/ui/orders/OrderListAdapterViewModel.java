package com.app.gratis.ui.orders;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class OrderListAdapterViewModel extends BaseViewModel {

    private ObservableField orders = new ObservableField<>();
    /**
     * Starts false; one flag for the whole view model, not per order.
     */
    private ObservableField expanded = new ObservableField<>(false);

    public final ObservableField getOrders() {
        return orders;
    }

    public final ObservableField getExpanded() {
        return expanded;
    }

}
