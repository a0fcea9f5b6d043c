/*
 * Runs a ZXing camera scanner and sends each decoded barcode to the cloud "Search" object's
 * getProductWithBarcode method. It then either opens product detail or shows a not-found message.
 * The scanner view is looked up through the activity on every resume and its camera is stopped on
 * pause. handleResult sets productFound in each callback before calling showProductResult, which
 * reads that field to choose its branch and log the matching analytics event.
 */
package com.app.gratis.ui.barcodeReader

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.app.gratis.core.AppConfig
import com.app.gratis.service.retterResponse.productDetail.RetterProductDetailResponse
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.dashboard.DashboardViewModel
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.zxing.Result
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.util.RioHttpMethod
import me.dm7.barcodescanner.zxing.ZXingScannerView
import tracking.AnalyticsTracker

class BarcodeReaderFragment : Fragment(), ZXingScannerView.ResultHandler{

    /**
     * Set in onResume rather than onCreateView, so it stays null until the fragment first resumes.
     */
    private var scannerView:ZXingScannerView? = null
    private var analytics: FirebaseAnalytics? = null
    private var eventTracker= AnalyticsTracker()
    /**
     * Written by every callback path in handleResult just before showProductResult reads it, so
     * that write must come first.
     */
    private var productFound = false
    private var productSku: String? = "-1"
    private var productName: String? = ""

    private fun initAnalytics(context: Context) {
        analytics = FirebaseAnalytics.getInstance(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as DashboardActivity).setToolbarTitle(getString(R.string.barcode_reader))

        initAnalytics(requireContext());

        // The view is inflated without a parent, and the child views are later found through the
        // activity rather than through this view.
        return View.inflate(getActivity(), R.layout.fragment_scanner, null)
    }

    override fun onPause() {
        super.onPause()
        // This releases the camera while the fragment is hidden, and onResume starts it again.
        scannerView?.stopCamera()
    }

    override fun onResume() {
        super.onResume()
        // The lookup goes through the activity, so it only succeeds once this fragment's layout is
        // attached to the activity's view tree.
        scannerView = activity?.findViewById<ZXingScannerView>(R.id.scanner_view)
        scannerView?.setResultHandler(this)
        scannerView?.startCamera()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun handleResult(rawResult: Result) {
        val params = hashMapOf("barcode" to rawResult.text)

        var activity=getActivity() as DashboardActivity
        (activity.viewModel as DashboardViewModel).rio.getCloudObject(
            SelraRenObjectOptions(
                classId = "Search",
                instanceId = AppConfig.SERVICE_INSTANCE_ID,
                useLocal = true,
                culture = AppConfig.CULTURE
            ),
            { cloudObj ->
                cloudObj.call<RetterProductDetailResponse>(
                    RioCallMethodOptions("getProductWithBarcode", RioHttpMethod.GET, params),
                    { response ->
                        productFound = response.body?.product != null
                        // The preview is resumed only when no product came back, so a found
                        // product leaves scanning stopped while navigation proceeds.
                        if (!productFound) scannerView?.resumeCameraPreview(this)
                        showProductResult(response.body, rawResult.text);
                    },
                    {
                        // A failed method call is handled like a missing product, with the preview
                        // resumed and the not-found branch shown.
                        productFound = false
                        scannerView?.resumeCameraPreview(this)
                        showProductResult(null, rawResult.text)
                    }
                )
            },
            {
                // This covers failure to obtain the cloud object itself, with the same handling as
                // a failed call.
                productFound = false
                scannerView?.resumeCameraPreview(this)
                showProductResult(null, rawResult.text)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventTracker.sendScreenView(analytics)
    }

    private fun showProductResult(productResponse:RetterProductDetailResponse?, code: String){
        val barcodeData= activity?.findViewById<TextView>(R.id.barcode_search_result_txt)
        val emptyView=activity?.findViewById<ScrollView>(R.id.barcode_empty_view)

        if (productFound) {
            // The navigation below turns a null SKU into an empty string for its first argument.
            productSku = productResponse?.product?.id
            // The name comes from the product's "displayName" attribute and may be null.
            productName = productResponse?.product?.getAttributeValue("displayName")

            var bundle = Bundle()
            bundle.putString("urun_sku", productSku)
            bundle.putString("urun_adi", productName)
            eventTracker.sendProductFound(analytics, bundle)

            eventTracker.sendBarcodeType("barcodeType", code, productName);

            emptyView?.visibility=View.GONE

            // The first argument falls back to an empty string when the SKU is null, while the
            // second passes it unchanged.
            var action=BarcodeReaderFragmentDirections.getProductDetail(
                    productSku ?: "",
                    productSku, "", "0",true);
            findNavController().navigate(action)
        } else {
            // The raw scanned text is quoted inside the message, for example "123" for code 123.
            barcodeData?.text = "\"${code}\" için sonuç bulunamamıştır."

            var bundle = Bundle()
            bundle.putString("urun_barcode", code)
            eventTracker.sendProductNotFound(analytics,bundle)

            emptyView?.visibility=View.VISIBLE
        }

        // The click handler is bound here in both branches, so the button does nothing until the
        // first scan has a result.
        activity?.findViewById<TextView>(R.id.empty_view_scanner_btn)?.setDebouncedClickListener {
            (activity as DashboardActivity).selectBottomTab(R.id.nav_graph_home)
        }
    }
}
