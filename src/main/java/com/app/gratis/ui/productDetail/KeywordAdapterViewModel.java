/*
 * Per-row view model for a product's keywords; each row holds one keyword string in an observable
 * that a binding can watch.
 */
package com.app.gratis.ui.productDetail;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class KeywordAdapterViewModel extends BaseViewModel {

    /**
     * The row's keyword; starts null until set.
     */
    private ObservableField<String> keywords = new ObservableField<>();

    public final ObservableField<String> getKeywords() {
        return keywords;
    }

}
