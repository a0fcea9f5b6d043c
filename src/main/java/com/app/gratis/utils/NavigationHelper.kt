package com.app.gratis.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import com.app.gratis.core.BundleKeys
import com.app.gratis.core.LocationLevels
import com.app.gratis.service.retterResponse.brands.BrandItem
import com.app.gratis.ui.resetPassword.ResetPasswordArgs
import com.app.gratis.utils.extensions.createSearchRequest
import com.selvovo.android.R
import logging.AppLog

/**
 * Opens the links of CMS content (banners, sliders) and of push deep links:
 * - a product: `…/p/<id>`, `…-p-<id>` or `gratis://product/<id>` opens the product page;
 * - a category or brand: `…/c/<id>`, `…-c-<id>`, `gratis://category/<id>`, `…-b-<id>` (a brand
 *   suggestion's link, SearchEntity), `gratis://brand/<id>` opens the product list filtered by it;
 * - the brand page: `gratis://brands` or a web address under `/marka`;
 * - help and support: a web address under `/yardim-ve-destek`;
 * - the order history: a link containing `orderHistory` (push); guests are sent to log in first;
 * - a search: `gratis://search?q=<text>` (or any link with a `q` parameter) opens its results;
 * - the stores: `gratis://stores` or a web address under `/magazalar` opens the store list;
 * - the campaign page: `gratis://campaign`; the e-catalogue: `gratis://catalog`;
 * - a banner's landing page: `gratis://landing?title=<t>&image=<url>&link=<where a tap leads>`;
 * - a password reset link: a web address under `/sifre-yenile` with its `token` opens the reset screen;
 * - any other web address opens in the browser.
 * source names the screen the link was opened from; it is only logged.
 */
object NavigationHelper {

    private val productPattern = Regex("""(?:/p/|-p-|^gratis://product/)([^/?#]+)""")
    private val categoryPattern = Regex("""(?:/c/|-c-|^gratis://category/)([^/?#]+)""")
    private val brandPattern = Regex("""(?:-b-|^gratis://brand/)([^/?#]+)""")
    private val brandsPattern = Regex("""^gratis://brands\b|/marka(?:[/?#]|$)""")
    private val helpPattern = Regex("""/yardim-ve-destek(?:[/?#]|$)""")
    private val campaignPattern = Regex("""^gratis://campaign\b""")
    private val catalogPattern = Regex("""^gratis://catalog\b""")
    private val landingPattern = Regex("""^gratis://landing\b""")
    private val storesPattern = Regex("""^gratis://stores\b|/magazalar(?:[/?#]|$)""")
    private val resetPasswordPattern = Regex("""/sifre-yenile(?:[/?#]|$)""")

    @JvmStatic
    fun navigate(navController: NavController, link: String?, source: String, isLoggedIn: Boolean = false) {
        if (link.isNullOrBlank()) return
        AppLog.log("NavigationHelper $source -> $link (logged in: $isLoggedIn)")
        val uri = Uri.parse(link)
        if (landingPattern.containsMatchIn(link)) {
            val banner = BrandItem(
                image = uri.getQueryParameter("image"),
                link = uri.getQueryParameter("link"),
                title = uri.getQueryParameter("title")
            )
            val options = enterHomeGraph(navController, R.id.landingPageFragment)
            navController.navigate(R.id.landingPageFragment, Bundle().apply { putParcelable("item", banner) }, options)
            return
        }
        if (link.contains("orderHistory")) {
            navController.navigate(if (isLoggedIn) R.id.ordersFragment else R.id.loginFragment)
            return
        }
        productPattern.find(link)?.let {
            val id = it.groupValues[1]
            val options = enterHomeGraph(navController, R.id.productDetailFragment)
            navController.navigate(R.id.productDetailFragment, Bundle().apply {
                putString("id", id)
                putString("productId", id)
                putString("image", "")
                putString("position", "0")
                putBoolean("isFavorite", false)
            }, options)
            return
        }
        categoryPattern.find(link)?.let {
            openList(navController, "categories", it.groupValues[1], "")
            return
        }
        brandPattern.find(link)?.let {
            openList(navController, "brand", it.groupValues[1], "")
            return
        }
        if (brandsPattern.containsMatchIn(link)) {
            navController.navigate(R.id.trademarkFragment, null, enterHomeGraph(navController, R.id.trademarkFragment))
            return
        }
        if (helpPattern.containsMatchIn(link)) {
            navController.navigate(R.id.helpAndSupportFragment)
            return
        }
        if (storesPattern.containsMatchIn(link)) {
            navController.navigate(R.id.storeListTabFragment, Bundle().apply {
                putInt(BundleKeys.LEVEL, LocationLevels.getDefault())
            })
            return
        }
        if (campaignPattern.containsMatchIn(link)) {
            navController.navigate(R.id.campaignFragment)
            return
        }
        if (catalogPattern.containsMatchIn(link)) {
            navController.navigate(R.id.catalogFragment, null, enterHomeGraph(navController, R.id.catalogFragment))
            return
        }
        if (resetPasswordPattern.containsMatchIn(link)) {
            navController.navigate(R.id.resetPasswordFragment, ResetPasswordArgs(uri.getQueryParameter("token")).toBundle())
            return
        }
        val query = if (uri.isHierarchical) uri.getQueryParameter("q") else null
        if (!query.isNullOrBlank()) {
            openList(navController, "", "", query)
            return
        }
        if (uri.scheme == "http" || uri.scheme == "https") {
            try {
                navController.context.startActivity(
                    Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: ActivityNotFoundException) {
                AppLog.logError(e)
            }
        }
    }

    /** Other name of [navigate]. */
    @JvmStatic
    fun openLink(navController: NavController, link: String?, source: String) = navigate(navController, link, source)

    /**
     * The product screens live in the home graph, and a destination is found only among the
     * current screen's graph and its parents: from a screen outside it (e.g. the campaign page,
     * opened from the profile) the home graph is entered first. The options it then returns, for
     * the navigation to the destination, pop the home page entered with it, so back leads to the
     * screen the link was opened on.
     */
    private fun enterHomeGraph(navController: NavController, destinationId: Int): NavOptions? {
        val current = navController.currentDestination ?: return null
        val graph = current as? NavGraph ?: current.parent ?: return null
        if (graph.findNode(destinationId) != null) return null
        navController.navigate(R.id.nav_graph_home)
        return NavOptions.Builder().setPopUpTo(R.id.nav_graph_home, true).build()
    }

    private fun openList(navController: NavController, filterId: String, value: String, query: String) {
        val request = createSearchRequest(query, filterId, value, "", 20, 0, null)
        val options = enterHomeGraph(navController, R.id.productListFragment)
        navController.navigate(R.id.productListFragment, Bundle().apply {
            putParcelable("searchRequest", request)
            putBoolean("isSearchResult", query.isNotEmpty())
            putString("categoryTag", value.ifEmpty { query })
        }, options)
    }
}
