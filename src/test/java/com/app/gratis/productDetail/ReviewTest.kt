/*
 * Tests reviews both through the UI and directly against the backend. Members.call invokes a
 * Product cloud object method and returns a pair of body and error, and reviewsOf uses it to read
 * a page of getReviews. The reviews tab's title includes the current review count, so each UI test
 * first reads that count to build the tab's exact text. Signing out before and after every test
 * makes each one start as a guest, whatever the previous test did.
 */
package com.app.gratis.productDetail

import android.widget.EditText
import android.widget.RatingBar
import com.app.gratis.Program
import com.app.gratis.account.Members
import com.app.gratis.account.Screens as AccountScreens
import com.app.gratis.search.Screens
import com.app.gratis.service.retterRequest.ReviewRequest
import com.app.gratis.service.retterRequest.SendReviewRequest
import com.app.gratis.service.retterResponse.getReviews.GetReviewsResponse
import com.app.gratis.service.retterResponse.sendReview.SendReviewResponse
import com.app.gratis.ui.login.LoginFragment
import com.app.gratis.ui.productDetail.review.ReviewFragment
import com.app.gratis.ui.productDetail.sendReview.SendReviewDialog
import com.selradex.rio.cloud.RioErrorResponse
import com.selvovo.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A member writes a review from a product's reviews tab and it shows in the list; the
 * rules the reviews rest on (a guest goes to login, a one-letter comment is refused, the backend
 * checks the stars and pages the list).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.PHONE)
class ReviewTest {

    @Before
    fun startAsAGuest() = Members.signOut()

    @After
    fun endAsAGuest() = Members.signOut()

    private fun reviewsOf(productId: String, page: Int = 1): GetReviewsResponse =
        Members.call("Product", productId, "getReviews", ReviewRequest(page), GetReviewsResponse::class.java).first!!

    private fun openReviews(detail: com.app.gratis.ui.productDetail.ProductDetailFragment, tab: String): ReviewFragment {
        Screens.waitForTexts(detail.requireView(), tab)
        Screens.tap(detail.requireView(), tab)
        // The type parameter is inferred from the return type, so page waits for a ReviewFragment
        // with its view.
        return DetailScreens.page(detail)
    }

    private fun sendDialog(detail: com.app.gratis.ui.productDetail.ProductDetailFragment): SendReviewDialog {
        Screens.waitUntil("the review dialog") {
            // The dialog is a child of the product page, not of the dashboard, so it is looked up
            // in the detail's child fragment manager, and only once its view exists.
            detail.childFragmentManager.fragments.any { it is SendReviewDialog && it.view != null }
        }
        return detail.childFragmentManager.fragments.first { it is SendReviewDialog } as SendReviewDialog
    }

    @Test
    fun aMemberWritesAReviewAndItShowsInTheList() {
        val email = Members.member()
        val dashboard = Program.start()
        DetailScreens.logIn(dashboard, email, Members.PASSWORD)
        val detail = DetailScreens.openFromHome(dashboard, "Nehir Güneş Koruyucu Yüz Kremi SPF 50")
        // The count comes from the backend rather than being fixed, because reviews sent by other
        // tests to product 112 raise it.
        val reviews = openReviews(detail, "Yorumlar (${reviewsOf("112").data!!.totalReviewCount})")

        Screens.tap(reviews.requireView(), "Yorum Yaz")
        val dialog = sendDialog(detail)
        // Setting the rating and text directly skips touch handling; the dialog reads them when
        // Gönder is tapped.
        dialog.requireView().findViewById<RatingBar>(R.id.rating_bar)!!.rating = 4f
        dialog.requireView().findViewById<EditText>(R.id.review_edit_text)!!.setText("Kokusu çok güzel, saçımı yumuşattı.")
        Screens.tap(dialog.requireView(), "Gönder")

        // The confirmation dialog must appear before the list is checked. It is matched by its
        // button text and the start of its message.
        AccountScreens.dialog { "Tamam" in AccountScreens.texts(it) && AccountScreens.texts(it).any { t -> t.startsWith("Yorumunuz için") } }
        Screens.waitForTexts(reviews.requireView(), "Kokusu çok güzel, saçımı yumuşattı.", "Ayşe Yılmaz")
        // The list comes newest first, as the paging test shows, so the review just sent heads it.
        val stored = reviewsOf("112").data!!.reviewList!!.first()!!
        assertEquals("Kokusu çok güzel, saçımı yumuşattı.", stored.comment)
    }

    @Test
    fun aGuestWhoWantsToWriteAReviewIsSentToLogin() {
        val dashboard = Program.start()
        val detail = DetailScreens.openFromHome(dashboard, "Papatya Saç Kremi 300 ml")
        val reviews = openReviews(detail, "Yorumlar (${reviewsOf("103").data!!.totalReviewCount})")
        Screens.tap(reviews.requireView(), "Yorum Yaz")
        AccountScreens.waitFor<LoginFragment>(dashboard)
    }

    @Test
    fun aOneLetterCommentIsRefusedAndNothingIsSent() {
        val email = Members.member()
        val dashboard = Program.start()
        DetailScreens.logIn(dashboard, email, Members.PASSWORD)
        val detail = DetailScreens.openFromHome(dashboard, "Nehir Hassas Yüz Temizleme Jeli 200 ml")
        val before = reviewsOf("106").data!!.totalReviewCount
        val reviews = openReviews(detail, "Yorumlar ($before)")
        Screens.tap(reviews.requireView(), "Yorum Yaz")
        val dialog = sendDialog(detail)
        // The comment is a single letter and the rating is left untouched.
        dialog.requireView().findViewById<EditText>(R.id.review_edit_text)!!.setText("a")
        Screens.tap(dialog.requireView(), "Gönder")

        AccountScreens.dialog { "Lütfen yorum yazın." in AccountScreens.texts(it) }
        // The condition never holds, so the full 500 ms passes. Any send that was wrongly made
        // would therefore reach the backend before the count is compared.
        Program.waitFor(500) { false }
        assertEquals(before, reviewsOf("106").data!!.totalReviewCount)
    }

    @Test
    fun theBackendRefusesGuestsAndBadStarsAndPagesTheReviews() {
        // No one has signed in since the Before step, so this call is made as a guest and is
        // refused with 401.
        val guest = Members.call("Product", "default", "createReview", SendReviewRequest(false, "105", 5, null, "Güzel", null), SendReviewResponse::class.java)
        assertEquals(401, (guest.second as RioErrorResponse).code)

        Members.signIn(Members.member())
        // A rating of 6 is refused with 400, while the loop below sends ratings 1 to 5 and each is
        // accepted.
        val badStars = Members.call("Product", "default", "createReview", SendReviewRequest(false, "105", 6, null, "Güzel", null), SendReviewResponse::class.java)
        assertEquals(400, (badStars.second as RioErrorResponse).code)

        // Eleven reviews with ratings cycling 1 to 5, where i = 10 gives 1 + 10 % 5 = 1. Ten fill
        // the first page and one is left for the second. The asserted total of 11 holds only if
        // product 105 had no reviews before this test.
        repeat(11) { i ->
            val sent = Members.call("Product", "default", "createReview", SendReviewRequest(true, "105", 1 + i % 5, null, "Yorum $i", null), SendReviewResponse::class.java)
            assertTrue(sent.first?.success == true)
        }
        val first = reviewsOf("105", 1).data!!
        val second = reviewsOf("105", 2).data!!
        assertEquals(11, first.totalReviewCount)
        // 11 reviews at 10 per page need 2 pages.
        assertEquals(2, first.totalPageCount)
        assertEquals(10, first.reviewList!!.size)
        // Newest first; the oldest is alone on the second page, its name hidden to initials.
        assertEquals("Yorum 10", first.reviewList!!.first()!!.comment)
        assertEquals(listOf("Yorum 0"), second.reviewList!!.map { it!!.comment })
        assertEquals("A*** Y***", second.reviewList!!.first()!!.reviewerName)
    }
}
