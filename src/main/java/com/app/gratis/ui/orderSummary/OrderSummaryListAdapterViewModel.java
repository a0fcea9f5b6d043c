package com.app.gratis.ui.orderSummary;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class OrderSummaryListAdapterViewModel extends BaseViewModel {

    /**
     * Raw type, so any value fits; starts null until set.
     */
    private ObservableField summaryItems = new ObservableField<>();

    public final ObservableField getSummaryItems() {
        return summaryItems;
    }

}
