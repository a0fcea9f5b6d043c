/*
 * Per-row holder for last visited products, using one untyped observable that is null until set
 * and read back with a cast.
 */
package com.app.gratis.ui.mainpage;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class LastVisitedAdapterViewModel extends BaseViewModel {

    private ObservableField lastVisitedProducts = new ObservableField<>();

    public final ObservableField getLastVisitedProducts() {
        return lastVisitedProducts;
    }

}
