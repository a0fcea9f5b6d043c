/*
 * Holds no state of its own; its only constructor is public and empty.
 */
package com.app.gratis.ui.productDetail;

import com.app.gratis.core.BaseViewModel;

public final class PaymentOptionsViewModel extends BaseViewModel {

    public PaymentOptionsViewModel() {
    }

}
