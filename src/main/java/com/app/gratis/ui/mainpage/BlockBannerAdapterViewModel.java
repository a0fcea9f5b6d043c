/*
 * Per-row block banner holder with one untyped observable that starts null; readers cast the value
 * they get.
 */
package com.app.gratis.ui.mainpage;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class BlockBannerAdapterViewModel extends BaseViewModel {

    private ObservableField blocks = new ObservableField<>();

    public final ObservableField getBlocks() {
        return blocks;
    }

}
