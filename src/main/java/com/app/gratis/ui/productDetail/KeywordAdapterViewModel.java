package com.app.gratis.ui.productDetail;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class KeywordAdapterViewModel extends BaseViewModel {

    /**
     * Raw type, so any value fits; starts null until set.
     */
    private ObservableField keywords = new ObservableField<>();

    public final ObservableField getKeywords() {
        return keywords;
    }

}
