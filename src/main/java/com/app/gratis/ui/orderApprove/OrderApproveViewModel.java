/*
 * Holds a remark and an approval for approving an order. The remark starts as empty text rather
 * than null, and the approval starts null.
 */
package com.app.gratis.ui.orderApprove;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class OrderApproveViewModel extends BaseViewModel {

    private ObservableField remark = new ObservableField<>("");
    private final ObservableField approval = new ObservableField<>();

    public final ObservableField getApproval() {
        return approval;
    }

    public final ObservableField getRemark() {
        return remark;
    }

}
