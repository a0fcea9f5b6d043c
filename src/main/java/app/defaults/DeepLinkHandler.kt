/*
 * Routes incoming intents to navigation routes on a NavController held in Compose state. When the
 * controller is missing or has no current destination, the intent is parked in pendingIntent, and
 * handlePendingIntent replays it later. handleDeepLink tries ordered substring rules first, then
 * exact store URLs, then falls back to a WEB_VIEW route for any other store-domain link; all other
 * links are ignored. Each navigation helper does nothing while the controller is not ready.
 */
package app.defaults

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import routes.HandlerHolder
import java.net.URLEncoder
import java.util.Locale

object DeepLinkHandler {
    val navigator = mutableStateOf<NavController?>(null)

    // Intent kept until the navigator is available and ready.
    private val pendingIntent = mutableStateOf<Intent?>(null)

    /**
     * Stores the intent before handling it, so it stays queued if handling finds the controller
     * not ready yet.
     */
    fun receiveIntent(intent: Intent) {
        pendingIntent.value = intent
        if (navigator.value != null) {
            handlePendingIntent()
        }
    }

    fun handleDeepLink(intent: Intent) {
        // The "deeplink" string extra takes precedence over the intent's data URI.
        val uri = intent
            .getStringExtra("deeplink")
            ?.let(Uri::parse)
            ?: intent.data

        if (uri == null) return

        // Re-queues the intent so that a later handlePendingIntent call can retry it once the
        // graph has a current destination.
        if (navigator.value == null || !isNavigatorReady()) {
            pendingIntent.value = intent
            return
        }

        val url = uri.toString()

        // The branches are checked in order and the first match wins. They test the whole URL
        // string, whatever its host, so a link containing both "-gc-" and "-p-" goes to the
        // campaign route.
        when {
            isStoreUri(uri) &&
                    uri.host?.lowercase(Locale.ROOT) != "www.store.example" -> {
                navigate(
                    "WEB_VIEW/${
                        URLEncoder.encode(url, "UTF-8")
                    }"
                )
                return
            }

            url.contains("-gc-") -> {
                navigate(
                    HandlerHolder.buildRoute(
                        "Kampanyalı Ürünler",
                        null,
                        uri.toString(),
                        null,
                        null,
                        null,
                        false,
                        false
                    )
                )
                return
            }

            url.contains("-c-") -> {
                navigate(
                    HandlerHolder.buildRoute(
                        "Kampanyalı Ürünler",
                        null,
                        uri.toString(),
                        null,
                        null,
                        null,
                        false,
                        false
                    )
                )
                return
            }

            url.contains("-p-") -> {
                // The delimiter is known to be present here, so the slug is the text after "-p-",
                // cut at the first '?', '#' or '/'. Example: ".../sampoo-p-12345?ref=a" gives
                // "12345".
                val slug = Uri.encode(
                    url.substringAfter("-p-", url)
                        .substringBefore('?')
                        .substringBefore('#')
                        .substringBefore('/')
                )
                navigate("PRODUCT_DETAIL/${slug}/false")
                return
            }

            url.contains("verify") -> {
                // The code may be null, in which case "VerifyEmail|null" is logged before going
                // home.
                val code = uri.getQueryParameter("code")
                EventLog.log("VerifyEmail|$code")
                navigate("HOME")
                return
            }

            url.contains("lp-") -> {
                // Uses the last path segment, or an empty string when the URI has no path,
                // percent-encoded into the route.
                val bannerId = Uri.encode(
                    uri.lastPathSegment.orEmpty(),
                    "UTF-8"
                )
                navigate("BRAND_LANDING_PAGE/${bannerId}")
                return
            }
        }

        when (url) {
            "https://www.store.example" -> {
                navigate("HOME")
                return
            }

            "https://www.store.example/login" -> {
                navigate("OTP_INIT?navBackDestination=null")
                return
            }

            "https://www.store.example/cart" -> {
                // CART and CAMPAIGNS go through navigateNative, which handles them as saved,
                // single-top destinations instead of pushing a new copy.
                navigateNative("CART")
                return
            }

            "https://www.store.example/yardim-ve-destek" -> {
                navigate("HELP_AND_SUPPORT")
                return
            }

            "https://www.store.example/marka" -> {
                navigate("CATEGORIES")
                return
            }

            "https://www.store.example/katalog" -> {
                navigate("GRATIS_CATALOG")
                return
            }

            "https://www.store.example/kampanyalar" -> {
                navigateNative("CAMPAIGNS")
                return
            }

            "https://www.store.example/orderHistory" -> {
                navigate("ORDERS")
                return
            }

            "https://www.store.example/gizlilik_ve_guvenlik" -> {
                navigate("PRIVACY_AND_SECURITY")
                return
            }

            "https://www.store.example/magazalarimiz" -> {
                navigate("STORES")
                return
            }

            "https://www.store.example/iletisim" -> {
                navigate("COMMUNICATION")
                return
            }

            "https://www.store.example/kullanim-kosullari" -> {
                navigate("TERM_OF_USE")
                return
            }

            "https://www.store.example/yardim-ve-destek-kolay-iade" -> {
                navigate("RETURNS_PRODUCTS_AND_COMPLAINTS")
                return
            }

            "https://www.store.example/yardim-ve-destek-teslimat" -> {
                navigate("ORDER_AND_DELIVERY_PROCESS")
                return
            }

            "https://www.store.example/yardim-ve-destek-odeme" -> {
                navigate("PAYMENT")
                return
            }

            "https://www.store.example/yardim-ve-destek-siparis-durumu" -> {
                navigate("ORDER_AND_DELIVERY_PROCESS")
                return
            }

            "https://www.store.example/yardim-ve-destek-uyelik" -> {
                navigate("MEMBERSHIP")
                return
            }

            "https://www.store.example/my-account/wishlist" -> {
                navigate("FAVOURITE_PRODUCTS")
                return
            }

            "https://www.store.example/my-account/kampanyalar" -> {
                navigateNative("CAMPAIGNS")
                return
            }

            "https://www.store.example/my-account/update-profile" -> {
                navigate("MEMBERSHIP_INFORMATION")
                return
            }

            "https://www.store.example/my-account/card" -> {
                navigate("GRATIS_CARD?navBackDestination=null")
                return
            }

            "https://www.store.example/my-account/points" -> {
                navigate("HOME")
                return
            }

            "https://www.store.example/my-account/addresses" -> {
                navigate("MY_ADDRESSES")
                return
            }

            "https://www.store.example/my-account/my-orders" -> {
                navigate("ORDERS")
                return
            }
        }

        // Links outside the store domain that matched none of the rules above are dropped without
        // navigating.
        if (!isStoreUri(uri)) return

        val encodedUrl = URLEncoder.encode(url, "UTF-8")
        navigate("WEB_VIEW/${encodedUrl}")
    }

    /**
     * Accepts only http or https with host store.example or one of its subdomains, compared
     * case-insensitively. "notstore.example" fails because the suffix check needs the leading dot.
     */
    private fun isStoreUri(uri: Uri): Boolean {
        val scheme = uri.scheme?.lowercase(Locale.ROOT)
        if (scheme != "https" && scheme != "http") return false
        val host = uri.host?.lowercase(Locale.ROOT) ?: return false
        return host == "store.example" || host.endsWith(".store.example")
    }

    /**
     * Clears the pending intent before handling it, so that handleDeepLink can re-queue it when
     * the controller is not ready. Clearing afterwards would wipe that re-queued intent.
     */
    fun handlePendingIntent() {
        val intent = pendingIntent.value ?: return
        if (navigator.value == null) return

        pendingIntent.value = null
        handleDeepLink(intent)
    }

    private fun isNavigatorReady(): Boolean {
        // The current destination stays null until a graph is set on the controller, and
        // navigating before then is not attempted.
        return navigator.value?.currentDestination != null
    }

    private fun navigateNative(route: String) {
        navigator.value
            ?.takeIf { isNavigatorReady() }
            ?.let { controller ->
                controller.navigate(route) {
                    // Pops back to the graph's start destination and saves the state of the popped
                    // screens. restoreState brings back any state saved earlier for this route.
                    popUpTo(controller.graph.startDestinationId) { saveState = true }
                    launchSingleTop = true
                    restoreState = true
                }
            }
            ?: Unit
    }

    /**
     * Does nothing when the controller is absent or not ready; the trailing elvis only gives the
     * expression the type Unit.
     */
    private fun navigate(route: String) {
        navigator.value
            ?.takeIf { isNavigatorReady() }
            ?.navigate(route)
            ?: Unit
    }
}
