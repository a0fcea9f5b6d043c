/*
 * Shows one FAQ entry: the item passed as a navigation argument goes into the view model, and the
 * dashboard toolbar title is set to the help text.
 */
package com.app.gratis.ui.helpAndSupport

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.app.gratis.core.BaseFragment
import com.app.gratis.ui.dashboard.DashboardActivity
import databinding.FragmentHelpAndSupportInnerBinding
import com.selvovo.android.R

class HelpAndSupportInnerFragment : BaseFragment<FragmentHelpAndSupportInnerBinding, HelpAndSupportViewModel>(HelpAndSupportViewModel::class.java) {
    private val args: HelpAndSupportInnerFragmentArgs by navArgs()
    override fun getLayoutId(): Int {
        return R.layout.fragment_help_and_support_inner
    }

    override fun onInit(savedInstanceState: Bundle?) {
        viewModel.item.set(args.item)
        resetDashboardSearch()
    }

    /**
     * The host must be DashboardActivity, because this cast throws in any other activity.
     */
    override fun resetDashboardSearch() {
        (activity as DashboardActivity).setToolbarTitle(getString(R.string.help_and_support))
    }
}
