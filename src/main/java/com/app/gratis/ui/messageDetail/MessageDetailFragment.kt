/*
 * Shows one message, passed in through navigation arguments, in a list backed by
 * MessageDetailAdapter, and sets the dashboard toolbar title when the base fragment asks for it.
 */
package com.app.gratis.ui.messageDetail

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.app.gratis.core.BaseViewModelFragment
import com.app.gratis.service.retterResponse.MessagesItem
import com.app.gratis.ui.dashboard.DashboardActivity
import com.selvovo.android.R
import databinding.FragmentMessageDetailBinding2

class MessageDetailFragment :
    BaseViewModelFragment<FragmentMessageDetailBinding2, MessageDetailViewModel>(MessageDetailViewModel::class.java) {

    private val args by navArgs<MessageDetailFragmentArgs>()

    override fun getLayoutId(): Int = R.layout.fragment_message_detail

    /**
     * The host activity must be DashboardActivity, or this cast fails.
     */
    override fun resetDashboardSearch() {
        (activity as DashboardActivity).setToolbarTitle("Mesaj Detayı")
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setupAdapter()
    }

    private fun setupAdapter() {
        val list = mutableListOf<MessagesItem>()
        // The list always has exactly one entry, the message from the arguments.
        list.add(args.message)
        // Item clicks have no action on this screen
        binding?.recyclerView?.adapter = MessageDetailAdapter {
        }
        (binding?.recyclerView?.adapter as MessageDetailAdapter).submitList(list)
    }

}
