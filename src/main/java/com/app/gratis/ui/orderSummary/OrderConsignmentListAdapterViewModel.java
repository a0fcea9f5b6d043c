/*
 * Per-row view model for an order's consignments, holding one typed consignment item that stays
 * null until something sets it.
 */
package com.app.gratis.ui.orderSummary;

import com.app.gratis.service.retterResponse.orderDetail.ConsignmentsItem;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class OrderConsignmentListAdapterViewModel extends BaseViewModel {

    private ObservableField<ConsignmentsItem> consignments = new ObservableField<>();

    public final ObservableField<ConsignmentsItem> getConsignments() {
        return consignments;
    }

}
