/*
 * Shows FAQ categories fetched from a cloud CMS object in a list and opens a detail screen when
 * one is tapped. The view model's visible flag gates setup: when it is true, the adapter is
 * installed first and then data is requested, because the success callback casts the list's
 * current adapter to HelpAndSupportAdapter. Tapping an item sets the flag to false before
 * navigating, so a later onActivityCreated does no setup while the flag stays false.
 */
package com.app.gratis.ui.helpAndSupport

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import request.CloudQueryOptions
import request.CloudQueryRequest
import com.app.gratis.core.BaseViewModelFragment
import com.app.gratis.core.AppConfig
import com.app.gratis.service.retterResponse.faq.FaqResponse
import com.app.gratis.ui.dashboard.DashboardActivity
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.util.RioHttpMethod
import databinding.FragmentHelpAndSupportBinding2

class HelpAndSupportFragment : BaseViewModelFragment<FragmentHelpAndSupportBinding2, HelpAndSupportViewModel>(
    HelpAndSupportViewModel::class.java
) {
    override fun getLayoutId() = R.layout.fragment_help_and_support

    /**
     * Casts the host activity to DashboardActivity to set the toolbar title.
     */
    override fun resetDashboardSearch() {
        (activity as DashboardActivity).setToolbarTitle(getString(R.string.help_and_support))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A false or null flag skips both the adapter and the request.
        if (viewModel.visible.get() == true) {
            initAdapter()
            getData()
        }
    }

    private fun getData() {
        showLoading()
        val cloudQueryOptions =
            CloudQueryOptions(
                "faqModel",
                listOf(
                    "faqCategory {header order faqInnerItem { question answer order }}"
                )
            )
        val queryRequest = CloudQueryRequest(listOf(cloudQueryOptions))
        // Runs in two stages: first it obtains the CMS object, then it calls getContents with GET
        // and the query. A failure in either stage goes to showError. On success, the loading
        // indicator is hidden and the adapter gets the categories of the first faqTest entry, or
        // null if the body or faqTest is missing.
        viewModel.rio.getCloudObject(
            options = SelraRenObjectOptions(
                "CMS",
                "CMS",
                useLocal = true,
                culture = AppConfig.CULTURE
            ),
            { cloudObj ->
                cloudObj.call<FaqResponse>(
                    RioCallMethodOptions(
                        "getContents",
                        RioHttpMethod.GET,
                        queryRequest
                    ),
                    onSuccess = { response ->
                        hideLoading()
                        (binding?.recyclerView
                            ?.adapter as HelpAndSupportAdapter)
                            .submitList(response.body?.faqTest?.get(0)?.faqCategory)
                    }, onError = { error ->
                        showError(error.toString())
                    }
                )
            },
            { error ->
                showError(error.toString())
            }
        )
    }

    private fun initAdapter() {
        binding?.recyclerView?.adapter = HelpAndSupportAdapter(
            onItemClick = {
                viewModel.visible.set(false)
                findNavController().navigate(
                    HelpAndSupportFragmentDirections.actionHelpAndSupportToFaqDetail(
                        it
                    )
                )
            })
        // Holds back restoring the list's scroll state until items arrive from the request.
        binding?.recyclerView?.adapter?.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }
}
