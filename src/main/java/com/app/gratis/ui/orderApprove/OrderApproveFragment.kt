/*
 * Shows the order-approved screen. On init it stores the order id in the view model, sends
 * purchase analytics for the order passed in the arguments, wires the done button back to the
 * dashboard, and loads an app message from the local database into the view model. Both database
 * reads run in lifecycleScope coroutines, so they are cancelled when the fragment's lifecycle
 * ends.
 */
package com.app.gratis.ui.orderApprove

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.app.gratis.analytics.AnalyticsModel
import com.app.gratis.core.ArgumentKeys
import com.app.gratis.core.BaseViewModelFragment
import com.app.gratis.core.BundleKeys
import com.app.gratis.service.retterResponse.OrdersItem
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.extensions.setOnSafeClickListener
import com.selvovo.android.R
import databinding.FragmentOrderApprovedBinding2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderApproveFragment :
    BaseViewModelFragment<FragmentOrderApprovedBinding2, OrderApproveViewModel>(OrderApproveViewModel::class.java) {

    override fun getLayoutId(): Int = R.layout.fragment_order_approved

    override fun resetDashboardSearch() =
        (activity as DashboardActivity).setToolbarTitle("")

    override fun onInit(savedInstanceState: Bundle?) {
        // This is set before sendPurchaseEvent because that coroutine reads remark as the order
        // id; with no arguments or no key it stays null.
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

    private fun sendPurchaseEvent(order: OrdersItem?) {
        lifecycleScope.launch {
            val user = viewModel.localDatabase.getProfileFlow().getUser()
            launch(Dispatchers.Main) {
                sendPurchase(order, viewModel.remark.get() as String?)
                val analyticsItems = arrayListOf<AnalyticsModel>()
                order?.items?.forEach { analyticsItems.add(AnalyticsModel(it)) }
                // A null order, totalPrice or priceAfterPromotions sends a null amount; the same
                // amount is reused for the revenue event below.
                analytics.sendPurchase(analyticsItems, (order?.totalPrice?.priceAfterPromotions?.div(100))?.toDouble())
                // Revenue is sent only for a loaded user whose isMember is true; a null user skips
                // it.
                if (user?.isMember == true) {
                    analytics.sendPurchaseRevenue(analyticsItems, (order?.totalPrice?.priceAfterPromotions?.div(100))?.toDouble())
                }
                analytics.sendPurchaseOrder(analyticsItems, viewModel.remark.get())
            }
        }
    }
}
