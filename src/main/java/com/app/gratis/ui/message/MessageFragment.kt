package com.app.gratis.ui.message

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.app.gratis.core.AppConfig
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterResponse.GetMessagesResponse
import com.app.gratis.service.retterResponse.MessagesItem
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.extensions.setSafeClickListener
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import databinding.MessageFragmentBinding

class MessageFragment : BaseFragment2<MessageViewModel>(MessageViewModel::class.java) {

    private val messages = mutableListOf<MessagesItem>()

    override fun getLayoutId(): Int = R.layout.fragment_message

    override fun onInit(savedInstanceState: Bundle?) {
        getBinding<MessageFragmentBinding>()?.messageList?.apply {
            adapter = MessageAdapter {
                findNavController().navigate(
                    MessageFragmentDirections.actionToDetail(
                        it
                    )
                )
            }
        }
        getData()
        setListener()
    }

    override fun setActivityTitle() {
        (activity as DashboardActivity).setToolbarTitle("Mesajlarım")
    }

    private fun getData() {
        // onMessagesResponse appends to this list, so it is cleared first to keep repeated loads
        // from duplicating messages.
        messages.clear()
        // The flag stays true until the response is handled or either request fails; all three
        // paths set it back to false.
        viewModel.selected.set(true)
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                "User",
                viewModel.pref.getString(PreferenceKeys.userIdKey, ""),
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                null,
                AppConfig.cloudKey
            ),
            { obj ->
                obj.call<GetMessagesResponse>(RioCallMethodOptions("getMessages"),
                    onSuccess = { response ->
                        viewModel.message.set(response.body)
                        onMessagesResponse(response.body)
                    },
                    onError = { error ->
                        getBinding<MessageFragmentBinding>()?.viewModel?.selected?.set(false)
                        showToast(error.toString())
                    })
            },
            { error ->
                getBinding<MessageFragmentBinding>()?.viewModel?.selected?.set(false)
                // This covers failure to get the cloud object; failure of the getMessages call is
                // handled separately above.
                showToast(error.toString())
            })
    }

    private fun setListener() {
        getBinding<MessageFragmentBinding>()?.helpButton?.setSafeClickListener {
            findNavController().navigate(MessageFragmentDirections.actionOpenSupport())
        }

        // Both buttons open the same support screen.
        getBinding<MessageFragmentBinding>()?.loginButton?.setSafeClickListener {
            findNavController().navigate(MessageFragmentDirections.actionOpenSupport())
        }
    }

    private fun onMessagesResponse(model: GetMessagesResponse?) {
        model?.messages?.forEach {
            messages.add(it)
        }
        (getBinding<MessageFragmentBinding>()?.messageList?.adapter as MessageAdapter).setItems(messages)
        viewModel.selected.set(false)
        // True when no messages arrived, including a null body: then the empty view is shown and
        // the content hidden.
        val isHiddenEmptyView = messages.size == 0
        getBinding<MessageFragmentBinding>()?.emptyView?.visibility =
            if (isHiddenEmptyView) View.VISIBLE else View.GONE
        getBinding<MessageFragmentBinding>()?.contentView?.visibility =
            if (isHiddenEmptyView) View.GONE else View.VISIBLE
    }
}
