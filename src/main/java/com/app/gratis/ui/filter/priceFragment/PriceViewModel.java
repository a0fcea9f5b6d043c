package com.app.gratis.ui.filter.priceFragment;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;
import com.app.gratis.service.retterRequest.SearchRequest;

/**
 * Price filter state held for data binding. The bounds are in lira: maxValue holds the lower bound
 * and minValue the upper one.
 */
public final class PriceViewModel extends BaseViewModel {

    private ObservableField<Integer> minValue = new ObservableField<>(1);
    private ObservableField<Integer> maxValue = new ObservableField<>(0);
    /**
     * Starts null; views bound through getPriceRange() update only on set().
     */
    private ObservableField<SearchRequest> priceRange = new ObservableField<>();
    private ObservableField priceLabel = new ObservableField<>();

    public final ObservableField<Integer> getMinValue() {
        return minValue;
    }

    public final ObservableField<Integer> getMaxValue() {
        return maxValue;
    }

    public final ObservableField<SearchRequest> getPriceRange() {
        return priceRange;
    }

    /**
     * Remembers the price range last chosen in a category's list ("min-max" in kuruş), under the
     * category's id.
     */
    public final void saveCategoryPriceRange(String category, String range) {
        getPref().edit().putString(CATEGORY_PRICE_RANGE_KEY + category, range).apply();
    }

    /** The preference key of a category's price range is this prefix and the category's id. */
    public static final String CATEGORY_PRICE_RANGE_KEY = "categoryPriceRange_";

}
