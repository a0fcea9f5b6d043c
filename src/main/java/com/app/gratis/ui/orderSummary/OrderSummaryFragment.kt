/*
 * Shows one order's summary. It loads the order by its navigation key from a remote Order object,
 * merges each consignment's items with the order's full item list, and lists only items that still
 * have units left, alongside a separate list of returns. getOrderDetail stores the response in the
 * view model's orderDetail, and every later step reads the order from there, so they assume the
 * load has finished: both adapters, return reasons, the sales contract, cancellation and the
 * invoice. Row actions from the consignment adapter route to product detail, cancel-or-return,
 * support, tracking or invoice download. An invoice download registers a completion receiver and
 * polls DownloadManager until success opens the PDF or failure shows a toast, and onStop
 * unregisters the receiver.
 */
package com.app.gratis.ui.orderSummary

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.app.gratis.core.AppConfig
import com.app.gratis.core.AppConstants
import com.app.gratis.core.BaseFragment
import com.app.gratis.core.cancelInfoAction
import com.app.gratis.core.cancelOrReturnAction
import com.app.gratis.core.detailAction
import com.app.gratis.core.downloadInvoiceAction
import com.app.gratis.core.storageRequestCode
import com.app.gratis.core.trackingAction
import com.app.gratis.core.BundleKeys
import com.app.gratis.core.DefaultValues
import com.app.gratis.core.ItemStatusCodes
import com.app.gratis.core.PermissionCodes
import com.app.gratis.db.entities.OrderCancelEntity
import com.app.gratis.service.retterResponse.SaleContratResponse
import com.app.gratis.service.retterResponse.orderDetail.ConsignmentsItem
import com.app.gratis.service.retterResponse.orderDetail.GetOrderDetailResponse
import com.app.gratis.service.retterResponse.orderDetail.ItemsItem
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.webview.WebViewActivity
import com.app.gratis.utils.extensions.setSafeClickListener
import com.download.library.DownloadImpl
import com.download.library.DownloadListenerAdapter
import com.download.library.Extra
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selvovo.android.R
import databinding.FragmentOrderSummaryBinding2
import logging.AppLog

import java.io.File
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderSummaryFragment : BaseFragment<FragmentOrderSummaryBinding2, OrderSummaryViewModel>(
    OrderSummaryViewModel::class.java
) {
    /**
     * Navigation arguments; only orderKey is read, to choose the order that getOrderDetail loads.
     */
    val args: OrderSummaryFragmentArgs by navArgs()
    /**
     * Raw consignments from the last getOrder response, cleared before each load;
     * buildConsignments reads them and never writes back.
     */
    val consignmentList: MutableList<ConsignmentsItem?> = ArrayList()
    /**
     * Set true only once handleInvoiceDownload registers downloadReceiver; onStop unregisters only
     * while it is set, then clears it.
     */
    private var arePermissionDenied = false
    /**
     * Id that DownloadManager.enqueue returned for the latest invoice; the poll loop and the
     * receiver match on it, and it stays zero until a download starts.
     */
    private var downloadID: Long = 0

    /**
     * The consignment adapter is set before loading because buildConsignments later casts
     * rvConsignments' adapter to OrderConsignmentListAdapter. The callback dispatches on the
     * action code, and a code matching none of the five branches does nothing.
     */
    override fun onInit(bundle: Bundle?) {
        getBinding()?.rvConsignments?.setAdapter(OrderConsignmentListAdapter { item, actionCode ->
            if (actionCode == AppConstants.detailAction()) {
                // Opens product detail for the consignment's first item only; with no items the
                // first id argument falls back to an empty string while the second stays null.
                findNavController().navigate(
                    OrderSummaryDirections.toProductDetail(
                        item.items?.firstOrNull()?.id ?: "",
                        item.items?.firstOrNull()?.id,
                        "",
                        "0",
                        true,
                    )
                )
            } else if (actionCode == AppConstants.cancelOrReturnAction()) {
                // Returnable and partially cancellable consignments both go to the
                // cancel-or-return screen with the whole order and this consignment's id; only
                // when neither flag is true does the full-order cancel confirmation appear, and a
                // null flag counts as false. canPartialCancel here is the order-level value copied
                // in by buildConsignments.
                if (item.canReturn == true) {
                    findNavController().navigate(
                        OrderSummaryDirections.toCancelOrReturn(
                            getViewModel().orderDetail.get(),
                            item.id
                        )
                    )
                } else if (item.canPartialCancel == true) {
                    findNavController().navigate(
                        OrderSummaryDirections.toCancelOrReturn(
                            getViewModel().orderDetail.get(),
                            item.id
                        )
                    )
                } else {
                    showCancelDialog()
                }
            } else if (actionCode == AppConstants.cancelInfoAction()) {
                findNavController().navigate(
                    OrderSummaryDirections.toSupport()
                )
            } else if (actionCode == AppConstants.trackingAction()) {
                openWebView(item.trackingUrl)
            } else if (actionCode == AppConstants.downloadInvoiceAction()) {
                // A missing invoice URL becomes an empty string, which handleInvoiceDownload
                // ignores.
                handleInvoiceDownload(item.invoiceUrl ?: "")
            }
        })
        // Listeners are attached while the load is still running, but each one reads orderDetail
        // at click time, not here.
        getOrderDetail()
        setListener()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_summary
    }

    /**
     * Assumes the host is DashboardActivity; the cast throws for any other activity.
     */
    fun setupToolbar() {
        (activity as DashboardActivity).setToolbarTitle(getString(R.string.order_summary))
    }

    /**
     * A fragment shown again through a hide/show transaction doesn't recreate its view, so the
     * toolbar title is restored on every unhide.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setupToolbar()
        }
    }

    private fun setListener() {
        getBinding()?.tvSalesContract?.setSafeClickListener {
            // The contract text is fetched only once. After getSalesContract caches it in the view
            // model, later taps navigate straight from the cache, and null or empty text triggers
            // a new fetch.
            if (getViewModel().salesContract.get()?.mesafelisatis.isNullOrEmpty()) {
                getSalesContract()
            } else {
                val navAction = OrderSummaryDirections
                    .toSalesContract(getViewModel().salesContract.get()?.mesafelisatis)
                findNavController().navigate(
                    navAction
                )
            }
        }
        getBinding()?.tvInvoice?.setSafeClickListener {
            // Below API 33 the invoice view needs WRITE_EXTERNAL_STORAGE. When it is missing, the
            // request is made and onRequestPermissionsResult opens the invoice on grant.
            if (hasWritePermission()) {
                openInvoiceWebView()
            } else {
                requestStoragePermission()
            }
        }

        getBinding()?.tvSupport?.setSafeClickListener {
            val action = OrderSummaryDirections.toSupport()
            findNavController().navigate(action)
        }
    }

    /**
     * Must finish before anything that reads orderDetail runs.
     */
    private fun getOrderDetail() {
        showLoading()
        // Clearing first keeps a reload from appending the same consignments twice.
        consignmentList.clear()
        val rio = getViewModel().rio;
        // Positional options with the Order class, this order's key, a true flag and the app
        // culture; the sales contract and cancel calls build the same shape with orderId.
        val options = SelraRenObjectOptions("Order",
            args.orderKey,
            null,
            null,
            null,
            null,
            null,
            null,
            true,
            null,
            AppConfig.CULTURE)

        // Two-stage call: first resolve the cloud object, then invoke its getOrder method. Each
        // stage has its own error callback that shows the error and hides the loader.
        rio.getCloudObject(options, { cloudObj ->
            val options = RioCallMethodOptions("getOrder")
            // On success the order is stored before initReturnAdapter, buildConsignments and
            // setReturnReason run, since all three read orderDetail rather than the response; the
            // loader hides only after both lists are filled.
            cloudObj.call<GetOrderDetailResponse>(
                options,
                onSuccess = { response ->
                    getViewModel().orderDetail.set(response.body)
                    response.body?.consignments?.let { consignmentList.addAll(it) }
                    initReturnAdapter()
                    buildConsignments()
                    setReturnReason()
                    hideLoading()
                },
                onError = { error ->
                    showError(error.toString())
                    hideLoading()
                },
            )
        }, { error ->
            showError(error.toString())

            hideLoading()
        })
    }

    /**
     * Needs a loaded order because it addresses the object by orderDetail's orderId. It shows no
     * loader of its own, though its error paths call hideLoading.
     */
    private fun getSalesContract() {
        val rio = getViewModel().rio;

        val options = SelraRenObjectOptions("Order",
            getViewModel().orderDetail.get()?.orderId,
            null,
            null,
            null,
            null,
            null,
            null,
            true,
            null,
            AppConfig.CULTURE)

        rio.getCloudObject(options, { cloudObj ->
            val options = RioCallMethodOptions("getSalesContract")
            cloudObj.call<SaleContratResponse>(
                options,
                onSuccess = { response ->
                    getViewModel().salesContract.set(response.body)
                    findNavController().navigate(
                        OrderSummaryDirections.toSalesContract(response.body?.mesafelisatis)
                    )
                },
                onError = { error ->
                    showError(error.toString())
                    hideLoading()
                },
            )
        }, { error ->
            showError(error.toString())

            hideLoading()
        })
    }

    /**
     * Two passes. The first rebuilds each consignment from the order's full items and order-level
     * fields. The second keeps only items with remaining units, and consignments that still have
     * any, then replaces the adapter's items.
     */
    private fun buildConsignments() {
        val consignmentItem = ArrayList<ConsignmentsItem?>()
        val mergedConsignments = ArrayList<ConsignmentsItem?>()
        val orderDetail = getViewModel().orderDetail.get()

        consignmentList.forEach { item1 ->
            val newItems = ArrayList<ItemsItem?>()

            // Each consignment item is replaced by the order item with the same id, carrying the
            // consignment's qty, cancelledQty and returnedQty; an id with no match adds null,
            // which the second pass drops.
            item1?.items?.forEach { item2 ->
                val mergedItem = getViewModel().orderDetail.get()?.items?.firstOrNull { item2?.id == it?.id }
                    ?.copy(
                        qty = item2?.qty,
                        cancelledQty = item2?.cancelledQty,
                        returnedQty = item2?.returnedQty
                    )
                newItems.add(mergedItem)
            }

            AppLog.info(newItems.size.toString())
            // Order-level delivery type, cancel flags and status text overwrite the consignment's
            // own values on every copy.
            val newItem1Copy = item1?.copy(
                items = newItems,
                deliveryType = orderDetail?.deliveryType,
                canCancel = orderDetail?.canCancel,
                canPartialCancel = orderDetail?.canPartialCancel,
                statusText = orderDetail?.orderStatusText
            )
            mergedConsignments.add(newItem1Copy)
        }

        mergedConsignments.forEach { item ->
            val filteredItems = ArrayList<ItemsItem?>()
            // Remaining units are qty minus cancelledQty minus returnedQty, with nulls as 0. For
            // example, qty 5 with 1 cancelled and 2 returned leaves 2, so the row stays; qty 3
            // with 3 cancelled leaves 0, so the row is dropped.
            item?.items?.forEach { nestedItem ->
                val finalQty = (nestedItem?.qty ?: 0) - (nestedItem?.cancelledQty
                    ?: 0) - (nestedItem?.returnedQty ?: 0)
                if (finalQty > 0) {
                    // The shown qty becomes that remainder, so the list displays only units still
                    // active.
                    val newItem = nestedItem?.copy(
                        qty = nestedItem.qty?.let {
                            it - (nestedItem.cancelledQty ?: 0) - (nestedItem.returnedQty ?: 0)
                        }
                    )
                    filteredItems.add(newItem)
                }
            }
            // A consignment with no remaining units is left out entirely.
            if (filteredItems.isNotEmpty()) {
                val newItem = item?.copy(items = filteredItems)
                consignmentItem.add(newItem)
            }
        }


        (getBinding()?.rvConsignments?.getAdapter() as OrderConsignmentListAdapter).updateItems(consignmentItem.filterNotNull())
    }

    /**
     * Sets a fresh adapter on every load but pushes items only when the order has returns, so an
     * order without returns leaves the list empty.
     */
    private fun initReturnAdapter() {
        val adapter = OrderReturnListAdapter {
            findNavController().navigate(
                OrderSummaryDirections.toProductDetail(
                    it.id ?: "",
                    it.id,
                    "",
                    "0",
                    true,
                )
            )
        }
        getBinding()?.rvReturns?.setAdapter(adapter)
        // PREVENT_WHEN_EMPTY makes RecyclerView hold back restoring saved scroll state until the
        // adapter has items.
        adapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        val returnProductList = ArrayList<ItemsItem?>()
        if (getViewModel().orderDetail.get()?.returns?.isNotEmpty() == true) {
            // Builds one flat list. Each return adds a header row with the returnStatus view type,
            // the return code and its status text, followed by one row per returned product.
            getViewModel().orderDetail.get()?.returns?.forEach { returnItem ->
                returnProductList.add(
                    ItemsItem(
                        returnCode = returnItem?.getReturnCode(),
                        viewType = ItemStatusCodes.returnStatus(),
                        statusText = returnItem?.getStatusText()
                    )
                )
                // Each product is looked up in the order's items by id and copied with the
                // returned qty and the return's code and status; products not found in the order
                // are skipped.
                returnItem?.getProducts()?.forEach { product ->
                    val mergedProduct =
                        getViewModel().orderDetail.get()?.items?.firstOrNull { it?.id == product?.id }
                            ?.copy(
                                qty = product?.qty,
                                returnCode = returnItem.getReturnCode(),
                                viewType = ItemStatusCodes.returnProductStatus(),
                                statusText = returnItem.getStatusText(),
                            )
                    mergedProduct?.let { returnProductList.add(it) }
                }
            }
            (getBinding()?.rvReturns?.getAdapter() as OrderReturnListAdapter).updateItems(returnProductList.filterNotNull())
        }
    }

    /**
     * Uses the order-level invoiceUrl, while the row action downloads the consignment's own
     * invoice.
     */
    private fun openInvoiceWebView() {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra(BundleKeys.urlKey, getViewModel().orderDetail.get()?.invoiceUrl)
        startActivity(intent)
    }

    private fun openWebView(url: String?) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra(BundleKeys.urlKey, url)
        startActivity(intent)
    }

    /**
     * Loads reasons of type DefaultValues.cancelReasonType() from the local database off the main
     * thread. Each order item then gets that list de-duplicated by displayKey, keeping the first
     * entry of each key.
     */
    private fun setReturnReason() {
        lifecycleScope.launch(Dispatchers.IO) {
            val returnReason = ArrayList<OrderCancelEntity>()
            getViewModel().appDatabase.orderCancelDao()
                .getReasons(DefaultValues.cancelReasonType())
                .forEach {
                    returnReason.add(it)
                }


            getViewModel().orderDetail.get()?.items?.forEach { item ->
                item?.reasonItem =
                    returnReason.distinctBy { it.displayKey }

            }
        }
    }

    /**
     * Empty URLs are ignored. Otherwise the flag is set when the receiver is registered, so onStop
     * knows to unregister it, and then the download starts.
     */
    private fun handleInvoiceDownload(invoiceUrl: String) {
        if (invoiceUrl.isEmpty()) {
            return
        }
        arePermissionDenied = true
        registerDownloadReceiver()
        startDownload(invoiceUrl)
    }

    /**
     * The registerReceiver overload taking an export flag exists only from API 33. The completion
     * broadcast comes from the system download service, so the receiver is registered as exported.
     */
    private fun registerDownloadReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.registerReceiver(
                downloadReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_EXPORTED
            )
        } else {
            activity?.registerReceiver(
                downloadReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }
    }

    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (id == downloadID) {
                // completion is handled by the polling loop in startDownload
            }
        }
    }

    /**
     * Enqueues the invoice into a file named gratis in the app's external cache dir with a hidden
     * notification, then polls every 500 ms in lifecycleScope, which stops the loop when the
     * fragment's lifecycle is destroyed.
     */
    private fun startDownload(url: String) {
        showLoading()
        // The title is the URL's last path segment with its first letter upper-cased in the
        // default locale; for example, a URL ending in /files/invoice.pdf gives invoice.pdf and
        // the title Invoice.pdf.
        val fileName = url.substring(url.lastIndexOf('/') + 1)
        val title = fileName.substring(0, 1).uppercase(Locale.getDefault()) + fileName.substring(1)
        // Every invoice download targets this same path.
        val file = File(requireContext().externalCacheDir, "gratis")
        val request = DownloadManager.Request(Uri.parse(url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            .setDestinationUri(Uri.fromFile(file))
            .setTitle(title)
            .setDescription("İndiriliyor")
            .setRequiresCharging(false)
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)
        val downloadManager = activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        downloadID = downloadManager!!.enqueue(request)
        var finishDownload = false
        // polls the download status until it either succeeds or fails
        lifecycleScope.launch {
            // When the query returns no row, nothing is decided and the loop waits and asks again.
            while (!finishDownload) {
                val cursor = downloadManager.query(DownloadManager.Query().setFilterById(downloadID))
                if (cursor.moveToFirst()) {
                    when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                        // Still in progress, so the loop falls through to the 500 ms wait.
                        DownloadManager.STATUS_PENDING, DownloadManager.STATUS_RUNNING, DownloadManager.STATUS_PAUSED -> {
                        }
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            hideLoading()
                            val intent = Intent(Intent.ACTION_VIEW)
                            val uri = activity?.applicationContext?.let {
                                // The file is shared through a FileProvider whose authority is the
                                // package name plus .provider, with read access granted, so an
                                // external PDF viewer can open a file in the app-specific cache.
                                FileProvider.getUriForFile(
                                    it,
                                    activity?.packageName + ".provider",
                                    File(file.path)
                                )
                            }
                            intent.setDataAndType(uri, "application/pdf")
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                            finishDownload = true
                        }
                        // A failed download shows a not-found toast and ends polling; the receiver
                        // stays registered until onStop.
                        DownloadManager.STATUS_FAILED -> {
                            hideLoading()
                            Toast.makeText(
                                requireActivity(),
                                "Fatura bulunamadı",
                                Toast.LENGTH_SHORT
                            ).show()
                            finishDownload = true
                        }
                    }
                }
                // Each round queries a new cursor, so each one is closed before the wait.
                cursor.close()
                if (!finishDownload) {
                    delay(500)
                }
            }
        }
    }

    /**
     * Confirms before cancelling the whole order; only the positive button calls cancelOrder.
     */
    private fun showCancelDialog() {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setTitle("Sipariş İptal")
        dialogBuilder.setMessage("Siparişinizi iptal etmek istediğinize emin misiniz?")
        dialogBuilder.setPositiveButton("Evet") { _, _ ->
            cancelOrder()
        }
        dialogBuilder.setNegativeButton("Hayır") { dialog, _ ->
            dialog.dismiss()
        }
        val dialog = dialogBuilder.create()
        dialog.show()
        // getButton returns the buttons only after show(), so all-caps styling is turned off once
        // the dialog is displayed.
        val positiveButton = dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE)
        positiveButton.isAllCaps = false
        val negativeButton = dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE)
        negativeButton.isAllCaps = false
    }

    /**
     * Cancels the whole order by orderDetail's orderId through the same two-stage cloud call. On
     * success the loader hides and the fragment pops back instead of reloading this screen.
     */
    private fun cancelOrder() {
        showLoading()
        val rio = getViewModel().rio;

        val options = SelraRenObjectOptions("Order",
            getViewModel().orderDetail.get()?.orderId,
            null,
            null,
            null,
            null,
            null,
            null,
            true,
            null,
            AppConfig.CULTURE)

        rio.getCloudObject(options, { cloudObj ->
            val options = RioCallMethodOptions("cancelOrder")
            cloudObj.call<Any>(
                options,
                onSuccess = {
                    hideLoading()
                    findNavController().popBackStack()
                },
                onError = { error ->
                    showError(error.toString())
                    hideLoading()
                },
            )
        }, { error ->
            showError(error.toString())

            hideLoading()
        })
    }

    private fun downloadAgreement() {
        showLoading()
        val contract = getViewModel().orderDetail.get()?.contract
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        if (contract != null) {
            lifecycleScope.launch {
                DownloadImpl.getInstance(requireContext()).url(contract).d(false)
                    .e(File(requireContext().externalCacheDir, "gratis"))
                    .c(true).a(object : DownloadListenerAdapter() {
                        override fun onResult(
                            throwable: Throwable?,
                            path: Uri?,
                            url: String?,
                            extra: Extra?,
                        ): Boolean {
                            hideLoading()
                            if (throwable == null && path != null) {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.setDataAndType(path, "application/pdf")
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            }
                            return super.onResult(throwable, path, url, extra)
                        }
                    })
            }
        } else {
            hideLoading()
            Toast.makeText(
                requireActivity(),
                "Sözleşme bulunamadı",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * From API 33 the check always passes. Below it, WRITE_EXTERNAL_STORAGE must be granted, and a
     * fragment with no activity counts as not granted.
     */
    private fun hasWritePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return true
        return activity?.applicationContext?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ) == PackageManager.PERMISSION_GRANTED
        } == true
    }

    /**
     * Uses the fragment's own requestPermissions so the answer arrives in this fragment's
     * onRequestPermissionsResult under storageRequestCode.
     */
    private fun requestStoragePermission() {
        requestPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            PermissionCodes.storageRequestCode(),
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Another request code, or a denied permission, ends in the toast branch. On grant, the
        // invoice that asked ("Fatura", the only storage request here) opens.
        if (requestCode == PermissionCodes.storageRequestCode()
            && hasWritePermission()
        ) {
            openInvoiceWebView()
        } else {
            Toast.makeText(
                requireActivity(),
                "Sözleşmeyi görebilmek için izin vermelisiniz",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Runs on every stop. The catch covers unregisterReceiver throwing when the receiver is not
     * registered, and the flag is cleared either way, so later stops skip unregistering until
     * another download sets it.
     */
    override fun onStop() {
        if (arePermissionDenied) {
            try {
                activity?.unregisterReceiver(downloadReceiver)
            } catch (e: Exception) {
                AppLog.error(e)
            }
        }
        arePermissionDenied = false
        super.onStop()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so a view recreated after back navigation reports the screen
        // again.
        trackScreen(activity, "Checkout Order Summary", "Order Summary")
    }
}
