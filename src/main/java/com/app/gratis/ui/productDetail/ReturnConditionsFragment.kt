/*
 * Supplies only its layout id to BaseFragment and reads no arguments.
 */
package com.app.gratis.ui.productDetail

import com.app.gratis.core.BaseFragment
import com.selvovo.android.R
import databinding.FragmentReturnConditionsBinding

/** Product page tab: the return conditions, the same for every product. */
class ReturnConditionsFragment :
    BaseFragment<FragmentReturnConditionsBinding, ReturnConditionsViewModel>(ReturnConditionsViewModel::class.java) {

    override fun getLayoutId(): Int = R.layout.fragment_return_conditions
}
