/*
 * Holds one product list row's bound state, an item and its position, as observable fields that
 * the row layout reads through the getters.
 */
package com.app.gratis.ui.productList;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class ProductListAdapterViewModel extends BaseViewModel {

    /**
     * Raw type, so any value fits; starts null until set.
     */
    private ObservableField item = new ObservableField<>();

    /**
     * The row's adapter position; starts null until the first bind.
     */
    private ObservableField<Integer> itemPosition = new ObservableField<>();

    /**
     * Returns the field itself, so callers set values on it and the bound views update.
     */
    public final ObservableField getItem() {
        return item;
    }

    public final ObservableField<Integer> getItemPosition() {
        return itemPosition;
    }

}
