/*
 * Lets the user send a message about one of their orders by choosing a subject and an order and
 * filling in two text fields. On init, loadData fills the subject spinner and fetches the user's
 * orders through the cloud object keyed by the stored user id. The orders are kept in two parallel
 * lists, orderIds and orderNames. Opening the order spinner loads the names, and picking one
 * stores the matching id in orderNumber. The send button runs validateInput and then sendMessage,
 * which posts orderNumber, the subject type and both texts.
 */
package com.app.gratis.ui.message

import android.os.Bundle
import android.widget.Toast
import com.app.gratis.core.AppConfig
import com.app.gratis.core.BaseViewModelFragment
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterRequest.AddToCartRequest
import com.app.gratis.service.retterRequest.SendMessageRequest
import com.app.gratis.service.retterResponse.GetOrderResponse
import com.app.gratis.service.retterResponse.SendMessageResponse
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import com.jaredrummler.materialspinner.MaterialSpinner
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import databinding.FragmentSendMessageBinding2
import org.jetbrains.anko.alert
import org.jetbrains.anko.yesButton

class SendMessageFragment : BaseViewModelFragment<FragmentSendMessageBinding2, SendMessageViewModel>(SendMessageViewModel::class.java) {

    private var selectedIndex: Int = 0
    private val subjects = mutableListOf<String>()
    /**
     * Display labels for the order spinner, appended in the same step as orderIds, so one spinner
     * position indexes both lists alike.
     */
    private val orderNames = mutableListOf<String>()
    /** The order id (what the message is sent with) of each entry of orderNames. */
    private val orderIds = mutableListOf<String>()
    /**
     * Stays empty until the order spinner is filled or an order is picked, and validateInput
     * blocks sending while it is empty.
     */
    private var orderNumber = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_send_message
    }

    override fun onInit(savedInstanceState: Bundle?) {
        loadData()
        setupListeners()
    }

    override fun resetDashboardSearch() {
        (activity as DashboardActivity).setToolbarTitle("Mesaj Gönder")
    }

    private fun loadData() {
        // Loading stays visible until getOrders succeeds or either call fails, and each of those
        // paths calls hideLoading.
        showLoading()

        subjects.add("Bilgi almak istiyorum")
        subjects.add("Bir şikayetim var")

        binding?.subjectSpinner?.setItems(subjects)

        val request = AddToCartRequest()

        // getOrders is sent with an empty AddToCartRequest body; only orders with an id are kept,
        // listed by the order number the history shows.
        viewModel.rio.getCloudObject(SelraRenObjectOptions("User", viewModel.pref.getString(PreferenceKeys.userIdKey(), ""), null, null, null, null, null, null, true, null, AppConfig.CULTURE),
            { cloudObject ->
                cloudObject.call<GetOrderResponse>(RioCallMethodOptions(method = "getOrders", body = request),
                    onSuccess = { response ->
                        response.body?.orders?.forEach { order ->
                            order?.orderId?.let { orderId ->
                                orderIds.add(orderId)
                                // The label falls back to the id itself when gratisOrderId is
                                // null, so every kept order gets a label.
                                orderNames.add(order.gratisOrderId ?: orderId)
                            }
                        }

                        hideLoading()
                    },
                    onError = { error ->
                        hideLoading()
                        showError(error.toString())
                    })
            },
            { error ->
                hideLoading()
                showError(error.toString())
            })
    }

    private fun getSubjectType(): String {
        // first entry of the subject spinner is the information request
        if (binding?.subjectSpinner?.selectedIndex == 0) {
            return "info"
        }

        // Any other position maps to complaint, so the second entry, "Bir şikayetim var", gives
        // complaint.
        return "complaint"
    }

    private fun sendMessage() {
        // The sending flag and the disabled button block a second send while the request is in
        // flight. Both error paths below undo them, and the success case is left to
        // SendMessageSuccessHandler.
        viewModel.sending.set(true)
        binding?.sendButton?.isEnabled = false

        // Fields go in the order order id, subject type, targetName, messageText. The send button
        // calls validateInput first, so none of these is empty here.
        val sendMessageRequest = SendMessageRequest(orderNumber, getSubjectType(), viewModel.targetName.get(), viewModel.messageText.get())

        viewModel.rio.getCloudObject(SelraRenObjectOptions("User", viewModel.pref.getString(PreferenceKeys.userIdKey(), ""), null, null, null, null, null, null, true, null, AppConfig.CULTURE),
            { cloudObject ->
                cloudObject.call<SendMessageResponse>(RioCallMethodOptions(method = "sendMessage", body = sendMessageRequest),
                    onSuccess = SendMessageSuccessHandler(this),
                    onError = { error ->
                        binding?.viewModel?.sending?.set(false)
                        binding?.sendButton?.isEnabled = true
                        showError(error.toString())
                    })
            },
            { error ->
                binding?.viewModel?.sending?.set(false)
                binding?.sendButton?.isEnabled = true
                showError(error.toString())
            })
    }

    private fun setupListeners() {
        binding?.subjectSpinner?.setOnItemSelectedListener { _: MaterialSpinner, position: Int, _: Long, _: Any ->
            selectedIndex = position
        }

        // The spinner shows orderNames; the picked position gives the order's id.
        binding?.orderSpinner?.setOnItemSelectedListener { _: MaterialSpinner, position: Int, _: Long, _: Any ->
            orderNumber = orderIds[position]
        }

        binding?.sendButton?.setDebouncedClickListener {
            if (validateInput()) {
                sendMessage()
            }
        }

        // The spinner's items are set on click rather than when getOrders returns, so a click
        // before the response, or when no order had an id, finds orderNames empty.
        binding?.orderSpinner?.setDebouncedClickListener {
            if (orderNames.size == 0) {
                requireActivity().alert {
                    messageResource = R.string.no_order_found
                    yesButton { }
                }.show()
                binding?.orderSpinner?.collapse()
            } else {
                binding?.orderSpinner?.setItems(orderNames)
                // Defaulting to the first id means a send without an explicit pick uses the first
                // listed order.
                orderNumber = orderIds[0]
            }
        }
    }

    fun validateInput(): Boolean {
        var errorMessage = ""
        var ret = true

        // The checks run in this order and stop at the first failure, so with both texts empty
        // only the messageText error is shown.
        when {
            viewModel.messageText.get().isNullOrEmpty() -> {
                errorMessage = "Lütfen girilen konu alanını kontrol edin."
                ret = false
            }

            viewModel.targetName.get().isNullOrEmpty() -> {
                errorMessage = "Lütfen girilen detaylar alanını kontrol edin."
                ret = false
            }

            orderNumber.isEmpty() -> {
                errorMessage = "Lütfen sipariş numarası alanını kontrol edin."
                ret = false
            }
        }

        // The toast appears only when a check failed, and a valid form returns true without any
        // message.
        if (errorMessage.isNotEmpty()) {
            Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show()
        }

        return ret
    }
}
