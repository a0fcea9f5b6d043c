/*
 * Per-row holder for a help topic's questions, using one untyped observable that is null until set
 * and read back with a cast.
 */
package com.app.gratis.ui.helpAndSupport;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class HelpAndSupportInnerAdapterViewModel extends BaseViewModel {

    private ObservableField questions = new ObservableField<>();

    public final ObservableField getQuestions() {
        return questions;
    }

}
