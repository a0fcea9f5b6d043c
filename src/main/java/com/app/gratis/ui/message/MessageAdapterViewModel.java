/*
 * Per-row message holder with one untyped observable that starts null; readers cast the value they
 * get.
 */
package com.app.gratis.ui.message;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class MessageAdapterViewModel extends BaseViewModel {

    private ObservableField messages = new ObservableField<>();

    public final ObservableField getMessages() {
        return messages;
    }

}
