/*
 * Per-row category holder with one untyped observable that starts null, so readers cast the value
 * they get.
 */
package com.app.gratis.ui.category;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class CategoryAdapterViewModel extends BaseViewModel {

    private ObservableField categories = new ObservableField<>();

    public final ObservableField getCategories() {
        return categories;
    }

}
