/*
 * Helpers for the checkout tests after the address step. They build a signed-in member with a
 * saved address and a cart through direct backend calls, and open the shipping step by navigating
 * with the arguments the address step would pass. They also read dialogs, rows, stored orders and
 * started activities. The usual order is reset, Program.start, member, then openShipping or
 * openSummary. member must run first, since it supplies the uid and waits out the dashboard's
 * post-login cart reload. Every helper blocks until the screen or the backend reaches the state it
 * expects.
 */
package com.app.gratis.checkout

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.app.gratis.Program
import com.app.gratis.account.Members
import com.app.gratis.lists.Lists
import com.app.gratis.search.Screens
import com.app.gratis.search.Screens.screen
import com.app.gratis.search.Screens.waitUntil
import com.app.gratis.service.retterRequest.AddToCartRequest
import com.app.gratis.service.retterRequest.ItemsItem
import com.app.gratis.service.retterResponse.AddressesItem
import com.app.gratis.service.retterResponse.RetterAddressResponse
import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.app.gratis.ui.checkout.payment.IyzicoPayActivity
import com.app.gratis.ui.checkout.shipping.CheckoutShippingFragment
import com.app.gratis.ui.checkout.shipping.CheckoutShippingFragmentArgs
import com.app.gratis.ui.checkout.summary.CheckoutSummaryFragment
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.BasketManager
import com.selvovo.android.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * What the tests of the checkout after the address step share: a member with a saved address and a
 * cart, the shipping step opened from the dashboard's NavController with the arguments the address
 * step sends, and the step's rows and dialogs.
 */
object Checkout {

    /** Each test runs a new application: the last cart (kept process-wide) is forgotten. */
    fun reset() {
        // Both steps are needed, or a previous test's member or cart would carry into the new
        // application.
        Members.signOut()
        BasketManager.cartResponse.set(null)
    }

    fun saveAddress(uid: String, name: String, text: String) {
        val form = mapOf(
            "addressName" to name, "firstName" to "Ayşe", "lastName" to "Yılmaz", "city" to "İstanbul",
            "district" to "Kadıköy", "neighborhood" to "Moda", "addressText" to text, "phoneNumber" to "5321234567"
        )
        // Members.call answers with a pair of result and error. A non-null error means the backend
        // refused the address, and check stops the setup.
        check(Members.call("User", uid, "upsertAddress", form, Any::class.java).second == null)
    }

    /**
     * Throws when the call fails or returns no address list; null entries in the list are dropped.
     */
    fun addresses(uid: String): List<AddressesItem> =
        Members.call("User", uid, "getAddresses", null, RetterAddressResponse::class.java).first!!.addresses!!.filterNotNull()

    fun addToCart(uid: String, productId: String, qty: Int): GetCartResponse =
        Members.call("Cart", uid, "addToCart", AddToCartRequest(items = listOf(ItemsItem(qty, productId))), GetCartResponse::class.java).first!!

    /** A logged-in member with the address "Ev" saved and [qty] of product [productId] in the cart; the user id. */
    fun member(dashboard: DashboardActivity, productId: String = "101", qty: Int = 1): String {
        val uid = Lists.logIn(dashboard)
        // The dashboard reloads the member's cart after login.
        check(Program.waitFor { dashboard.viewModel.basketManager.cartData.value?.cartSummary != null })
        // A condition that never holds makes this wait its full half second, letting the reload
        // finish before the address and cart are written.
        Program.waitFor(500) { false }
        saveAddress(uid, "Ev", "Moda Caddesi No: 12 Daire 3")
        // Only the backend cart changes here; openShipping reads the cart back from the backend
        // rather than from the dashboard.
        addToCart(uid, productId, qty)
        return uid
    }

    /** The shipping step, opened as the address step opens it: cart, delivery and billing address. */
    fun openShipping(dashboard: DashboardActivity, uid: String, addressName: String = "Ev"): CheckoutShippingFragment {
        val cart = Members.call("Cart", uid, "getCart", null, GetCartResponse::class.java).first
        // first throws when no saved address has that name, which fails the setup.
        val address = addresses(uid).first { it.addressName == addressName }
        // The one address is passed as both the delivery and the billing address.
        Screens.navController(dashboard).navigate(R.id.checkoutShippingFragment, CheckoutShippingFragmentArgs(cart, address, address).toBundle())
        val step = screen<CheckoutShippingFragment>(dashboard)
        closeFreeCargoNotice()
        return step
    }

    /** The one-time free-shipping notice, closed with its close mark when it shows. */
    fun closeFreeCargoNotice() {
        // Waits up to a second for a dialog with a close mark. If none shows, the null checks
        // below skip the click, so the notice is optional.
        Program.waitFor(1000) { shown { it.findViewById<View>(R.id.close_img) != null } != null }
        shown { it.findViewById<View>(R.id.close_img) != null }?.findViewById<View>(R.id.close_img)?.performClick()
    }

    /**
     * The most recently shown dialog that is still showing and matches, or null.
     */
    fun shown(matches: (Dialog) -> Boolean): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && matches(it) }

    /** Picks the shipping company [name] and waits for the cart priced with it. */
    fun pickCompany(step: CheckoutShippingFragment, name: String) {
        val list = step.binding!!.shippingRecyclerView
        // Two companies are expected, and the second row must be bound before any row is looked up
        // by its text.
        waitUntil("the shipping companies") { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        row(list, name).performClick()
        // The step's addressTitle field holds the repriced cart; the wait ends when its shipping
        // method names the picked company.
        waitUntil("the cart priced with $name") {
            (step.viewModel.addressTitle.get() as GetCartResponse?)?.cartSummary?.shippingInfo?.shippingMethod == name
        }
    }

    /**
     * Searches only attached child views, so the row must be laid out; first throws when no row
     * shows the text.
     */
    fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in Program.texts(it) }

    /** From the shipping step with [company] picked, on to the summary step. */
    fun openSummary(dashboard: DashboardActivity, uid: String, company: String = "Yurtiçi Kargo"): CheckoutSummaryFragment {
        val step = openShipping(dashboard, uid)
        pickCompany(step, company)
        Program.waitFor(700) { false }
        step.binding!!.continueButton.performClick()
        // screen is inferred from the return type, so this waits for the summary step.
        return screen(dashboard)
    }

    /** The id of [uid]'s latest payment still UNPAID, or null. */
    fun unpaidPayment(uid: String): String? = Backend.store.instanceIds("Order").mapNotNull { id ->
        Backend.store.instance("Order", id)?.data?.getAsJsonObject("payment")
            ?.takeIf { it.get("uid").asString == uid && it.get("status").asString == "UNPAID" }?.let { id }
    }.lastOrNull()

    fun store() = Backend.store

    /** The activities the app started since the last look (the dashboard also asks for permissions). */
    fun startedActivities(): List<Intent> =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()

    /** Waits for the app to start the payment page and returns its intent. */
    fun startedPayment(): Intent {
        var payment: Intent? = null
        waitUntil("the payment page") {
            // startedActivities drains the queue on every poll. An intent found on an earlier poll
            // is therefore kept in payment instead of being lost.
            payment = startedActivities().lastOrNull { it.component?.className == IyzicoPayActivity::class.java.name } ?: payment
            payment != null
        }
        return payment!!
    }
}
