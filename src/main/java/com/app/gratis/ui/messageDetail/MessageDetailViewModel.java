/*
 * Holds one untyped read flag that starts false; because it is raw, it accepts whatever value is
 * set later.
 */
package com.app.gratis.ui.messageDetail;

import androidx.databinding.ObservableField;

import com.app.gratis.core.BaseViewModel;

public final class MessageDetailViewModel extends BaseViewModel {

    private ObservableField read = new ObservableField<>(false);

    public final ObservableField getRead() {
        return read;
    }

}
