package com.app.gratis.checkout

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import backend.Backend
import backend.OrderCartHandlers
import com.app.gratis.Program
import com.app.gratis.account.Members
import com.app.gratis.core.BundleKeys
import com.app.gratis.core.paymentUrl
import com.app.gratis.orders.Orders
import com.app.gratis.search.Screens
import com.app.gratis.search.Screens.screen
import com.app.gratis.search.Screens.waitUntil
import com.app.gratis.ui.checkout.payment.IyzicoPayActivity
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.mainpage.MainPageFragment
import com.app.gratis.ui.orderApprove.OrderApproveFragment
import com.selvovo.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL

/**
 * Jobs 23 and 24: the payment page shows the provider's page and waits; an unpaid payment stays
 * there and makes no order. Once the provider marks it paid (the test's own call), the order is
 * confirmed on the dashboard, the cart is empty, and the order shows in the history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.PHONE)
class PaymentTest {

    @Before
    fun startAsAGuest() = Checkout.reset()

    @After
    fun endAsAGuest() = Members.signOut()

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun anUnpaidPaymentWaitsAndAPaidOneIsConfirmedAndShowsInTheHistory() {
        val dashboard = Program.start()
        val uid = Checkout.member(dashboard)
        val summary = Checkout.openSummary(dashboard, uid)
        Screens.waitForTexts(summary.requireView(), "Papatya Günlük Şampuan 400 ml")
        summary.binding!!.preInfoCheck.performClick()
        summary.binding!!.distanceSalesCheck.performClick()
        Program.waitFor(700) { false }
        summary.binding!!.continueButton.performClick()
        val intent = Checkout.startedPayment()
        val url = intent.getStringExtra(BundleKeys.paymentUrl)!!

        val pay = Program.launch(IyzicoPayActivity::class.java, intent)
        val web = webView(pay.findViewById<View>(R.id.iyzicoPayView)!!)!!
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertTrue(URL(url).readText().contains("UNPAID"))
        // Unpaid: the page stays, and no order is made.
        Program.waitFor(4500) { false }
        assertTrue(Checkout.startedActivities().none { it.component?.className == DashboardActivity::class.java.name })
        assertFalse(pay.isFinishing)
        assertTrue(Backend.store.instance("User", uid)!!.data.getAsJsonArray("orderIds") == null)

        val order = OrderCartHandlers.markPaid(Backend.store, url.substringAfterLast('/'))
        assertTrue(URL(url).readText().contains("PAID: "))
        var confirmed: android.content.Intent? = null
        waitUntil("the dashboard with the order") {
            confirmed = Checkout.startedActivities().lastOrNull { it.component?.className == DashboardActivity::class.java.name } ?: confirmed
            confirmed != null
        }
        assertEquals(order.get("gratisOrderId").asString, confirmed!!.getStringExtra(BundleKeys.orderId))
        assertTrue(backend.CartHandlers.lines(Backend.store, uid).isEmpty())

        val home = Program.launch(DashboardActivity::class.java, confirmed!!)
        val approve = screen<OrderApproveFragment>(home)
        Screens.waitForTexts(approve.requireView(), "Siparişiniz Alındı", "Sipariş No: ${order.get("gratisOrderId").asString}")
        approve.binding!!.doneButton.performClick()
        screen<MainPageFragment>(home)

        val history = Orders.openHistory(home)
        assertEquals(1, Orders.rows(history.requireView().findViewById(R.id.recycler_view)!!, 1).size)
    }
}
