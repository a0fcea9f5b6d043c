/*
 * Drives one member through the whole checkout on a phone-sized screen, from the cart button to
 * the order history, and checks the order the backend records. Each step finds its fragment
 * through `screen`, waits for texts that prove its data arrived, and then clicks continue. The
 * payment step is the exception: the test launches the payment activity from the intent the
 * summary started. It then marks the payment paid itself through `OrderCartHandlers.markPaid`. The
 * JSON order that call returns supplies the order number that the confirmation screen and the
 * history row must show.
 */
package com.app.gratis.checkout

import android.content.Intent
import android.view.View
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
import com.app.gratis.ui.checkout.address.CheckoutAddressFragment
import com.app.gratis.ui.checkout.payment.IyzicoPayActivity
import com.app.gratis.ui.checkout.shipping.CheckoutShippingFragment
import com.app.gratis.ui.checkout.summary.CheckoutSummaryFragment
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.orderApprove.OrderApproveFragment
import com.app.gratis.ui.shoppingCart.ShoppingCartFragment
import com.selvovo.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The whole checkout as a member goes through it: cart → address → shipping → summary → payment
 * (paid by the provider) → order confirmation → the order in the history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.PHONE)
class CheckoutEndToEndTest {

    /**
     * Each test begins from `Checkout.reset()` and ends signed out, so no member session carries
     * over to the next test.
     */
    @Before
    fun startAsAGuest() = Checkout.reset()

    @After
    fun endAsAGuest() = Members.signOut()

    @Test
    fun aMemberOrdersFromTheCartAndFindsTheOrderInTheHistory() {
        val dashboard = Program.start()
        // The arguments "102" and 2 match the later checks for "2 Adet" and 259,80 TL. The
        // returned uid is not read again in this test.
        val uid = Checkout.member(dashboard, "102", 2)

        dashboard.findViewById<View>(R.id.btn_basket)!!.performClick()
        val cart = screen<ShoppingCartFragment>(dashboard)
        // The checkout button only works once it is enabled, so the click waits for that state
        // instead of firing at once.
        waitUntil("the checkout button") { cart.binding!!.checkoutButton.isEnabled }
        cart.binding!!.checkoutButton.performClick()

        val address = screen<CheckoutAddressFragment>(dashboard)
        Screens.waitForTexts(address.requireView(), "Teslimat Adresi")
        // The condition is never true, so the wait always runs its full 700 ms before the continue
        // click; the same pattern recurs before each continue below.
        Program.waitFor(700) { false }
        address.binding!!.btnContinue.performClick()

        val shipping = screen<CheckoutShippingFragment>(dashboard)
        Checkout.closeFreeCargoNotice()
        Checkout.pickCompany(shipping, "Yurtiçi Kargo")
        // 2 × 129,90 TL: free shipping.
        Screens.waitForTexts(shipping.requireView(), "Ödenecek Tutar: 259,80 TL")
        Program.waitFor(700) { false }
        shipping.binding!!.continueButton.performClick()

        val summary = screen<CheckoutSummaryFragment>(dashboard)
        Screens.waitForTexts(summary.requireView(), "Nehir Onarıcı Şampuan 500 ml", "2 Adet")
        summary.binding!!.preInfoCheck.performClick()
        summary.binding!!.distanceSalesCheck.performClick()
        Program.waitFor(700) { false }
        summary.binding!!.continueButton.performClick()

        // The summary step starts the payment page as an intent; here that intent is only
        // recorded, so it is launched by hand on the next line.
        val payment = Checkout.startedPayment()
        Program.launch(IyzicoPayActivity::class.java, payment)
        Program.waitFor(2500) { false }
        // The payment id is the last path segment of the payment URL, for example ".../pay/abc"
        // gives "abc". The returned JSON order is the source for every later assertion.
        val order = OrderCartHandlers.markPaid(Backend.store, payment.getStringExtra(BundleKeys.paymentUrl)!!.substringAfterLast('/'))
        var confirmed: Intent? = null
        waitUntil("the confirmed order") {
            // Keeps the latest dashboard intent seen. It falls back to the one already found, so a
            // match is never lost between polls.
            confirmed = Checkout.startedActivities().lastOrNull { it.component?.className == DashboardActivity::class.java.name } ?: confirmed
            confirmed != null
        }

        // Opening the dashboard with the confirmed intent stands in for the payment page's own
        // start of it.
        val home = Program.launch(DashboardActivity::class.java, confirmed!!)
        val approve = screen<OrderApproveFragment>(home)
        Screens.waitForTexts(approve.requireView(), "Sipariş No: ${order.get("gratisOrderId").asString}")
        approve.binding!!.doneButton.performClick()

        val history = Orders.openHistory(home)
        // `single()` fails the test unless exactly one row comes back.
        val row = Orders.rows(history.requireView().findViewById(R.id.recycler_view)!!, 1).single()
        assertEquals(true, Program.texts(row).any { order.get("gratisOrderId").asString in it })
        // The backend order keeps cargo delivery and the address named "Ev", which the address
        // step continued with unchanged.
        assertEquals("CARGO", order.get("deliveryType").asString)
        assertEquals("Ev", order.getAsJsonObject("shipmentAddress").get("addressName").asString)
    }
}
