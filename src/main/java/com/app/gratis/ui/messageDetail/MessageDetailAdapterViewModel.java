/*
 * Per-row reply holder for a message's detail list, using one untyped observable that is null
 * until set.
 */
package com.app.gratis.ui.messageDetail;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class MessageDetailAdapterViewModel extends BaseViewModel {

    private ObservableField replies = new ObservableField<>();

    public final ObservableField getReplies() {
        return replies;
    }
}
