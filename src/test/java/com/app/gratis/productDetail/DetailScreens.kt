/*
 * Shared steps for the product page tests, built on the search and account Screens helpers,
 * imported under two names. The steps open a product from the home page, fetch a tab page fragment
 * from the product page's child fragment manager, and log in from the basket button. Each step
 * waits for its screen before acting, so callers can chain them straight after Program.start.
 */
package com.app.gratis.productDetail

import android.view.View
import androidx.fragment.app.Fragment
import com.app.gratis.Program
import com.app.gratis.account.Screens as AccountScreens
import com.app.gratis.search.Screens
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.login.LoginFragment
import com.app.gratis.ui.mainpage.MainPageFragment
import com.app.gratis.ui.productDetail.ProductDetailFragment
import com.selvovo.android.R

/** What the product page tests do on the dashboard as a user would. */
object DetailScreens {

    /** From the home page's best sellers, opens the product named [name]. */
    fun openFromHome(dashboard: DashboardActivity, name: String): ProductDetailFragment {
        val home = Screens.screen<MainPageFragment>(dashboard)
        Screens.waitForTexts(home.requireView(), name)
        Screens.tap(home.requireView(), name)
        val detail = Screens.screen<ProductDetailFragment>(dashboard)
        // The latest toast goes into the failure message, so an error the detail screen reported
        // shows up in place of the missing name.
        Screens.waitUntil("the detail of $name (last toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()})") {
            Screens.texts(detail.requireView()).contains(name)
        }
        return detail
    }

    /** The product page's tab page of type [T], once it has its view. */
    inline fun <reified T : Fragment> page(detail: ProductDetailFragment): T {
        Screens.waitUntil("page ${T::class.java.simpleName}") {
            // Both conditions are needed, because a tab fragment can be attached before its view
            // exists and requireView on it would throw. Once this wait has passed, first below
            // cannot fail.
            detail.childFragmentManager.fragments.any { it is T && it.view != null }
        }
        return detail.childFragmentManager.fragments.first { it is T } as T
    }

    /** Logs [email] in on the login screen, opened from the basket button, and waits for home. */
    fun logIn(dashboard: DashboardActivity, email: String, password: String) {
        // The basket button opens login only for a guest; callers sign out or start fresh before
        // this.
        dashboard.findViewById<View>(R.id.btn_basket)!!.performClick()
        val login = AccountScreens.waitFor<LoginFragment>(dashboard)
        AccountScreens.type(login, R.id.email_input, email)
        AccountScreens.type(login, R.id.password_input, password)
        AccountScreens.tap(login, R.id.login_button)
        // Login counts as done only when home is shown and the stored profile holds this very
        // email, so a profile left from another member does not pass.
        check(Program.waitFor {
            AccountScreens.current(dashboard) is MainPageFragment && AccountScreens.storedProfileEmail(dashboard) == email
        }) { "login did not finish" }
    }
}
