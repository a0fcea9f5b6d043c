package com.app.gratis.ui.productDetail;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class ProductTabViewModel extends BaseViewModel {

    /**
     * Holds any value (the product's RetterProductDetailResponse); starts null until set.
     */
    private ObservableField<Object> tabs = new ObservableField<>();

    public final ObservableField<Object> getTabs() {
        return tabs;
    }

}
