/*
 * Holds the landing page banners in one untyped observable that is null until set; readers cast
 * it.
 */
package com.app.gratis.ui.landingPageBanner;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class LandingPageViewModel extends BaseViewModel {

    private ObservableField banners = new ObservableField<>();

    public final ObservableField getBanners() {
        return banners;
    }

}
