package com.app.gratis.ui.orderSummary;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class OrderConsignmentListAdapterViewModel extends BaseViewModel {

    /**
     * Raw type, so any value fits; starts null until set.
     */
    private ObservableField consignments = new ObservableField<>();

    public final ObservableField getConsignments() {
        return consignments;
    }

}
