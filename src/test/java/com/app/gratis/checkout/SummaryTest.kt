/*
 * Tests the summary step, reached through `Checkout.openSummary`. It shows the cart line, the
 * total and the delivery address, and links to agreements built by the CMS. With both boxes
 * ticked, continue starts the payment activity for a new unpaid payment, whose id ends the URL.
 * The second test clicks continue without the pre-information box, before and after ticking only
 * the distance sales box. Then no payment activity starts, no unpaid payment exists and the
 * summary stays current.
 */
package com.app.gratis.checkout

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.app.gratis.Program
import com.app.gratis.account.Members
import com.app.gratis.core.paymentUrl
import com.app.gratis.core.BundleKeys
import com.app.gratis.search.Screens
import com.app.gratis.search.Screens.waitUntil
import com.app.gratis.ui.checkout.payment.IyzicoPayActivity
import com.app.gratis.ui.checkout.summary.CheckoutSummaryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The checkout's summary step: the member reads an agreement, accepts both, and placing the
 * order opens the payment page of a new, unpaid payment; without the agreements nothing is ordered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.PHONE)
class SummaryTest {

    @Before
    fun startAsAGuest() = Checkout.reset()

    @After
    fun endAsAGuest() = Members.signOut()

    /** Taps the link part of an agreement's text. */
    private fun tapLink(text: TextView) =
        (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(text) }

    @Test
    fun aMemberAcceptsTheAgreementsAndThePaymentPageOpens() {
        val dashboard = Program.start()
        val uid = Checkout.member(dashboard)
        val summary = Checkout.openSummary(dashboard, uid)
        val binding = summary.binding!!
        // 99,80 TL matches 69,90 TL of product plus the 29,90 TL the shipping step shows for
        // Yurtiçi Kargo.
        Screens.waitForTexts(summary.requireView(), "Papatya Günlük Şampuan 400 ml", "1 Adet", "Ödenecek Tutar: 99,80 TL")
        // The address block begins with the address name, the recipient and the street line,
        // separated by line breaks.
        assertTrue(binding.shippingAddressText.text.startsWith("Ev\nAyşe Yılmaz\nModa Caddesi No: 12 Daire 3"))

        // The pre-information form, made by the CMS for this cart.
        tapLink(binding.preInfoText)
        waitUntil("the pre-information form") { Checkout.shown { "Ön Bilgilendirme Formu" in Program.texts(it.window!!.decorView) } != null }
        // The wait only proves the form appeared; the same lookup is repeated to get the dialog
        // itself.
        val form = Checkout.shown { "Ön Bilgilendirme Formu" in Program.texts(it.window!!.decorView) }!!
        assertTrue(Program.texts(form.window!!.decorView).any { "Papatya Günlük Şampuan 400 ml" in it })
        form.dismiss()

        binding.preInfoCheck.performClick()
        binding.distanceSalesCheck.performClick()
        // The condition is never true, so 700 ms always pass before continue is clicked.
        Program.waitFor(700) { false }
        binding.continueButton.performClick()

        val payment = Checkout.startedPayment()
        val url = payment.getStringExtra(BundleKeys.paymentUrl)!!
        val paymentId = Checkout.unpaidPayment(uid)!!
        // The payment URL is the backend URL, then "pay/", then the id of the member's only unpaid
        // payment.
        assertEquals("${Program.backendUrl}pay/$paymentId", url)
    }

    @Test
    fun withoutTheAgreementsNoOrderIsMade() {
        val dashboard = Program.start()
        val uid = Checkout.member(dashboard)
        val summary = Checkout.openSummary(dashboard, uid)
        Screens.waitForTexts(summary.requireView(), "Papatya Günlük Şampuan 400 ml")

        // Clicks continue with neither box ticked; the pre-information error is the one expected.
        summary.binding!!.continueButton.performClick()
        waitUntil("the agreement error") {
            Checkout.shown { "Ön bilgilendirme formunu onaylamanız gerekmektedir." in Program.texts(it.window!!.decorView) } != null
        }
        Checkout.shown { "Ön bilgilendirme formunu onaylamanız gerekmektedir." in Program.texts(it.window!!.decorView) }!!.dismiss()
        // Only the distance sales contract: the pre-information form is still missing.
        summary.binding!!.distanceSalesCheck.performClick()
        Program.waitFor(700) { false }
        summary.binding!!.continueButton.performClick()
        // Gives a wrongly started order 1500 ms to show up before the checks that none did.
        Program.waitFor(1500) { false }

        assertTrue(Checkout.startedActivities().none { it.component?.className == IyzicoPayActivity::class.java.name })
        assertNull(Checkout.unpaidPayment(uid))
        assertTrue(Screens.current(dashboard) is CheckoutSummaryFragment)
    }
}
