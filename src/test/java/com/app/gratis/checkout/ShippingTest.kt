/*
 * Tests the shipping step opened for a signed-in member. The chosen address must become the
 * member's default, and the companies with their prices must show. Picking a company must reprice
 * the total, and continue must pass the company and the priced cart to the summary as navigation
 * arguments. Continue without a pick shows a toast and stays on the step. A failing
 * `Cart.getOrderCart` handler, swapped in for one test, must show its error and leave no loading
 * dialog.
 */
package com.app.gratis.checkout

import android.os.Bundle
import backend.Backend
import backend.CloudError
import com.app.gratis.Program
import com.app.gratis.account.Members
import com.app.gratis.search.Screens
import com.app.gratis.search.Screens.waitUntil
import com.app.gratis.service.retterResponse.ResponseDataItem
import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.app.gratis.ui.checkout.shipping.CheckoutShippingFragment
import com.selvovo.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The checkout's shipping step: the member's delivery address becomes the default one, the
 * shipping companies for it show, a pick prices the cart with that company, and continue opens the
 * summary with it; continue asks for a company until one is picked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.PHONE)
class ShippingTest {

    @Before
    fun startAsAGuest() = Checkout.reset()

    @After
    fun endAsAGuest() = Members.signOut()

    /**
     * Sets the Bundle's class loader to T's so the parcelled class can be resolved, then reads it
     * with the deprecated `getParcelable(String)`.
     */
    @Suppress("DEPRECATION")
    private inline fun <reified T> Bundle.parcel(key: String): T? =
        apply { classLoader = T::class.java.classLoader }.getParcelable(key)

    @Test
    fun aMemberPicksAShippingCompanyAndGoesOnToTheSummary() {
        val dashboard = Program.start()
        val uid = Checkout.member(dashboard)
        Checkout.saveAddress(uid, "İş", "Rıhtım Sokak No: 5 Kat 2")
        // Opens the step with the new address "İş" as the delivery address.
        val step = Checkout.openShipping(dashboard, uid, "İş")
        // The delivery address becomes the member's default address.
        waitUntil("İş as the default address") { Checkout.addresses(uid).single { it.jsonMemberDefault == true }.addressName == "İş" }
        // Yurtiçi Kargo costs 29,90 TL and Aras Kargo 24,90 TL for this address.
        Screens.waitForTexts(step.requireView(), "Yurtiçi Kargo", "29,90 TL", "Aras Kargo", "24,90 TL")

        Checkout.pickCompany(step, "Aras Kargo")
        // 69,90 TL of products and 24,90 TL of shipping.
        Screens.waitForTexts(step.requireView(), "Ödenecek Tutar: 94,80 TL")

        // The condition is never true, so 700 ms always pass before continue is clicked.
        Program.waitFor(700) { false }
        step.binding!!.continueButton.performClick()
        val nav = Screens.navController(dashboard)
        waitUntil("the summary step") { nav.currentDestination?.id == R.id.checkoutSummaryFragment }
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("Aras Kargo", args.parcel<ResponseDataItem>("responseItem")!!.name)
        // 9480 is the 94,80 TL total in hundredths, the cart repriced with Aras Kargo.
        assertEquals(9480, args.parcel<GetCartResponse>("cart")!!.cartSummary!!.totalPrice!!.displayPrice)
    }

    @Test
    fun continueAsksForAShippingCompanyUntilOneIsPicked() {
        val dashboard = Program.start()
        val uid = Checkout.member(dashboard)
        // No address name is given here, unlike the first test.
        val step = Checkout.openShipping(dashboard, uid)
        Screens.waitForTexts(step.requireView(), "Yurtiçi Kargo")

        step.binding!!.continueButton.performClick()
        waitUntil("the request to pick a company") { ShadowToast.getTextOfLatestToast() == "Lütfen teslimat yöntemi seçiniz." }
        // Without a company, continue must not leave the shipping step.
        assertTrue(Screens.current(dashboard) is CheckoutShippingFragment)
    }

    /** When pricing the cart with the picked company fails, the error shows and the loading dialog goes away. */
    @Test
    fun aFailedPricingHidesTheLoading() {
        val dashboard = Program.start()
        val uid = Checkout.member(dashboard)
        val step = Checkout.openShipping(dashboard, uid)
        // Keeps the real handler so the `finally` block can put it back even when the wait fails,
        // leaving later tests unaffected.
        val original = Backend.handlers.getValue("Cart.getOrderCart")
        Backend.register("Cart.getOrderCart") { throw CloudError(500, "Sepet fiyatlanamadı.") }
        try {
            Screens.waitForTexts(step.requireView(), "Aras Kargo")
            Checkout.row(step.binding!!.shippingRecyclerView, "Aras Kargo").performClick()
            // `Checkout.shown` returns the matching dialog or null, so the wait ends once a dialog
            // showing the error appears.
            waitUntil("the error") { Checkout.shown { Program.texts(it.window!!.decorView).any { t -> "Sepet fiyatlanamadı." in t } } != null }
        } finally {
            Backend.register("Cart.getOrderCart", original)
        }
        Program.waitFor(500) { false }
        // `isDialogShowing()` may return null, so it is compared with true instead of used as a
        // Boolean.
        assertFalse(dashboard.isDialogShowing() == true)
    }
}
