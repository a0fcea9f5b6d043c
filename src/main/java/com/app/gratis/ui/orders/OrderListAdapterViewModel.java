/*
 * Per-row state for the order list: the order shown and whether its row is expanded.
 */
package com.app.gratis.ui.orders;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;
import com.app.gratis.service.retterResponse.OrdersItem;

public final class OrderListAdapterViewModel extends BaseViewModel {

    private ObservableField<OrdersItem> orders = new ObservableField<>();
    /**
     * Starts false, so every row begins collapsed until something sets it to true.
     */
    private ObservableField<Boolean> expanded = new ObservableField<>(false);

    public final ObservableField<OrdersItem> getOrders() {
        return orders;
    }

    public final ObservableField<Boolean> getExpanded() {
        return expanded;
    }

}
