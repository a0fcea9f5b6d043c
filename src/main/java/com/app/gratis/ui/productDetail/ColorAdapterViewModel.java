/*
 * Per-row view model for a product's colour choices; each row wraps one product variant in an
 * observable holder.
 */
package com.app.gratis.ui.productDetail;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;
import com.app.gratis.service.retterResponse.productDetail.VariantsItem;

public final class ColorAdapterViewModel extends BaseViewModel {

    /**
     * The row's variant; starts null until set.
     */
    private ObservableField<VariantsItem> colors = new ObservableField<>();

    public final ObservableField<VariantsItem> getColors() {
        return colors;
    }

}
