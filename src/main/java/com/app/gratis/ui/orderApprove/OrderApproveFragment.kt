package com.app.gratis.ui.orderApprove

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.app.gratis.core.ArgumentKeys
import com.app.gratis.core.BaseViewModelFragment
import com.app.gratis.core.BundleKeys
import com.app.gratis.service.retterResponse.OrdersItem
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.extensions.setOnSafeClickListener
import com.selvovo.android.R
import databinding.FragmentOrderApprovedBinding2
import kotlinx.coroutines.launch

class OrderApproveFragment :
    BaseViewModelFragment<FragmentOrderApprovedBinding2, OrderApproveViewModel>(OrderApproveViewModel::class.java) {

    override fun getLayoutId(): Int = R.layout.fragment_order_approved

    override fun resetDashboardSearch() =
        (activity as DashboardActivity).setToolbarTitle("")

    override fun onInit(savedInstanceState: Bundle?) {
        // Must run before sendPurchaseEvent, which reads the remark when the events are sent.
        viewModel.remark.set(arguments?.getString(BundleKeys.getOrderIdKey()))
        sendPurchaseEvent(arguments?.getParcelable(ArgumentKeys.getOrderKey()))
        setupButton()
        fetchAppMessage()
    }

    private fun fetchAppMessage() {
        lifecycleScope.launch {
            viewModel.approval.set(viewModel.appDatabase.getAppMessageDao().getMessage())
        }
    }

    private fun setupButton() {
        binding?.doneButton?.setOnSafeClickListener {
            navigateAway()
        }
    }

    private fun navigateAway() {
        val directions = OrderApproveFragmentDirections.actionOrderApproveToDashboard(true)
        findNavController().navigate(directions)
    }

    /**
     * The purchase event: the order's items, its total (in hundredths) and its number (the
     * remark); BaseFragment.sendPurchase reads the member's profile for it. Nothing is sent
     * without an order.
     */
    private fun sendPurchaseEvent(order: OrdersItem?) {
        sendPurchase(order, viewModel.remark.get() as String?)
    }
}
