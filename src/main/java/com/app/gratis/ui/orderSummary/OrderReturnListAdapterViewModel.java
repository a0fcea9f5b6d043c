/*
 * Per-row view model for return requests; each row holds one order detail item, the same type that
 * order summary rows use.
 */
package com.app.gratis.ui.orderSummary;

import androidx.databinding.ObservableField;

import com.app.gratis.service.retterResponse.orderDetail.ItemsItem;

import com.app.gratis.core.BaseViewModel;

public final class OrderReturnListAdapterViewModel extends BaseViewModel {

    private ObservableField<ItemsItem> returnRequests = new ObservableField<>();

    public final ObservableField<ItemsItem> getReturnRequests() {
        return returnRequests;
    }

}
