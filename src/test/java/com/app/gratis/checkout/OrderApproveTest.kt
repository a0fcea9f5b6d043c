/*
 * Opens the order confirmation the way the payment page would. It places a paid order for a
 * logged-in member through `Orders.place`, then launches the dashboard with an intent carrying the
 * order number and the order itself. The confirmation must show the title, the number and the
 * approval message, and its done button must lead to the main page.
 */
package com.app.gratis.checkout

import android.content.Intent
import com.app.gratis.Program
import com.app.gratis.account.Members
import com.app.gratis.core.ArgumentKeys
import com.app.gratis.core.BundleKeys
import com.app.gratis.lists.Lists
import com.app.gratis.orders.Orders
import com.app.gratis.search.Screens
import com.app.gratis.search.Screens.screen
import com.app.gratis.service.retterResponse.OrdersItem
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.mainpage.MainPageFragment
import com.app.gratis.ui.orderApprove.OrderApproveFragment
import com.google.gson.Gson
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The order confirmation: the dashboard opened by the payment page with the paid order
 * shows its number and the CMS message for approved orders; "done" goes back to the home page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.PHONE)
class OrderApproveTest {

    @Before
    fun startAsAGuest() = Checkout.reset()

    @After
    fun endAsAGuest() = Members.signOut()

    @Test
    fun thePaidOrderIsConfirmedAndDoneGoesHome() {
        val dashboard = Program.start()
        val uid = Lists.logIn(dashboard)
        // Places an order of one product 101; the JSON order it returns supplies both the number
        // and the parcelled order item.
        val order = Orders.place(uid, "101" to 1)
        val number = order.get("gratisOrderId").asString
        // The intent the payment page starts once the order is paid.
        val paid = Intent()
            .putExtra(BundleKeys.orderId, number)
            .putExtra(ArgumentKeys.orderItem, Gson().fromJson(order, OrdersItem::class.java))

        val home = Program.launch(DashboardActivity::class.java, paid)
        val approve = screen<OrderApproveFragment>(home)
        Screens.waitForTexts(approve.requireView(), "Siparişiniz Alındı", "Sipariş No: $number", "Siparişiniz alındı, teşekkür ederiz.")
        approve.binding!!.doneButton.performClick()
        // No assertion follows; reaching `MainPageFragment` through `screen` is the check that
        // done went home.
        screen<MainPageFragment>(home)
    }
}
