/*
 * Per-row state for a filter's options: the options shown and the selected ones. Both are untyped
 * and null until set, so each read needs a cast and a null check.
 */
package com.app.gratis.ui.filterInner;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class FilterInnerAdapterViewModel extends BaseViewModel {

    private ObservableField options = new ObservableField<>();
    private ObservableField selectedOptions = new ObservableField<>();

    public final ObservableField getOptions() {
        return options;
    }

    public final ObservableField getSelectedOptions() {
        return selectedOptions;
    }

}
