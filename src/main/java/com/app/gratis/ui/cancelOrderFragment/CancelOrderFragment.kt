package com.app.gratis.ui.cancelOrderFragment

import android.os.Bundle
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.app.gratis.core.AppConfig
import com.app.gratis.core.ItemActions
import com.app.gratis.service.retterRequest.order.ReturnOrderItem
import com.app.gratis.service.retterRequest.order.ReturnOrderRequest
import com.app.gratis.service.retterResponse.orderDetail.ItemsItem
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.extensions.setSafeOnClickListener
import com.selvovo.android.R
import com.selradex.rio.cloud.SelraRenObjectOptions
import databinding.FragmentCancelOrderBinding

class CancelOrderFragment : BaseFragment2<FragmentCancelOrderBinding, CancelOrderViewModel>(CancelOrderViewModel::class.java) {
    private val args: CancelOrderFragmentArgs by navArgs()
    private val returnItems = arrayListOf<ItemsItem?>()
    override fun getLayoutId(): Int = R.layout.fragment_cancel_order

    override fun onViewReady(savedInstanceState: Bundle?) {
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
        val items = adapter.currentList.filter { it?.isSelected == true }

        if (items.isEmpty()) {
            Toast.makeText(requireActivity(), "Lütfen iptal etmek istediğiniz ürünü seçin.", Toast.LENGTH_SHORT).show()
            return
        } else {
            // Selected rows are matched back to reason by productId, so the request carries
            // reason's returnQuantity, not the row's. Rows with no match are left out.
            val cancelItems = items.mapNotNull { cancelItem ->
                viewModel.reason.get()?.items?.find { it?.productId == cancelItem?.productId }
            }

            val itemData = cancelItems.map {
                ReturnOrderItem(
                    it.sku ?: viewModel.reason.get()?.items?.firstOrNull()?.cancelEntities?.firstOrNull()?.displayKey,
                    args.consignmentId,
                    it.returnQuantity,
                    it.productId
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
                    AppConfig.cloudKey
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
        val items = adapter.currentList.filter { it?.isSelected == true }
        var selectedItemList = arrayListOf<ItemsItem>()

        if (items.isEmpty()) {
            Toast.makeText(requireActivity(), "Lütfen iade edilecek ürünü seçin", Toast.LENGTH_SHORT).show()
            return
        } else {
            showLoading()
            items.forEach { selectedItem ->
                viewModel.reason.get()?.items?.find { it?.productId == selectedItem?.productId }?.let {
                    // The copies are marked selected before they go to the return callback.
                    selectedItemList.add(it.copy(isSelected = true))
                }
            }

            val returnOrderItems = selectedItemList.map {
                ReturnOrderItem(
                    sku = it.sku ?: viewModel.reason.get()?.items?.firstOrNull()?.cancelEntities?.firstOrNull()?.displayKey,
                    consignmentId = args.consignmentId,
                    quantity = it.returnQuantity,
                    productId = it.productId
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
                    AppConfig.cloudKey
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
                ItemActions.selectCode -> {
                    // The select action uses quantity as an index into the first item's
                    // cancelEntities and stores that entity's displayKey as the row's sku. A null
                    // quantity means index 0.
                    model?.sku = viewModel.reason.get()?.items?.firstOrNull()?.cancelEntities?.get(quantity?.toInt() ?: 0)?.displayKey
                }
                ItemActions.addCode -> {
                    // The add action keeps only items of type "product" and sets the matching
                    // one's returnQuantity to quantity plus one, so 2 gives 3. Items of other
                    // types are dropped from reason.
                    val modifiedList = viewModel.reason.get()?.items?.filter { it?.type == "product" }?.map { item ->
                        if (item?.productId == model?.productId) {
                            item?.copy(returnQuantity = quantity?.toInt()?.plus(1))
                        } else {
                            item
                        }
                    }.orEmpty()

                    // reason is replaced as a whole, so a later submit reads the new
                    // returnQuantity.
                    val updatedReason = viewModel.reason.get()?.copy(items = modifiedList)
                    viewModel.reason.set(updatedReason)
                }
            }
        }

        viewModel.reason.get()?.consignments?.find { it?.id == args.consignmentId }?.items?.forEach { item ->
            // Items with nothing left to cancel or return are not listed
            if (item?.quantity?.minus(item.cancelledQuantity ?: 0)?.minus(item.returnedQuantity ?: 0) == 0) {
                return@forEach
            }

            // The listed quantity is what is still open: ordered 5, cancelled 2, returned 1 gives
            // 2. The row is a copy of the order item with the same productId, and is null when
            // none matches.
            returnItems.add(viewModel.reason.get()?.items?.find { it?.productId == item?.productId }?.copy(quantity = item?.quantity?.minus(item.cancelledQuantity ?: 0)?.minus(item.returnedQuantity ?: 0)))
        }
        val adapter = binding?.orderCancelRec?.adapter as CancelOrderAdapter
        adapter.updateItems(returnItems)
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
            val action = CheckoutAddressFragmentArgs.toAddressSelect()
            findNavController().navigate(action)
        }
    }

    override fun onViewDestroyed() {}

}
