package com.app.gratis.ui.productDetail;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class ColorAdapterViewModel extends BaseViewModel {

    /**
     * Raw type, so any value fits; starts null until set.
     */
    private ObservableField colors = new ObservableField<>();

    public final ObservableField getColors() {
        return colors;
    }

}
