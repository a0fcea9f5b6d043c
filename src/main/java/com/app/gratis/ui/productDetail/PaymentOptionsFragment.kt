/*
 * Supplies only its layout id. The binding and view model types are fixed by the BaseFragment type
 * arguments, and this tab reads no arguments.
 */
package com.app.gratis.ui.productDetail

import com.app.gratis.core.BaseFragment
import com.selvovo.android.R
import databinding.FragmentPaymentOptionsBinding

/** Product page tab: the ways to pay, the same for every product. */
class PaymentOptionsFragment :
    BaseFragment<FragmentPaymentOptionsBinding, PaymentOptionsViewModel>(PaymentOptionsViewModel::class.java) {

    override fun getLayoutId(): Int = R.layout.fragment_payment_options
}
