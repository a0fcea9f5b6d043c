/*
 * Per-row help topic holder with one untyped observable that starts null; readers cast whatever
 * value was set.
 */
package com.app.gratis.ui.helpAndSupport;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class HelpAndSupportAdapterViewModel extends BaseViewModel {

    private ObservableField topics = new ObservableField<>();

    public final ObservableField getTopics() {
        return topics;
    }

}
