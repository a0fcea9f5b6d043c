/*
 * Exercises the backend's Cart and User handlers directly through Members.call with a freshly
 * signed-in member's uid, without screens. add sends absolute quantities, fails the test on any
 * error and returns the resulting cart. The tests also call addPromotion, getCart, createCard,
 * verifyCardSms, verifyCard and getBtcProducts and check their messages, status codes and amounts.
 * Amounts are in hundredths, so 6990 is 69,90 TL. Each test signs out before and after and uses a
 * new member.
 */
package com.app.gratis.cart

import com.app.gratis.account.Members
import com.app.gratis.service.retterRequest.AddPromotionRequest
import com.app.gratis.service.retterRequest.AddToCartRequest
import com.app.gratis.service.retterRequest.ItemsItem
import com.app.gratis.service.retterRequest.VerifyCardSmsRequest
import com.app.gratis.service.retterResponse.RetterProfileResponse
import com.app.gratis.service.retterResponse.btcProduct.BtcProductResponse
import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.selradex.rio.cloud.RioErrorResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The cart rules the cart jobs rest on, through the app's cloud client: absolute quantities (0
 * removes), stock and order limits, coupon terms, and that a cart is its owner's only.
 */
@RunWith(RobolectricTestRunner::class)
class CartRulesTest {

    /**
     * The signed-in member's uid, used as the Cart and User instance id in every call.
     */
    private lateinit var uid: String

    @Before
    fun signIn() {
        Members.signOut()
        // Signing out first makes signIn start from a guest session each time.
        uid = Members.signIn(Members.member())
    }

    @After
    fun endAsAGuest() = Members.signOut()

    private fun add(vararg items: Pair<String, Int>, coupon: String? = null): GetCartResponse {
        // ItemsItem takes the quantity first and the product id second, so each pair is flipped.
        val request = AddToCartRequest(items = items.map { ItemsItem(it.second, it.first) }, couponCode = coupon)
        val (cart, error) = Members.call("Cart", uid, "addToCart", request, GetCartResponse::class.java)
        // Every add must succeed; rule breaches come back inside the cart, not as errors.
        assertNull(error)
        return cart!!
    }

    @Test
    fun quantitiesAreAbsoluteAndZeroRemoves() {
        add("101" to 1, "103" to 3)
        // Quantities replace rather than add: 101 goes from 1 to 2, not 3, and 103 at 0
        // disappears.
        val cart = add("101" to 2, "103" to 0)
        assertEquals(listOf("101" to 2), cart.cartSummary!!.items!!.map { it!!.id to it.qty })
        // 2 x 69,90 TL sale price (list 89,90 TL) + 29,90 TL shipping below 150 TL.
        assertEquals(2 * 6990 + 2990, cart.cartSummary!!.totalPrice!!.displayPrice)
        // The discount is list price minus sale price per unit: 2 x (89,90 - 69,90) = 40,00 TL.
        assertEquals(2 * (8990 - 6990), cart.cartSummary!!.totalDiscount)
        // productCount counts units, so one line of quantity 2 gives 2.
        assertEquals(2, cart.cartSummary!!.productCount)
    }

    @Test
    fun anOutOfStockProductOrOneAboveTheLimitComesBackInFailedItems() {
        val cart = add("104" to 1, "101" to 12)
        // Failed items keep request order: 104 because it is out of stock, then 101 because more
        // was asked than its limit allows.
        assertEquals(listOf("104", "101"), cart.failedItems!!.map { it!!.id })
        assertEquals("Ürün stokta yok.", cart.failedItems!![0]!!.reason)
        // 101 is still added, capped at 10 of the 12 asked for.
        assertEquals(listOf("101" to 10), cart.cartSummary!!.items!!.map { it!!.id to it.qty })
    }

    @Test
    fun aCouponNeedsAKnownCodeAndItsMinimumCart() {
        add("101" to 1)
        // An unknown code returns a cart with couponError set, not an error response.
        val (wrong, _) = Members.call("Cart", uid, "addPromotion", AddPromotionRequest("YOKBOYLE"), GetCartResponse::class.java)
        assertEquals("Kupon kodu geçersiz.", wrong!!.couponError)
        assertNull(wrong.couponCode)
        // INDIRIM20 needs a 100 TL cart; 69,90 TL is not enough.
        val (small, _) = Members.call("Cart", uid, "addPromotion", AddPromotionRequest("INDIRIM20"), GetCartResponse::class.java)
        assertTrue(small!!.couponError!!.startsWith("Bu kupon en az 100,00 TL"))

        // Quantity 2 brings the cart to 139,80 TL, over the coupon's 100 TL minimum.
        add("101" to 2)
        val (applied, _) = Members.call("Cart", uid, "addPromotion", AddPromotionRequest("INDIRIM20"), GetCartResponse::class.java)
        assertNull(applied!!.couponError)
        assertEquals("INDIRIM20", applied.couponCode)
        // 139,80 TL - 20 TL = 119,80 TL, below 150 TL: shipping is paid.
        assertEquals(13980 - 2000 + 2990, applied.cartSummary!!.totalPrice!!.displayPrice)
        // Dropping below the minimum takes the coupon off.
        val smaller = add("101" to 1)
        assertNull(smaller.couponCode)
        // Going back to 69,90 TL takes the coupon off and says why in couponError.
        assertTrue(smaller.couponError!!.startsWith("Bu kupon"))
    }

    @Test
    fun anotherUsersCartIsRefused() {
        // A cart instance under someone else's id is refused with 403.
        val (_, error) = Members.call("Cart", "someone-else", "getCart", AddToCartRequest(), GetCartResponse::class.java)
        assertEquals(403, (error as RioErrorResponse).code)
    }

    @Test
    fun aLoyaltyCardNeedsTheSmsCodeLastSent() {
        // createCard sends an SMS to the member's phone and reports that it was sent.
        val (sent, _) = Members.call("User", uid, "createCard", null, RetterProfileResponse::class.java)
        assertEquals("Sms gönderildi", sent!!.smsSentMessage)
        val (_, wrong) = Members.call("User", uid, "verifyCardSms", VerifyCardSmsRequest("000000"), RetterProfileResponse::class.java)
        // The refusal text is taken from the JSON error body with a regex over its "message"
        // field.
        assertEquals("SMS kodu hatalı.", (wrong as RioErrorResponse).body?.let { Regex("\"message\":\"([^\"]*)\"").find(it)?.groupValues?.get(1) })
        // The new member's phone is read from the backend's stored profile.
        val phone = backend.Backend.store.instance("User", uid)!!.data.getAsJsonObject("profile").get("phoneNumber").asString
        // The code last sent to that phone verifies the card and activates it.
        val (card, error) = Members.call("User", uid, "verifyCardSms", VerifyCardSmsRequest(Members.smsCode(phone)), RetterProfileResponse::class.java)
        assertNull(error)
        assertEquals(true, card!!.gratisCard!!.active)
        // One card per member.
        val (_, again) = Members.call("User", uid, "createCard", null, RetterProfileResponse::class.java)
        // A second createCard for a member who already has a card gives 409.
        assertEquals(409, (again as RioErrorResponse).code)
    }

    @Test
    fun buyTogetherProductsLeaveOutTheCartsOwnAndThoseOutOfStock() {
        val (empty, _) = Members.call("Cart", uid, "getBtcProducts", null, BtcProductResponse::class.java)
        // An empty cart gives nothing to pair with, so tier 1 is empty.
        assertTrue(empty!!.btcProducts!!.tier1!!.products!!.isEmpty())
        add("101" to 1, "105" to 1)
        val (btc, error) = Members.call("Cart", uid, "getBtcProducts", null, BtcProductResponse::class.java)
        assertNull(error)
        // Hair and skin care, best sellers first; 104 is out of stock.
        assertEquals(listOf("111", "103", "106", "102", "112"), btc!!.btcProducts!!.tier1!!.products!!.map { it!!.id })
        // The other products of the cart's brands.
        assertEquals(listOf("108", "110"), btc.btcProducts!!.tier2!!.products!!.map { it!!.id })
        // The second tier-1 product, 103, carries its 59,90 TL discounted price.
        assertEquals(5990, btc.btcProducts!!.tier1!!.products!![1]!!.prices!!.discountedPrice)
    }

    @Test
    fun theProductPagesCardCheckNeedsTheCodeSent() {
        Members.call("User", uid, "createCard", null, RetterProfileResponse::class.java)
        // verifyCard answers 400 to a wrong code and 404 when no request is sent.
        val (_, wrong) = Members.call("User", uid, "verifyCard", VerifyCardSmsRequest("000000"), RetterProfileResponse::class.java)
        assertEquals(400, (wrong as RioErrorResponse).code)
        val (_, none) = Members.call("User", uid, "verifyCard", null, RetterProfileResponse::class.java)
        assertEquals(404, (none as RioErrorResponse).code)
    }
}
