/*
 * Tests the member inbox, message detail and the send-a-message form, plus the backend rules for
 * sending. UI tests log in through the basket, place an order in the backend, then reach the inbox
 * by way of the "Diğer" tab, the profile and its notifications card. From there they open the form
 * and check its toasts, picker and list. Backend tests call sendMessage through Members.call and
 * check the HTTP codes. storedMessages counts what the store actually kept.
 */
package com.app.gratis.pages

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.OrderHandlers
import com.app.gratis.Program
import com.app.gratis.account.Members
import com.app.gratis.account.Screens
import com.app.gratis.service.retterRequest.SendMessageRequest
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.login.LoginFragment
import com.app.gratis.ui.mainpage.MainPageFragment
import com.app.gratis.ui.message.MessageFragment
import com.app.gratis.ui.message.SendMessageFragment
import com.app.gratis.ui.messageDetail.MessageDetailFragment
import com.app.gratis.ui.other.OtherFragment
import com.app.gratis.ui.profile.ProfileFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selradex.rio.cloud.RioErrorResponse
import com.selvovo.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import java.time.Duration

/** The inbox, a message in full, and writing to support about an order. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {

    @Before
    fun startAsAGuest() = Members.signOut()

    @After
    fun endAsAGuest() = Members.signOut()

    /** A new member logged in on the login screen (from the basket); the user id. */
    private fun logIn(dashboard: DashboardActivity): String {
        // Each call creates a new member, so every test works with an empty inbox and no orders.
        val email = Members.member()
        dashboard.findViewById<View>(R.id.btn_basket)!!.performClick()
        val login = Screens.waitFor<LoginFragment>(dashboard)
        Screens.type(login, R.id.email_input, email)
        Screens.type(login, R.id.password_input, Members.PASSWORD)
        Screens.tap(login, R.id.login_button)
        check(Program.waitFor { Screens.current(dashboard) is MainPageFragment && Screens.storedProfileEmail(dashboard) == email })
        return Screens.savedUserId(dashboard)
    }

    /** Diğer -> profile -> messages. */
    private fun openInbox(dashboard: DashboardActivity): MessageFragment {
        // The tab is switched by setting the bottom navigation's selected item instead of tapping
        // it.
        dashboard.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.nav_graph_other
        Screens.tap(Screens.waitFor<OtherFragment>(dashboard), R.id.profile_card)
        Screens.tap(Screens.waitFor<ProfileFragment>(dashboard), R.id.card_notifications)
        val inbox = Screens.waitFor<MessageFragment>(dashboard)
        // The inbox counts as loaded once the view model's selected flag reads false; otherwise
        // the helper fails with its message.
        check(Program.waitFor { inbox.viewModel.selected.get() == false }) { "the messages did not come" }
        return inbox
    }

    /** A tap on send, after the button's double-tap guard has passed. */
    private fun send(form: SendMessageFragment) {
        // Idles the main looper for one second, so the send button's double-tap guard no longer
        // ignores the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Screens.tap(form, R.id.send_button)
    }

    /**
     * Places one unit of the store's first product and returns the backend orderId.
     */
    private fun placeOrder(uid: String): String =
        OrderHandlers.placeOrder(Backend.store, uid, listOf(Backend.store.products.first().get("id").asString to 1))
            .get("orderId").asString

    /**
     * Counts the messages stored for the user, giving 0 when there is no User instance or no
     * messages array.
     */
    private fun storedMessages(uid: String) =
        Backend.store.instance("User", uid)?.data?.getAsJsonArray("messages")?.size() ?: 0

    @Test
    fun aMemberWritesAboutAnOrderAndFindsTheMessageInTheInbox() {
        val dashboard = Program.start()
        val uid = logIn(dashboard)
        val orderId = placeOrder(uid)

        val inbox = openInbox(dashboard)
        assertEquals(View.VISIBLE, Screens.view<View>(inbox, R.id.empty_view).visibility)
        // On the inbox, login_button is the control that opens the send form.
        Screens.tap(inbox, R.id.login_button)

        val form = Screens.waitFor<SendMessageFragment>(dashboard)
        // A condition that never holds, used as a pause while the form loads the member's orders.
        Program.waitFor(1000) { false }
        // With exactly one order, tapping the picker fills it with that order's number.
        Screens.tap(form, R.id.order_spinner)
        // The picker shows the order number the history shows; the message goes with the order's id.
        val number = Backend.store.instance("Order", orderId)!!.data.getAsJsonObject("order").get("gratisOrderId").asString
        assertEquals(number, Screens.view<TextView>(form, R.id.order_spinner).text.toString())
        Screens.type(form, R.id.message_title_input, "Kargom nerede?")
        Screens.type(form, R.id.message_text_input, "Siparişim hâlâ kargoya verilmedi.")
        // Tapped without send, as the one second pause above has already let the double-tap guard
        // pass.
        Screens.tap(form, R.id.send_button)

        val after = Screens.waitFor<MessageFragment>(dashboard)
        val list = Screens.view<RecyclerView>(after, R.id.message_list)
        assertTrue(Program.waitFor { list.childCount == 1 })
        // The toast confirms the send, and the inbox then lists the new message under its title.
        assertEquals("Mesaj Gönderildi", ShadowToast.getTextOfLatestToast())
        assertEquals("Kargom nerede?", list.getChildAt(0).findViewById<TextView>(R.id.txt_title)!!.text.toString())

        // Tapping the message opens its detail, which shows the body text as its single row.
        list.getChildAt(0).performClick()
        val detail = Screens.waitFor<MessageDetailFragment>(dashboard)
        val shown = Screens.view<RecyclerView>(detail, R.id.recycler_view)
        assertTrue(Program.waitFor { shown.childCount == 1 })
        assertEquals("Siparişim hâlâ kargoya verilmedi.", shown.getChildAt(0).findViewById<TextView>(R.id.txt_text)!!.text.toString())
    }

    /** The form checks the title first, then the details, then the order, and sends nothing. */
    @Test
    fun theFormNamesTheFirstMissingFieldAndSendsNothing() {
        val dashboard = Program.start()
        val uid = logIn(dashboard)
        placeOrder(uid)
        Screens.tap(openInbox(dashboard), R.id.login_button)
        val form = Screens.waitFor<SendMessageFragment>(dashboard)
        Program.waitFor(1000) { false }

        // Each send fills one more field and expects the toast to name the next missing one:
        // title, then details, then order.
        send(form)
        assertEquals("Lütfen girilen konu alanını kontrol edin.", ShadowToast.getTextOfLatestToast())
        Screens.type(form, R.id.message_title_input, "Fatura")
        send(form)
        assertEquals("Lütfen girilen detaylar alanını kontrol edin.", ShadowToast.getTextOfLatestToast())
        Screens.type(form, R.id.message_text_input, "Faturamı göremiyorum.")
        send(form)
        assertEquals("Lütfen sipariş numarası alanını kontrol edin.", ShadowToast.getTextOfLatestToast())
        // None of the refused sends reached the store.
        assertEquals(0, storedMessages(uid))
    }

    /** A member without orders is told so on the order picker. */
    @Test
    fun withoutOrdersThePickerSaysThereAreNone() {
        val dashboard = Program.start()
        logIn(dashboard)
        Screens.tap(openInbox(dashboard), R.id.login_button)
        val form = Screens.waitFor<SendMessageFragment>(dashboard)
        Program.waitFor(1000) { false }
        Screens.tap(form, R.id.order_spinner)
        // The dialog is found by its text, and it must still be showing.
        val alert = Screens.dialog { Screens.texts(it).contains("Kayıtlı siparişiniz bulunmamaktadır.") }
        assertTrue(alert.isShowing)
    }

    /** The backend takes messages only about the member's own orders, and only from the member. */
    @Test
    fun theBackendRefusesAnotherMembersOrderAndGuests() {
        val owner = Members.signIn(Members.member())
        val ownersOrder = placeOrder(owner)
        Members.signOut()

        val other = Members.signIn(Members.member())
        val request = SendMessageRequest(ownersOrder, "complaint", "Eksik ürün", "Bir ürün eksik geldi.")
        // Sending about another member's order is answered with 404.
        val (_, notMine) = Members.call("User", other, "sendMessage", request, Any::class.java)
        assertEquals(404, (notMine as RioErrorResponse).code)
        // A subject of "other" is refused with 400, even on the member's own order.
        val (_, badSubject) = Members.call("User", other, "sendMessage",
            SendMessageRequest(placeOrder(other), "other", "Eksik ürün", "Bir ürün eksik geldi."), Any::class.java)
        assertEquals(400, (badSubject as RioErrorResponse).code)
        Members.signOut()

        // With no one signed in, the call is refused with 401 and the owner has no stored
        // messages.
        val (_, guest) = Members.call("User", owner, "sendMessage", request, Any::class.java)
        assertEquals(401, (guest as RioErrorResponse).code)
        assertEquals(0, storedMessages(owner))
    }
}
