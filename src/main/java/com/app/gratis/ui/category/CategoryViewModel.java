/*
 * Holds one untyped visibility flag that starts false; because it is raw, it accepts any value set
 * later.
 */
package com.app.gratis.ui.category;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class CategoryViewModel extends BaseViewModel {

    private ObservableField visible = new ObservableField<>(false);

    public final ObservableField getVisible() {
        return visible;
    }

}
