/*
 * Helpers that drive the dashboard by visible text under Robolectric. screen waits until the
 * navigation host's primary fragment has a given type and a view. waitForTexts polls the texts
 * under a view, and tap finds a shown TextView by its whole text and clicks its nearest clickable
 * ancestor. Every wait goes through waitUntil, which idles the main looper 50 ms per poll.
 * openCategory chains these helpers across two category levels.
 */
package com.app.gratis.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.app.gratis.Program
import com.app.gratis.ui.category.CategoryFragment
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.productList.ProductListFragment
import com.selvovo.android.R
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the search, list, category, brand and filter tests do on the dashboard as a user would:
 * wait for texts to show and tap them. Waiting lets the clock run, so debounces, frames and
 * delays pass.
 */
object Screens {

    /** A phone's screen, tall enough for a product list's rows under its best sellers. */
    const val PHONE = "w411dp-h891dp"

    /** Runs the main looper, the clock advancing, until [done] holds; fails after [timeoutMs]. */
    fun waitUntil(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
        check(Program.waitFor(timeoutMs) {
            // Each poll advances the looper's clock by 50 ms, which also runs delayed messages
            // that become due. done is then checked on the state after that work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            done()
        }) { "timed out waiting for $what" }
    }

    fun navController(dashboard: DashboardActivity): NavController =
        (dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

    /** The screen the dashboard shows. */
    fun current(dashboard: DashboardActivity): Fragment? =
        dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container)
            ?.childFragmentManager?.primaryNavigationFragment

    /** Waits until the dashboard shows a screen of type [T] with its view, and returns it. */
    inline fun <reified T : Fragment> screen(dashboard: DashboardActivity): T {
        waitUntil("screen ${T::class.java.simpleName}") { (current(dashboard) as? T)?.view != null }
        // The screen is looked up again after the wait, so the returned fragment is the one the
        // condition accepted.
        return current(dashboard) as T
    }

    /**
     * The texts are gathered by Program.texts, used here and by tap's failure message.
     */
    fun texts(root: View): List<String> = Program.texts(root)

    /**
     * From the dashboard's categories tab, opens [category] and then its entry [entry] (a
     * sub-category, or "Tüm … Ürünleri"), and returns the product list it shows.
     */
    fun openCategory(dashboard: DashboardActivity, category: String, entry: String): ProductListFragment {
        tap(dashboard.findViewById<View>(R.id.bottom_navigation)!!, "Kategoriler")
        val top = screen<CategoryFragment>(dashboard)
        waitForTexts(top.requireView(), category)
        tap(top.requireView(), category)
        // The second level is also a CategoryFragment, so screen alone would accept the top level.
        // Comparing identity with top tells the two apart.
        waitUntil("the level of $category") { current(dashboard) !== top && current(dashboard)?.view != null }
        val level = screen<CategoryFragment>(dashboard)
        waitForTexts(level.requireView(), entry)
        tap(level.requireView(), entry)
        return screen(dashboard)
    }

    /** Waits until every one of [texts] shows under [root] (whole texts). */
    fun waitForTexts(root: View, vararg texts: String) =
        waitUntil("texts ${texts.toList()} (showing ${texts(root)})") { texts(root).containsAll(texts.toList()) }

    /** Taps the shown view whose text is [text]: its nearest clickable view. */
    fun tap(root: View, text: String) {
        val view = find(root, text) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        var target: View? = view
        // Climbs from the matched text to the first clickable view; when none is clickable, the
        // text view itself gets the click.
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
    }

    private fun find(view: View, text: String): TextView? = when {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole. The search is depth-first and returns the first match in child order.
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
