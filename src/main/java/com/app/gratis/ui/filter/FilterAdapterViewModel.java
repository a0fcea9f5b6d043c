/*
 * Per-row filter holder with one untyped observable that starts null; readers cast the value they
 * get.
 */
package com.app.gratis.ui.filter;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class FilterAdapterViewModel extends BaseViewModel {

    private ObservableField filters = new ObservableField<>();

    public final ObservableField getFilters() {
        return filters;
    }

}
