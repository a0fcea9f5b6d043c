package com.app.gratis.ui.checkout.summary;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class CheckoutCardAdapterViewModel extends BaseViewModel {

    /**
     * Separate fields, so setting items fires no summary change.
     */
    private ObservableField items = new ObservableField<>();
    /**
     * Starts null until set; readers must cast the value.
     */
    private ObservableField summary = new ObservableField<>();

    /**
     * The row's position in the list, set when the row is bound; taps report it.
     */
    private final ObservableField<Integer> itemPosition = new ObservableField<>();

    public final ObservableField<Integer> getItemPosition() {
        return itemPosition;
    }

    public final ObservableField getItems() {
        return items;
    }

    public final ObservableField getSummary() {
        return summary;
    }

}
