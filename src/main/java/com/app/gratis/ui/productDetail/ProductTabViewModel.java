package com.app.gratis.ui.productDetail;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class ProductTabViewModel extends BaseViewModel {

    /**
     * Raw type, so any value fits; starts null until set.
     */
    private ObservableField tabs = new ObservableField<>();

    public final ObservableField getTabs() {
        return tabs;
    }

}
