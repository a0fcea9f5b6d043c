package com.app.gratis.orders

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.app.gratis.Program
import com.app.gratis.account.Members
import com.app.gratis.account.Screens
import com.app.gratis.ui.cancelOrderFragment.CancelOrderFragment
import com.app.gratis.ui.cancelOrderFragment.ReturnApprovedFragment
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.orderSummary.OrderSummaryFragment
import com.google.gson.JsonObject
import com.jaredrummler.materialspinner.MaterialSpinner
import com.selvovo.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A member cancels part of an order, and asks to return an item of a delivered one. */
@RunWith(RobolectricTestRunner::class)
class CancelAndReturnTest {

    @Before
    fun startAsAGuest() = Members.signOut()

    @After
    fun endAsAGuest() = Members.signOut()

    /** From the history to the cancel/return page of the order's consignment. */
    private fun openCancelPage(dashboard: DashboardActivity): CancelOrderFragment {
        val history = Orders.openHistory(dashboard)
        Orders.rows(Screens.view(history, R.id.recycler_view), 1).single().findViewById<View>(R.id.order_detail_btn)!!.performClick()
        val detail = Screens.waitFor<OrderSummaryFragment>(dashboard)
        assertTrue(Program.waitFor {
            detail.view?.findViewById<View>(R.id.cancel_request_txt)?.isShown == true &&
                detail.getViewModel().orderDetail.get()?.items?.firstOrNull()?.reasonItem?.isNotEmpty() == true
        })
        detail.requireView().findViewById<View>(R.id.cancel_request_txt)!!.performClick()
        return Screens.waitFor(dashboard)
    }

    /** The cancel page's first row, once both rows of the order show; it is the shampoo. */
    private fun firstRow(page: CancelOrderFragment): View {
        val list = Screens.view<RecyclerView>(page, R.id.order_cancel_rec)
        assertTrue(Program.waitFor { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null })
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(Program.texts(first).contains("Papatya Günlük Şampuan 400 ml"))
        return first
    }

    private fun line(order: JsonObject, productId: String): JsonObject {
        val stored = Backend.store.instance("Order", order.get("orderId").asString)!!.data.getAsJsonObject("order")
        return stored.getAsJsonArray("items").map { it.asJsonObject }.first { it.get("id").asString == productId }
    }

    @Test
    fun aMemberCancelsOneItemOfAnOrderAndTheOrderShowsIt() {
        val email = Members.member()
        val dashboard = Program.start()
        val uid = Orders.logIn(dashboard, email)
        val order = Orders.place(uid, "101" to 2, "102" to 1)

        val page = openCancelPage(dashboard)
        val first = firstRow(page)
        first.findViewById<CheckBox>(R.id.cancel_checkbox)!!.performClick()
        Screens.tap(page, R.id.submit_button)

        val detail = Screens.waitFor<OrderSummaryFragment>(dashboard)
        assertTrue(Program.waitFor { line(order, "101").get("cancelledQty").asInt == 1 })
        assertEquals(0, line(order, "102").get("cancelledQty").asInt)
        // Afterwards the order shows the cancel request and one open unit of the item.
        assertTrue(Program.waitFor { Program.texts(detail.requireView()).contains("İptal Edildi") })
        assertTrue(Program.texts(detail.requireView()).contains("1 Adet"))
    }

    /** A quantity picked before the row is ticked: the ticked row is sent with that quantity, both units. */
    @Test
    fun aMemberPicksAQuantityThenTicksTheItemAndCancelsIt() {
        val email = Members.member()
        val dashboard = Program.start()
        val uid = Orders.logIn(dashboard, email)
        val order = Orders.place(uid, "101" to 2, "102" to 1)

        val page = openCancelPage(dashboard)
        val row = firstRow(page)
        // The quantity list leaves out the shown (first) quantity: its first entry is 2.
        row.findViewById<MaterialSpinner>(R.id.quantity_spinner)!!.listView.performItemClick(null, 0, 0)
        row.findViewById<CheckBox>(R.id.cancel_checkbox)!!.performClick()
        Screens.tap(page, R.id.submit_button)

        Screens.waitFor<OrderSummaryFragment>(dashboard)
        assertTrue(Program.waitFor { line(order, "101").get("cancelledQty").asInt == 2 })
        assertEquals(0, line(order, "102").get("cancelledQty").asInt)
    }

    /** One of two units is returned, for the second reason picked: the request and the approval page show it. */
    @Test
    fun aMemberAsksToReturnAnItemOfADeliveredOrder() {
        val email = Members.member()
        val dashboard = Program.start()
        val uid = Orders.logIn(dashboard, email)
        val order = Orders.place(uid, "102" to 2)
        backend.OrderHandlers.deliver(Backend.store, order.get("orderId").asString)

        val page = openCancelPage(dashboard)
        val row = Orders.rows(Screens.view(page, R.id.order_cancel_rec), 1).single()
        row.findViewById<CheckBox>(R.id.cancel_checkbox)!!.performClick()
        // The reason list leaves out the shown (first) reason: its first entry is the second.
        row.findViewById<MaterialSpinner>(R.id.reason_spinner)!!.listView.performItemClick(null, 0, 0)
        Screens.tap(page, R.id.submit_button)

        val approved = Screens.waitFor<ReturnApprovedFragment>(dashboard)
        // One unit of 129,90 TL, not the line's two.
        assertTrue(Program.waitFor { Program.texts(approved.requireView()).containsAll(listOf("1 Adet", "129,90 TL")) })
        assertEquals(1, line(order, "102").get("returnedQty").asInt)
        val stored = Backend.store.instance("Order", order.get("orderId").asString)!!.data.getAsJsonObject("order")
        val request = stored.getAsJsonArray("returnRequests").single().asJsonObject
        assertEquals("REQUESTED", request.get("status").asString)
        assertEquals("R02", request.getAsJsonArray("products").single().asJsonObject.get("reason").asString)
    }

    @Test
    fun submittingWithNoItemPickedAsksForOneAndSendsNothing() {
        val email = Members.member()
        val dashboard = Program.start()
        val uid = Orders.logIn(dashboard, email)
        val order = Orders.place(uid, "101" to 1, "102" to 1)

        val page = openCancelPage(dashboard)
        assertTrue(Program.waitFor { Screens.view<RecyclerView>(page, R.id.order_cancel_rec).adapter?.itemCount == 2 })
        Screens.tap(page, R.id.submit_button)

        assertEquals("Lütfen iptal etmek istediğiniz ürünü seçin.", ShadowToast.getTextOfLatestToast())
        assertTrue(Screens.current(dashboard) is CancelOrderFragment)
        assertEquals(0, line(order, "101").get("cancelledQty").asInt)
    }

    /** After the "pick an item" message the loading dialog is gone, so the page can be used. */
    @Test
    fun submittingWithNoItemPickedHidesTheLoading() {
        val dashboard = Program.start()
        Orders.place(Orders.logIn(dashboard, Members.member()), "101" to 1, "102" to 1)
        Screens.tap(openCancelPage(dashboard), R.id.submit_button)

        assertEquals("Lütfen iptal etmek istediğiniz ürünü seçin.", ShadowToast.getTextOfLatestToast())
        assertFalse(dashboard.isDialogShowing() == true)
    }
}
