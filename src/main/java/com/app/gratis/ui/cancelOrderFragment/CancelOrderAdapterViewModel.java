/*
 * Per-row state for cancelling an order, holding the order item shown and whether the row is
 * checked.
 */
package com.app.gratis.ui.cancelOrderFragment;

import com.app.gratis.service.retterResponse.orderDetail.ItemsItem;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class CancelOrderAdapterViewModel extends BaseViewModel {

    private final ObservableField<ItemsItem> orders = new ObservableField<>();
    /**
     * Starts false, so an unset row reads as unchecked rather than null.
     */
    private final ObservableField<Boolean> checked = new ObservableField<>(false);

    public final ObservableField<ItemsItem> getOrders() {
        return orders;
    }

    public final ObservableField<Boolean> getChecked() {
        return checked;
    }

}
