/*
 * Covers the payment page, which loads the provider's page in a WebView and waits for the
 * payment's status from the backend. The paid test takes the summary step up to the payment
 * intent, launches `IyzicoPayActivity` with it, and marks the payment paid. It then expects a
 * dashboard intent for the order and an empty cart. The unpaid test makes the payment straight
 * through the cloud client and waits longer. It expects the page to stay open, no dashboard, no
 * order ids on the User and the cart untouched.
 */
package com.app.gratis.checkout

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import backend.Backend
import backend.OrderCartHandlers
import com.app.gratis.Program
import com.app.gratis.account.Members
import com.app.gratis.core.BundleKeys
import com.app.gratis.core.paymentUrl
import com.app.gratis.service.retterRequest.CargoCompanyInfo
import com.app.gratis.service.retterRequest.OrderCartRequest
import com.app.gratis.service.retterRequest.order.GenerateOrderRequest
import com.app.gratis.search.Screens
import com.app.gratis.search.Screens.waitUntil
import com.app.gratis.ui.checkout.payment.IyzicoPayActivity
import com.app.gratis.ui.dashboard.DashboardActivity
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selvovo.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL

/**
 * The payment page: it shows the provider's page and waits for the order's status. Once
 * the provider marks the payment paid (the test's own call), the member goes to the dashboard with
 * the order and the cart is empty; an unpaid payment stays on the page and makes no order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.PHONE)
class PaymentTest {

    @Before
    fun startAsAGuest() = Checkout.reset()

    @After
    fun endAsAGuest() = Members.signOut()

    /**
     * Searches the view tree depth-first and returns the first WebView found, or null when the
     * tree holds none.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    private fun dashboardStarted(): Intent {
        var started: Intent? = null
        waitUntil("the dashboard with the order") {
            // Keeps the latest dashboard intent seen, falling back to one already found so a match
            // is never lost between polls.
            started = Checkout.startedActivities().lastOrNull { it.component?.className == DashboardActivity::class.java.name } ?: started
            started != null
        }
        return started!!
    }

    @Test
    fun aPaidPaymentTakesTheMemberToTheOrderConfirmation() {
        val dashboard = Program.start()
        val uid = Checkout.member(dashboard)
        val summary = Checkout.openSummary(dashboard, uid, "Aras Kargo")
        Screens.waitForTexts(summary.requireView(), "Papatya Günlük Şampuan 400 ml")
        summary.binding!!.preInfoCheck.performClick()
        summary.binding!!.distanceSalesCheck.performClick()
        Program.waitFor(700) { false }
        summary.binding!!.continueButton.performClick()
        val intent = Checkout.startedPayment()
        val url = intent.getStringExtra(BundleKeys.paymentUrl)!!

        val pay = Program.launch(IyzicoPayActivity::class.java, intent)
        // The WebView must load exactly the URL passed in the intent's `paymentUrl` extra.
        assertEquals(url, shadowOf(webView(pay.findViewById<View>(R.id.iyzicoPayView)!!)!!).lastLoadedUrl)
        // Lets the page run its status checks for 2500 ms while the payment is still unpaid,
        // before the test pays it.
        Program.waitFor(2500) { false }
        val order = OrderCartHandlers.markPaid(Backend.store, url.substringAfterLast('/'))
        // The backend serves the payment page at that URL; after `markPaid` its text carries
        // "PAID: ".
        assertTrue(URL(url).readText().contains("PAID: "))
        // The order costs what was paid: 69,90 TL and Aras Kargo's 24,90 TL.
        assertEquals("94,80 TL", order.getAsJsonObject("paymentInfo").get("paymentAmount").asString)

        val confirmed = dashboardStarted()
        assertEquals(order.get("gratisOrderId").asString, confirmed.getStringExtra(BundleKeys.orderId))
        // Paying empties the member's cart on the backend.
        assertTrue(backend.CartHandlers.lines(Backend.store, uid).isEmpty())
    }

    @Test
    fun anUnpaidPaymentStaysOnThePageAndMakesNoOrder() {
        val dashboard = Program.start()
        val uid = Checkout.member(dashboard)
        // The payment the summary step makes, made here straight through the cloud client.
        Members.call("Cart", uid, "orderCart", OrderCartRequest("ONLINE", CargoCompanyInfo(name = "Aras Kargo"), ""), Any::class.java)
        var url: String? = null
        // There is no error callback, so a failed Order leaves `url` null and the next wait never
        // succeeds.
        Members.rio.getCloudObject(SelraRenObjectOptions(classId = "Order", body = GenerateOrderRequest()), { url = it.instance?.response?.get("paymentPageUrl")?.toString() })
        waitUntil("the payment page's address") { url != null }

        val pay = Program.launch(IyzicoPayActivity::class.java, Intent().putExtra(BundleKeys.paymentUrl, url))
        assertTrue(URL(url).readText().contains("UNPAID"))
        // Waits 4500 ms, longer than the paid test's wait, so a dashboard start would have had
        // time to happen.
        Program.waitFor(4500) { false }
        assertTrue(Checkout.startedActivities().none { it.component?.className == DashboardActivity::class.java.name })
        assertFalse(pay.isFinishing)
        assertNull(Backend.store.instance("User", uid)!!.data.getAsJsonArray("orderIds"))
        // The cart still holds one of product 101, exactly as before the payment.
        assertEquals(listOf("101" to 1), backend.CartHandlers.lines(Backend.store, uid))
    }
}
