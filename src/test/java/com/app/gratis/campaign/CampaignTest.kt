/*
 * Logs a new member in from the basket button and walks through Other, the profile card and the
 * profile's card_coupons entry to the campaign page. One test checks the banner titles and the two
 * slides. It then checks that a banner opens the product list for its category tag and that back
 * returns to the campaign page. The other test taps the banner without a link and expects a toast
 * while navigation stays where it is. Signing out before and after makes every test start as a
 * guest.
 */
package com.app.gratis.campaign

import android.view.View
import com.app.gratis.Program
import com.app.gratis.account.Members
import com.app.gratis.search.Screens
import com.app.gratis.search.Screens.screen
import com.app.gratis.search.Screens.waitForTexts
import com.app.gratis.search.Screens.waitUntil
import com.app.gratis.ui.campaign.CampaignFragment
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.login.LoginFragment
import com.app.gratis.ui.mainpage.MainPageFragment
import com.app.gratis.ui.other.OtherFragment
import com.app.gratis.ui.productList.ProductListFragment
import com.app.gratis.ui.profile.ProfileFragment
import com.selvovo.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import android.widget.TextView

/**
 * A member opens the campaign page from the profile hub; it shows the CMS's campaign
 * banners (campaignPageBanners) and slides (campaignPageSlider), and a banner opens the products
 * its link names. A banner without a link only says that there is no campaign.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.PHONE)
class CampaignTest {

    @Before
    fun startAsAGuest() = Members.signOut()

    @After
    fun endAsAGuest() = Members.signOut()

    /** Logs a new member in from the basket button, opens Other -> profile -> campaigns. */
    private fun openCampaigns(): Pair<DashboardActivity, CampaignFragment> {
        val email = Members.member()
        val dashboard = Program.start()
        dashboard.findViewById<View>(R.id.btn_basket)!!.performClick()
        val login = screen<LoginFragment>(dashboard)
        // The login fields are set directly; screen waits for home before the next step.
        login.requireView().findViewById<TextView>(R.id.email_input)!!.text = email
        login.requireView().findViewById<TextView>(R.id.password_input)!!.text = Members.PASSWORD
        login.requireView().findViewById<View>(R.id.login_button)!!.performClick()
        screen<MainPageFragment>(dashboard)
        dashboard.findViewById<View>(R.id.bottom_navigation)!!.findViewById<View>(R.id.nav_graph_other)!!.performClick()
        val other = screen<OtherFragment>(dashboard)
        // The profile card is tapped only after the Other screen's view model reports a saved
        // member.
        waitUntil("the member's profile row") { other.binding?.viewModel?.hasSavedUser == true }
        other.requireView().findViewById<View>(R.id.profile_card)!!.performClick()
        val profile = screen<ProfileFragment>(dashboard)
        // card_coupons is the profile entry that opens the campaign page; the return type makes
        // screen wait for a CampaignFragment.
        profile.requireView().findViewById<View>(R.id.card_coupons)!!.performClick()
        return dashboard to screen(dashboard)
    }

    @Test
    fun aCampaignBannerOpensTheProductsItNames() {
        val (dashboard, campaigns) = openCampaigns()
        val root = campaigns.requireView()

        // The three titles include the banner without a link, which the next test uses.
        waitForTexts(root, "Şampuanlarda 2. Ürüne %50", "Papatya Ürünlerinde %30 İndirim", "Yakında")
        // The slides are counted through the slider's own list, not through texts.
        waitUntil("two slides") { campaigns.binding!!.slider.getSlides().size == 2 }

        Screens.tap(root, "Şampuanlarda 2. Ürüne %50")
        val list = screen<ProductListFragment>(dashboard)
        // The banner's link names category tag 11, which the list receives in its arguments.
        assertEquals("11", list.args.categoryTag)
        waitForTexts(list.requireView(), "Papatya Günlük Şampuan 400 ml")

        // Back leads to the campaign page the banner was on.
        dashboard.onBackPressedDispatcher.onBackPressed()
        // screen waits until the campaign page is shown again.
        screen<CampaignFragment>(dashboard)
    }

    @Test
    fun aBannerWithoutALinkSaysThereIsNoCampaign() {
        val (dashboard, campaigns) = openCampaigns()
        val root = campaigns.requireView()
        waitForTexts(root, "Yakında")

        Screens.tap(root, "Yakında")
        // The predicate never holds, so this gives the tap half a second to raise its toast.
        Program.waitFor(500) { false }

        assertEquals("kampanya bulunamadı", ShadowToast.getTextOfLatestToast())
        // The destination is still the campaign page, so the banner navigated nowhere.
        assertEquals(R.id.campaignFragment, Screens.navController(dashboard).currentDestination?.id)
    }
}
