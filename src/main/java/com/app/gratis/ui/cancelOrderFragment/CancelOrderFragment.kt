package com.app.gratis.ui.cancelOrderFragment

import android.os.Bundle
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.app.gratis.core.AppConfig
import com.app.gratis.core.BaseFragment
import com.app.gratis.core.SelectionType
import com.app.gratis.service.retterRequest.order.ReturnOrderItem
import com.app.gratis.service.retterRequest.order.ReturnOrderRequest
import com.app.gratis.service.retterResponse.orderDetail.ItemsItem
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.extensions.setSafeOnClickListener
import com.selvovo.android.R
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.app.gratis.service.retterResponse.ReturnOrderResponse
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.util.RioHttpMethod
import databinding.FragmentCancelOrderBinding2

class CancelOrderFragment : BaseFragment<FragmentCancelOrderBinding2, CancelOrderViewModel>(CancelOrderViewModel::class.java) {
    private val args: CancelOrderFragmentArgs by navArgs()
    private val returnItems = arrayListOf<ItemsItem?>()
    override fun getLayoutId(): Int = R.layout.fragment_cancel_order

    override fun onInit(savedInstanceState: Bundle?) {
        // returnItems outlives the view, so it is cleared to stop rows being added twice when the
        // view is created again.
        returnItems.clear()
        viewModel.loading.set(args.orderDetail?.canPartialCancel)
        viewModel.reason.set(args.orderDetail)
        setupRecyclerView()
        setupListeners()
        updateTexts()
    }

    private fun submitCancel() {
        showLoading()
        val adapter = binding?.orderCancelRec?.adapter as CancelOrderAdapter
        val items = adapter.currentList.filter { it?.isChecked == true }

        if (items.isEmpty()) {
            Toast.makeText(requireActivity(), "Lütfen iptal etmek istediğiniz ürünü seçin.", Toast.LENGTH_SHORT).show()
            hideLoading()
            return
        } else {
            // Selected rows are matched back to reason by id, so the request carries
            // reason's quantityToReturn, not the row's. Rows with no match are left out.
            val cancelItems = items.mapNotNull { cancelItem ->
                viewModel.reason.get()?.items?.find { it?.id == cancelItem?.id }
            }

            val itemData = cancelItems.map {
                ReturnOrderItem(
                    it.returnReason ?: viewModel.reason.get()?.items?.firstOrNull()?.reasonItem?.firstOrNull()?.displayKey,
                    args.consignmentId,
                    it.quantityToReturn,
                    it.id
                )
            }

            val cancelOrder = ReturnOrderRequest(itemData)
            // The "Order" cloud object is opened by orderId, and the cancel request is sent from
            // the success callback.
            viewModel.rio.getCloudObject(
                options = SelraRenObjectOptions(
                    "Order",
                    viewModel.reason.get()?.orderId,
                    null, null, null, null, null, null,
                    true,
                    null,
                    AppConfig.CULTURE
                ),
                onSuccess = cancelCallback(cancelOrder, this),
                onError = {
                    showError(it.toString())
                    hideLoading()
                }
            )
        }
    }

    private fun submitReturn() {
        val adapter = binding?.orderCancelRec?.adapter as CancelOrderAdapter
        val items = adapter.currentList.filter { it?.isChecked == true }
        var selectedItemList = arrayListOf<ItemsItem>()

        if (items.isEmpty()) {
            Toast.makeText(requireActivity(), "Lütfen iade edilecek ürünü seçin", Toast.LENGTH_SHORT).show()
            return
        } else {
            showLoading()
            items.forEach { selectedItem ->
                viewModel.reason.get()?.items?.find { it?.id == selectedItem?.id }?.let {
                    // The copies are marked selected before they go to the return callback.
                    selectedItemList.add(it.copy(isChecked = true))
                }
            }

            val returnOrderItems = selectedItemList.map {
                ReturnOrderItem(
                    reason = it.returnReason ?: viewModel.reason.get()?.items?.firstOrNull()?.reasonItem?.firstOrNull()?.displayKey,
                    consignmentId = args.consignmentId,
                    qty = it.quantityToReturn,
                    id = it.id
                )
            }

            val returnOrderRequest = ReturnOrderRequest(returnOrderItems)
            viewModel.rio.getCloudObject(
                options = SelraRenObjectOptions(
                    "Order",
                    viewModel.reason.get()?.orderId,
                    null, null, null, null, null, null,
                    true,
                    null,
                    AppConfig.CULTURE
                ),
                onSuccess = returnCallback(returnOrderRequest, this, selectedItemList),
                onError = {
                    showError(it.toString())
                    hideLoading()
                }
            )
        }
    }

    private fun setupRecyclerView() {
        binding?.orderCancelRec?.adapter = CancelOrderAdapter { model, quantity, actionCode ->
            when (actionCode) {
                SelectionType.reason() -> {
                    // The select action uses quantity as an index into the first item's
                    // reasonItem and stores that entity's displayKey as the returnReason of the
                    // order item with the row's id, which submit reads. A null quantity means
                    // index 0.
                    viewModel.reason.get()?.items?.find { it?.id == model?.id }?.returnReason = viewModel.reason.get()?.items?.firstOrNull()?.reasonItem?.get(quantity?.toInt() ?: 0)?.displayKey
                }
                SelectionType.quantity() -> {
                    // The add action keeps only items of type "product" and sets the matching
                    // one's quantityToReturn to quantity plus one, so 2 gives 3. Items of other
                    // types are dropped from reason.
                    val modifiedList = viewModel.reason.get()?.items?.filter { it?.itemType == "product" }?.map { item ->
                        if (item?.id == model?.id) {
                            item?.copy(quantityToReturn = quantity?.toInt()?.plus(1))
                        } else {
                            item
                        }
                    }.orEmpty()

                    // reason is replaced as a whole, so a later submit reads the new
                    // quantityToReturn.
                    val updatedReason = viewModel.reason.get()?.copy(items = modifiedList)
                    viewModel.reason.set(updatedReason)
                }
            }
        }

        viewModel.reason.get()?.consignments?.find { it?.id == args.consignmentId }?.items?.forEach { item ->
            // Items with nothing left to cancel or return are not listed
            if (item?.qty?.minus(item.cancelledQty ?: 0)?.minus(item.returnedQty ?: 0) == 0) {
                return@forEach
            }

            // The listed quantity is what is still open: ordered 5, cancelled 2, returned 1 gives
            // 2. The row is a copy of the order item with the same id, and is null when
            // none matches.
            returnItems.add(viewModel.reason.get()?.items?.find { it?.id == item?.id }?.copy(qty = item?.qty?.minus(item.cancelledQty ?: 0)?.minus(item.returnedQty ?: 0)))
        }
        val adapter = binding?.orderCancelRec?.adapter as CancelOrderAdapter
        adapter.updateItems(returnItems.filterNotNull())
    }

    private fun updateTexts() {
        // loading holds canPartialCancel from the arguments. True gives the cancel texts, and
        // false or null gives the return texts.
        if (viewModel.loading.get() == true) {
            (getActivity() as DashboardActivity).setToolbarTitle("Sipariş İptal")
            viewModel.comment.set("")
            viewModel.description.set("İptal Koşulları Neler?")
            viewModel.remark.set(getString(R.string.cancel_request))
            viewModel.note.set(getString(R.string.cancel_info))
        } else {
            (getActivity() as DashboardActivity).setToolbarTitle("Sipariş İade")
            viewModel.comment.set("İade etmek istediğiniz ürünleri seçiniz:")
            viewModel.description.set("İade Koşulları Neler?")
            viewModel.remark.set(getString(R.string.return_request))
            viewModel.note.set(getString(R.string.return_info))
        }
    }

    private fun setupListeners() {
        binding?.submitButton?.setSafeOnClickListener {
            // The consignment's canReturn flag picks the flow: true returns, anything else
            // cancels.
            if (args.orderDetail?.consignments?.find { it?.id == args.consignmentId }?.canReturn == true) {
                submitReturn()
            } else {
                submitCancel()
            }
        }

        binding?.addressButton?.setSafeOnClickListener {
            val action = CancelOrderFragmentDirections.toAddressSelect()
            findNavController().navigate(action)
        }
    }

    fun onViewDestroyed() {}

    /** Sends the cancel request through the order's cloud object; the order goes back to its detail. */
    private fun cancelCallback(request: ReturnOrderRequest, fragment: CancelOrderFragment): (SelraRenObject) -> Unit = { cloudObj ->
        cloudObj.call<ReturnOrderResponse>(
            RioCallMethodOptions("receiveReturnRequest", RioHttpMethod.POST, request),
            onSuccess = CancelOrderSuccessListener(fragment),
            onError = { CancelOrderErrorListener(fragment)(it as? Throwable) }
        )
    }

    /** Sends the return request for [items] through the order's cloud object. */
    private fun returnCallback(request: ReturnOrderRequest, fragment: CancelOrderFragment, items: List<ItemsItem>): (SelraRenObject) -> Unit =
        ReturnRequestCallback(request, fragment, items)

    /** The return request was taken: the approval page lists the returned items, each with the quantity returned. */
    class ClickReturnSuccess(private val fragment: CancelOrderFragment, private val items: List<ItemsItem>?) : (ReturnOrderResponse?) -> Unit {
        override fun invoke(response: ReturnOrderResponse?) {
            fragment.hideLoading()
            val order = fragment.viewModel.reason.get()?.copy(items = items?.map { it.copy(qty = it.quantityToReturn) })
            fragment.findNavController().navigate(CancelOrderFragmentDirections.toReturnApproved(order))
        }
    }

    class ClickReturnError(private val fragment: CancelOrderFragment) : (Throwable?) -> Unit {
        override fun invoke(error: Throwable?) {
            fragment.hideLoading()
            fragment.showError(error.toString())
        }
    }

}
