/*
 * Calls the backend's cloud methods directly, without any screen, to pin the rules the checkout
 * relies on after the address step. Each test signs in a fresh member and keeps its uid for the
 * Cart calls. `orderCart` wraps the Cart methods. `newOrder` turns the callback-based Order
 * creation into a blocking call that yields the answer or the error. Results come back as
 * answer/error pairs, and the tests check one side or the other.
 */
package com.app.gratis.checkout

import backend.Backend
import backend.CloudError
import backend.OrderCartHandlers
import com.app.gratis.Program
import com.app.gratis.account.Members
import com.app.gratis.service.retterRequest.CargoCompanyInfo
import com.app.gratis.service.retterRequest.OrderCartRequest
import com.app.gratis.service.retterRequest.order.GenerateOrderRequest
import com.app.gratis.service.retterResponse.ShippingCompanyResponse
import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.selradex.rio.cloud.SelraRenObjectOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the checkout after the address step rests on, as the backend applies them. */
@RunWith(RobolectricTestRunner::class)
class CheckoutRulesTest {

    /**
     * Set anew in `signIn` before every test; each test's Cart and User calls use it.
     */
    private lateinit var uid: String

    /**
     * Signing out first means the new member never inherits a session left by an earlier test.
     */
    @Before
    fun signIn() {
        Members.signOut()
        uid = Members.signIn(Members.member())
    }

    @After
    fun endAsAGuest() = Members.signOut()

    /**
     * Always pays "ONLINE" with an empty trailing argument. A null company sends no
     * `CargoCompanyInfo` at all, so no delivery method is given.
     */
    private fun orderCart(method: String, company: String?) =
        Members.call("Cart", uid, method, OrderCartRequest("ONLINE", company?.let { CargoCompanyInfo(name = it) }, ""), GetCartResponse::class.java)

    /** A new Order instance (the summary step's order); its answer, or the error. */
    private fun newOrder(): Pair<Map<String, Any?>?, Throwable?> {
        var answer: Map<String, Any?>? = null
        var error: Throwable? = null
        var done = false
        Members.rio.getCloudObject(
            SelraRenObjectOptions(classId = "Order", body = GenerateOrderRequest(couponCode = "")),
            { answer = it.instance?.response; done = true },
            { error = it; done = true })
        // `check` fails the test when the wait ends without either callback having set `done`.
        check(Program.waitFor { done }) { "Order got no answer" }
        return answer to error
    }

    @Test
    fun shippingCompaniesDeliverOnlyToKnownCitiesAndAPickIsNeeded() {
        val (companies, _) = Members.call("Logistic", "default", "getShippingCompany", mapOf("city" to "İzmir"), ShippingCompanyResponse::class.java)
        assertEquals(listOf("Yurtiçi Kargo", "Aras Kargo"), companies!!.responseData!!.map { it!!.name })
        // A city the Logistic object does not know returns an error instead of an empty list.
        val (_, unknown) = Members.call("Logistic", "default", "getShippingCompany", mapOf("city" to "Atlantis"), ShippingCompanyResponse::class.java)
        assertTrue(unknown.toString().contains("Bu adrese gönderim yapılamıyor"))

        // An empty cart is rejected before the company is considered, so this call uses a valid
        // company.
        assertTrue(orderCart("getOrderCart", "Aras Kargo").second.toString().contains("Sepetiniz boş."))
        Checkout.addToCart(uid, "101", 1)
        assertTrue(orderCart("getOrderCart", "Uçan Kargo").second.toString().contains("Lütfen teslimat yöntemi seçiniz."))
        // Amounts are in hundredths of a lira: product 101 at 69,90 TL plus Aras Kargo at 24,90 TL
        // gives 9480.
        assertEquals(6990 + 2490, orderCart("getOrderCart", "Aras Kargo").first!!.cartSummary!!.totalPrice!!.displayPrice)
    }

    @Test
    fun anOrderNeedsTheConfirmedCartAndIsPaidOnce() {
        Checkout.addToCart(uid, "101", 1)
        // Creating an Order before `orderCart` has confirmed the cart is refused.
        assertTrue(newOrder().second.toString().contains("Lütfen önce sepetinizi onaylayın."))

        assertNull(orderCart("orderCart", "Yurtiçi Kargo").second)
        val url = newOrder().first!!["paymentPageUrl"].toString()
        val paymentId = url.substringAfterLast('/')
        // The new payment is the member's only unpaid one, and its id ends the payment page URL.
        assertEquals(paymentId, Checkout.unpaidPayment(uid))

        OrderCartHandlers.markPaid(Backend.store, paymentId)
        // A second `markPaid` on the same payment must throw; `runCatching` captures the throw so
        // its message can be checked.
        val again = runCatching { OrderCartHandlers.markPaid(Backend.store, paymentId) }.exceptionOrNull()
        assertEquals("Bu ödeme zaten alındı.", (again as CloudError).message)
        // Paying once more adds no second order: the User still lists exactly one order id.
        assertEquals(1, Backend.store.instance("User", uid)!!.data.getAsJsonArray("orderIds").size())
    }
}
