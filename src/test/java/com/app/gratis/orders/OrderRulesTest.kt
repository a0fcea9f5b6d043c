/*
 * Checks the order rules the screens rely on by calling the backend through the same cloud client
 * the app uses, with no UI involved. Members.call returns a pair of response and error, so each
 * test reads whichever side it expects. An error side is cast to RioErrorResponse to check its
 * HTTP code and body text. Orders are placed straight into the store, and signing in as another
 * member switches the session the calls run under.
 */
package com.app.gratis.orders

import com.app.gratis.account.Members
import com.app.gratis.service.retterRequest.OrderListRequest
import com.app.gratis.service.retterRequest.order.ReturnOrderItem
import com.app.gratis.service.retterRequest.order.ReturnOrderRequest
import com.app.gratis.service.retterResponse.ReturnReceiveResponse
import com.app.gratis.service.retterResponse.GetOrderResponse
import com.selradex.rio.cloud.RioErrorResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the order screens rest on, through the app's cloud client against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderRulesTest {

    @Before
    fun startAsAGuest() = Members.signOut()

    @After
    fun endAsAGuest() = Members.signOut()

    /**
     * Reads one page of the member's orders; a null token asks for the first page, and a page's
     * nextPage is the token for the one after it.
     */
    private fun page(uid: String, next: String?) =
        Members.call("User", uid, "getOrders", OrderListRequest(next), GetOrderResponse::class.java)

    @Test
    fun theHistoryComesTenOrdersAPageNewestFirst() {
        val uid = Members.signIn(Members.member())
        // Twelve orders of product 101, with quantities 1 through 12, kept in the order they were
        // placed.
        val placed = (1..12).map { Orders.place(uid, "101" to it).get("orderId").asString }

        val (first, error) = page(uid, null)
        assertNull(error)
        // Newest first, ten to a page: with o1..o12 placed, the first page is o12 down to o3 and
        // the second is o2, o1.
        assertEquals(placed.reversed().take(10), first!!.orders!!.map { it!!.orderId })
        val (second, _) = page(uid, first.nextPage)
        assertEquals(placed.reversed().drop(10), second!!.orders!!.map { it!!.orderId })
        // A null nextPage after the second page means the list has ended.
        assertNull(second.nextPage)
    }

    @Test
    fun noOneElseReadsAMembersOrders() {
        val owner = Members.signIn(Members.member())
        val orderId = Orders.place(owner, "101" to 1).get("orderId").asString
        // Signing out and in again as a new member changes the session, while owner still names
        // the first member's id.
        Members.signOut()
        Members.signIn(Members.member())

        // Both the owner's order list and the single order answer 403 to any other member.
        assertEquals(403, (page(owner, null).second as RioErrorResponse).code)
        assertEquals(403, (Members.call("Order", orderId, "getOrder", null, Any::class.java).second as RioErrorResponse).code)
    }

    @Test
    fun anOrderIsCancelledOnceAndNotAfterDelivery() {
        val uid = Members.signIn(Members.member())
        val first = Orders.place(uid, "101" to 1).get("orderId").asString
        val second = Orders.place(uid, "102" to 1).get("orderId").asString
        // The second order is delivered before anything is cancelled, so it stands for the
        // after-delivery rule.
        backend.OrderHandlers.deliver(backend.Backend.store, second)

        // The first cancel succeeds with no error; the same call on the now cancelled order is
        // refused with 400 and the message shown below.
        assertNull(Members.call("Order", first, "cancelOrder", null, Any::class.java).second)
        val again = Members.call("Order", first, "cancelOrder", null, Any::class.java).second as RioErrorResponse
        assertEquals(400, again.code)
        assertTrue(again.body!!.contains("Bu sipariş artık iptal edilemez."))
        assertEquals(400, (Members.call("Order", second, "cancelOrder", null, Any::class.java).second as RioErrorResponse).code)
    }

    /**
     * Builds a one-item request against the order's first consignment, taking the product,
     * quantity and reason code from the caller.
     */
    private fun request(order: com.google.gson.JsonObject, productId: String, qty: Int, reason: String?) =
        ReturnOrderRequest(listOf(ReturnOrderItem(reason, order.getAsJsonArray("consignments")[0].asJsonObject.get("id").asString, qty, productId)))

    @Test
    fun aCancelOrReturnAsksForOpenUnitsAKnownReasonAndAnAllowedConsignment() {
        val uid = Members.signIn(Members.member())
        val twoLines = Orders.place(uid, "101" to 2, "102" to 1)
        val oneLine = Orders.place(uid, "103" to 1)
        fun ask(order: com.google.gson.JsonObject, request: ReturnOrderRequest) =
            Members.call("Order", order.get("orderId").asString, "receiveReturnRequest", request, ReturnReceiveResponse::class.java)

        // Three units of a line ordered twice: the body names the excess.
        val tooMany = ask(twoLines, request(twoLines, "101", 3, "R01")).second as RioErrorResponse
        assertTrue(tooMany.body, tooMany.body!!.contains("fazlası"))
        // An unknown reason code ("X") is refused with a body that mentions the reason.
        val noReason = ask(twoLines, request(twoLines, "101", 1, "X")).second as RioErrorResponse
        assertTrue(noReason.body, noReason.body!!.contains("neden"))
        // One open line, not delivered: only the whole order can be cancelled.
        assertEquals(400, (ask(oneLine, request(oneLine, "103", 1, "R01")).second as RioErrorResponse).code)

        // Cancelling both units of product 101 with reason R02 is accepted and gets an RMA number.
        val (taken, error) = ask(twoLines, request(twoLines, "101", 2, "R02"))
        assertNull(error)
        assertTrue(taken!!.rmaNumber!!.startsWith("RMA"))
        // The item is cancelled now: nothing of it is left to cancel.
        assertEquals(400, (ask(twoLines, request(twoLines, "101", 1, "R01")).second as RioErrorResponse).code)
    }
}
