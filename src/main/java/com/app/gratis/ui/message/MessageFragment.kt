/*
 * Shows the signed-in user's messages. On init it attaches a list adapter whose item taps open a
 * detail screen, then loads the cloud "User" object keyed by the stored user id and calls its
 * "getMessages" method. A successful result is stored on the view model and copied into a local
 * buffer that feeds the adapter and switches between the empty view and the content view. The view
 * model's selected flag is set true before the request and cleared on success or on either error
 * path.
 */
package com.app.gratis.ui.message

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.app.gratis.core.AppConfig
import com.app.gratis.core.BaseFragment
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterResponse.GetMessagesResponse
import com.app.gratis.service.retterResponse.MessagesItem
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.extensions.setSafeClickListener
import com.app.gratis.utils.extensions.showToast
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import databinding.FragmentMessageBinding

class MessageFragment : BaseFragment<FragmentMessageBinding, MessageViewModel>(MessageViewModel::class.java) {

    /**
     * Rebuilt on every fetch, since getData clears it first, so reloading never duplicates
     * entries.
     */
    private val messages = mutableListOf<MessagesItem>()

    override fun getLayoutId(): Int = R.layout.fragment_message

    override fun onInit(savedInstanceState: Bundle?) {
        getBinding()?.messageList?.apply {
            // The callback receives the tapped item and passes it as the argument of the detail
            // navigation.
            adapter = MessageAdapter {
                findNavController().navigate(
                    MessageFragmentDirections.actionToDetail(
                        it
                    )
                )
            }
        }
        // The adapter must already be set here, because onMessagesResponse casts the list's
        // adapter to MessageAdapter.
        getData()
        setListener()
    }

    override fun resetDashboardSearch() {
        (activity as DashboardActivity).setToolbarTitle("Mesajlarım")
    }

    private fun getData() {
        messages.clear()
        viewModel.selected.set(true)
        // The first callback runs once the object is obtained; the second handles failure to
        // obtain it. Both error paths clear selected and toast the error text.
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                "User",
                viewModel.pref.getString(PreferenceKeys.userIdKey(), ""),
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                null,
                AppConfig.CULTURE
            ),
            { obj ->
                obj.call<GetMessagesResponse>(RioCallMethodOptions("getMessages"),
                    onSuccess = { response ->
                        viewModel.message.set(response.body)
                        onMessagesResponse(response.body)
                    },
                    onError = { error ->
                        getBinding()?.viewModel?.selected?.set(false)
                        showToast(context, error.toString())
                    })
            },
            { error ->
                getBinding()?.viewModel?.selected?.set(false)
                showToast(context, error.toString())
            })
    }

    private fun setListener() {
        // Both buttons open the same support destination.
        getBinding()?.helpButton?.setSafeClickListener {
            findNavController().navigate(MessageFragmentDirections.actionOpenSupport())
        }

        getBinding()?.loginButton?.setSafeClickListener {
            findNavController().navigate(MessageFragmentDirections.actionOpenSupport())
        }
    }

    private fun onMessagesResponse(model: GetMessagesResponse?) {
        // Null entries are skipped, and a null model or list leaves the buffer empty. The adapter
        // receives a copy of the buffer made by toList.
        model?.messages?.forEach {
            if (it != null) messages.add(it)
        }
        (getBinding()?.messageList?.adapter as MessageAdapter).submitList(messages.toList())
        viewModel.selected.set(false)
        // True when there are no messages: with zero items, emptyView is shown and contentView is
        // hidden.
        val isHiddenEmptyView = messages.size == 0
        getBinding()?.emptyView?.visibility =
            if (isHiddenEmptyView) View.VISIBLE else View.GONE
        getBinding()?.contentView?.visibility =
            if (isHiddenEmptyView) View.GONE else View.VISIBLE
    }
}
