/*
 * Drives the order detail screen end to end under Robolectric, from the real dashboard down to the
 * backend store. Each test signs a fresh member in through the login screen and places an order
 * straight into the backend. It then opens the history with the shared Orders helpers and taps the
 * row's detail button. Assertions read both what the screen shows and what the backend stored
 * afterwards. The before and after hooks sign out, so every test starts and ends as a guest.
 */
package com.app.gratis.orders

import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.app.gratis.Program
import com.app.gratis.account.Members
import com.app.gratis.account.Screens
import com.app.gratis.checkout.Checkout
import com.app.gratis.core.BundleKeys
import com.app.gratis.ui.orderSummary.OrderSummaryFragment
import com.app.gratis.ui.orders.OrdersFragment
import com.selvovo.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A member opens an order from the history, reads it, gets its invoice and cancels the whole order. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailTest {

    @Before
    fun startAsAGuest() = Members.signOut()

    @After
    fun endAsAGuest() = Members.signOut()

    @Test
    fun aMemberOpensAnOrderAndCancelsIt() {
        // Member, then a started dashboard, then login, then the order: login needs the dashboard,
        // and the order needs the user id that login returns.
        val email = Members.member()
        val dashboard = Program.start()
        val uid = Orders.logIn(dashboard, email)
        val order = Orders.place(uid, "101" to 2)

        val history = Orders.openHistory(dashboard)
        // A count of 1 makes rows wait until the list holds exactly this order's row; single then
        // fails on anything else.
        val row = Orders.rows(Screens.view(history, R.id.recycler_view), 1).single()
        row.findViewById<View>(R.id.order_detail_btn)!!.performClick()
        val detail = Screens.waitFor<OrderSummaryFragment>(dashboard)
        // The detail loads after the fragment appears, so the wait is for the product name; the
        // snapshot below is taken only once it is there.
        assertTrue(Program.waitFor { Program.texts(detail.requireView()).contains("Papatya Günlük Şampuan 400 ml") })
        val texts = Program.texts(detail.requireView())
        // The screen shows gratisOrderId as the order number, while orderId is the key the backend
        // stores the order under, as the lookup further down uses.
        assertTrue(texts.toString(), texts.contains("Sipariş No: ${order.get("gratisOrderId").asString}"))
        assertTrue(texts.toString(), texts.contains("2 Adet"))

        detail.requireView().findViewById<View>(R.id.cancel_request_txt)!!.performClick()
        // The confirmation is found by its question text; the cast to the AppCompat dialog is what
        // gives access to its positive button.
        val confirm = Screens.dialog { Screens.texts(it).contains("Siparişinizi iptal etmek istediğinize emin misiniz?") }
        (confirm as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Confirming the cancel returns the app to the order list, where the same single row now
        // shows the cancelled state.
        val back = Screens.waitFor<OrdersFragment>(dashboard)
        val cancelled = Orders.rows(back.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!, 1).single()
        assertTrue(Program.waitFor { Program.texts(cancelled).contains("1 İptal Edildi") })
        // The store keeps the order body under "order" in the Order instance's data, keyed by
        // orderId.
        val stored = Backend.store.instance("Order", order.get("orderId").asString)!!.data.getAsJsonObject("order")
        assertEquals("CANCELLED", stored.get("status").asString)
    }

    @Test
    fun theSalesContractOpensInTheAppsWebView() {
        val email = Members.member()
        val dashboard = Program.start()
        val uid = Orders.logIn(dashboard, email)
        Orders.place(uid, "102" to 1)

        val history = Orders.openHistory(dashboard)
        Orders.rows(Screens.view(history, R.id.recycler_view), 1).single().findViewById<View>(R.id.order_detail_btn)!!.performClick()
        val detail = Screens.waitFor<OrderSummaryFragment>(dashboard)
        // The contract tap is made only once the view model holds the order detail.
        assertTrue(Program.waitFor { detail.getViewModel().orderDetail.get() != null })
        Screens.tap(detail, R.id.tv_sales_contract)

        // The web view screen is recognised by its class's simple name, and its "url" argument
        // carries the contract's title.
        assertTrue(Program.waitFor { Screens.current(dashboard)?.javaClass?.simpleName == "WebViewFragment" })
        assertTrue(Screens.current(dashboard)!!.requireArguments().getString("url")!!.contains("Mesafeli Satış Sözleşmesi"))
    }

    /**
     * "Fatura" opens the invoice at once: from Android 13 the system grants no storage permission, so
     * none is asked for. A consignment's "Fatura" downloads the invoice and hands it to a viewer
     * through the app's file provider.
     */
    @Test
    fun aDeliveredOrdersInvoiceOpensWithoutAStoragePrompt() {
        val email = Members.member()
        val dashboard = Program.start()
        // The user answers the start's notification prompt first.
        answerPermissionPrompt(dashboard, PackageManager.PERMISSION_DENIED)
        val uid = Orders.logIn(dashboard, email)
        val order = Orders.place(uid, "102" to 1)
        // Delivering the order in the backend is what makes the invoice entry appear on the detail
        // screen.
        backend.OrderHandlers.deliver(Backend.store, order.get("orderId").asString)
        val history = Orders.openHistory(dashboard)
        Orders.rows(Screens.view(history, R.id.recycler_view), 1).single().findViewById<View>(R.id.order_detail_btn)!!.performClick()
        val detail = Screens.waitFor<OrderSummaryFragment>(dashboard)
        assertTrue(Program.waitFor { detail.view?.findViewById<View>(R.id.tv_invoice)?.isShown == true })

        Screens.tap(detail, R.id.tv_invoice)
        // A condition that never holds, used as a pause so the invoice tap can start its activity.
        Program.waitFor(1000) { false }
        val invoiceUrl = detail.getViewModel().orderDetail.get()!!.invoiceUrl!!
        // The first "Fatura" starts one activity, whose URL extra is exactly the invoice URL from
        // the loaded detail.
        assertEquals(invoiceUrl, Checkout.startedActivities().single().getStringExtra(BundleKeys.urlKey))

        // The download service finishes the download the app waits for.
        val downloads = shadowOf(dashboard.getSystemService(DownloadManager::class.java))
        // The thread is started before the tap because the download is queued only by the tap. It
        // polls every 10 ms for up to 15000 ms until the shadow DownloadManager holds a request,
        // then marks the newest one as successful.
        Thread {
            val end = System.currentTimeMillis() + 15000
            while (downloads.requestCount == 0 && System.currentTimeMillis() < end) Thread.sleep(10)
            shadowOf(downloads.getRequest(downloads.requestCount - 1L)).status = DownloadManager.STATUS_SUCCESSFUL
        }.start()
        detail.requireView().findViewById<View>(R.id.invoice_txt)!!.performClick()
        // The download is polled without holding the main thread, so the viewer starts a little later.
        val viewer = Program.nextStarted()
        assertTrue(Checkout.startedActivities().isEmpty())
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        // The viewer's Uri authority is the package name plus ".provider", so the file reaches the
        // viewer through the app's file provider.
        assertEquals(dashboard.packageName + ".provider", viewer.data!!.authority)
    }

    /** The system hands the user's answer to the open permission prompt back through [activity]. */
    private fun answerPermissionPrompt(activity: Activity, result: Int) {
        // The shadow activity holds the last permission request; the prompt intent is the last
        // started activity with the request-permissions action.
        val request = shadowOf(activity).lastRequestedPermission!!
        val prompt = Checkout.startedActivities().last { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS }
        // Every requested permission gets the same result: with two names and PERMISSION_DENIED,
        // the results array is [-1, -1].
        val answer = Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(request.requestedPermissions.size) { result })
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, answer)
    }
}
