/*
 * Shows a payment web page from a URL passed in the intent, while listening to the signed-in
 * user's public cloud object for order changes. onActivityReady loads the page into an AgentWeb
 * view, then subscribes through fetchOrder. When a later update (not the first) shows the first
 * order with status "NEW", the cart is cleared and the dashboard opens in a new task with that
 * order. onPause, onResume and onDestroy read webView, which only loadPaymentPage assigns, and
 * onDestroy also detaches the listener.
 */
package com.app.gratis.ui.checkout.payment

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.app.gratis.core.ArgumentKeys
import com.app.gratis.core.AppConfig
import com.app.gratis.core.BaseViewModelActivity
import com.app.gratis.core.BundleKeys
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.core.paymentUrl
import com.app.gratis.service.retterResponse.GetOrderResponse
import com.app.gratis.ui.dashboard.DashboardActivity
import com.google.gson.Gson
import com.selvovo.android.R
import com.just.agentweb.AgentWeb
import com.selradex.rio.cloud.SelraRenObjectOptions
import databinding.ActivityIyzicoPayBinding
import logging.AppLog

class IyzicoPayActivity : BaseViewModelActivity<ActivityIyzicoPayBinding, IyzicoPayViewModel>(IyzicoPayViewModel::class.java) {

    lateinit var webView: AgentWeb

    /**
     * Holds the call that detaches the user listener; it is set once the cloud object arrives and
     * cleared in onDestroy after running.
     */
    private var stopUserUpdates: (() -> Unit)? = null

    override val layoutId: Int get() = R.layout.activity_iyzico_pay

    override fun networkConnectivityChanged(status: Boolean) {
        // launchWhenStarted holds the dialog change until the activity is at least started.
        lifecycleScope.launchWhenStarted {
            if (status) hideErrorDialog() else showConnectionErrorDialog()
        }
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_iyzico_pay)
        // A missing extra becomes an empty URL through orEmpty.
        val paymentUrl = intent.getStringExtra(BundleKeys.paymentUrl)
        loadPaymentPage(paymentUrl.orEmpty())

        fetchOrder()
    }

    fun fetchOrder() {
        // The first update is the current state; only later updates are acted on.
        var firstIn = true
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                type = "User",
                id = viewModel.pref.getString(PreferenceKeys.userId, ""),
                useLocal = true,
                tenant = AppConfig.CULTURE
            ),
            { user ->
                user.public.subscribe(
                    {
                        // Every update payload is parsed into a GetOrderResponse with a new Gson
                        // instance.
                        val userPublicObject = Gson().fromJson<GetOrderResponse>(it, GetOrderResponse::class.java)

                        if (!firstIn) {
                            // Only the first entry of orders is checked; a null or empty list
                            // fails the test, so nothing happens.
                            if (userPublicObject.orders?.firstOrNull()?.status == "NEW") {
                                viewModel.basketManager.resetCart()
                                val dashboardIntent = Intent(this@IyzicoPayActivity, DashboardActivity::class.java)
                                // CLEAR_TASK with NEW_TASK removes this activity and the rest of
                                // its task, so back does not return to the payment page.
                                dashboardIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                dashboardIntent.putExtra(BundleKeys.orderId, userPublicObject?.orders?.firstOrNull()?.gratisOrderId)
                                dashboardIntent.putExtra(ArgumentKeys.orderItem, userPublicObject?.orders?.firstOrNull())
                                startActivity(dashboardIntent)
                            }
                        }
                        // Cleared after the check, so an order that is already "NEW" in the first
                        // snapshot never triggers navigation.
                        firstIn = false

                    }, { error ->
                        AppLog.log("1903atiba->${error?.message}")
                    })
                // Assigned only when the cloud object is delivered; until then onDestroy has
                // nothing to detach.
                stopUserUpdates = { user.public.removeListener() }
            },
            { error ->
                AppLog.log("1903OrderError${error?.message}")
            })
    }

    override fun onBackPressed() {
        finish()
    }

    private fun loadPaymentPage(url: String) {
        val iyzicoPayViewGroup = findViewById<LinearLayout>(R.id.iyzicoPayView)
        val iyzicoWebViewClient = IyzicoPayWebViewClient()

        // Places a full-size web view in the iyzicoPayView container, with a pink progress
        // indicator, item_empty_view on main-frame errors and the custom client, then loads url.
        webView = AgentWeb.with(this)
            .setAgentWebParent(
                iyzicoPayViewGroup,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            )
            .useDefaultIndicator(ContextCompat.getColor(this, R.color.text_color_pink))
            .setMainFrameErrorView(R.layout.item_empty_view, -1)
            .setWebViewClient(iyzicoWebViewClient)
            .createAgentWeb()
            .ready()
            .go(url)

        // These settings are applied after go(url) has been called.
        webView.agentWebSettings.webSettings.domStorageEnabled = true
        webView.agentWebSettings.webSettings.javaScriptEnabled = true
        webView.agentWebSettings.webSettings.allowFileAccess = true
        webView.agentWebSettings.webSettings.loadWithOverviewMode = true
        webView.agentWebSettings.webSettings.javaScriptCanOpenWindowsAutomatically = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        webView.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        webView.webLifeCycle.onResume()
        super.onResume()

    }

    override fun onDestroy() {
        // The listener is removed before the web view is destroyed.
        stopUserUpdates?.invoke()
        stopUserUpdates = null
        webView.webLifeCycle.onDestroy()
        super.onDestroy()
    }
}
