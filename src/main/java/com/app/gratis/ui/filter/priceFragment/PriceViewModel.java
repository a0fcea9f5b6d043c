package com.app.gratis.ui.filter.priceFragment;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

/**
 * Price filter state held for data binding; fields are raw types.
 */
public final class PriceViewModel extends BaseViewModel {

    private ObservableField minValue = new ObservableField<>(1);
    private ObservableField maxValue = new ObservableField<>(0);
    /**
     * Starts null; views bound through getPriceRange() update only on set().
     */
    private ObservableField priceRange = new ObservableField<>();
    private ObservableField priceLabel = new ObservableField<>();

    public final ObservableField getMinValue() {
        return minValue;
    }

    public final ObservableField getMaxValue() {
        return maxValue;
    }

    public final ObservableField getPriceRange() {
        return priceRange;
    }

}
