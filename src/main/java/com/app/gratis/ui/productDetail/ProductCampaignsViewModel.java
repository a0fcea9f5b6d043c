package com.app.gratis.ui.productDetail;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class ProductCampaignsViewModel extends BaseViewModel {

    /**
     * Raw type, so any value fits; starts null until set.
     */
    private ObservableField campaigns = new ObservableField<>();

    public final ObservableField getCampaigns() {
        return campaigns;
    }

}
