package com.app.gratis.ui.productDetail;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class ProductCampaignsViewModel extends BaseViewModel {

    /**
     * Holds any value (the campaign text); starts null until set.
     */
    private ObservableField<Object> campaigns = new ObservableField<>();

    public final ObservableField<Object> getCampaigns() {
        return campaigns;
    }

}
