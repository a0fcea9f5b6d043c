/*
 * Runs one of many small UI, navigation, storage and TLS actions, chosen by the integer tag given
 * at construction. Each case casts its three untyped arguments to the types it expects and returns
 * either Unit or a computed value. A tag paired with the wrong argument types fails with
 * ClassCastException only when the object is invoked, not when it is built. Many cases build a
 * route string and pass it to q8.z_2.e. Others write state holders, shared preferences, timers or
 * analytics, and tags 19 and 20 return certificate results. Cases share nothing but their
 * arguments and the global objects they reference.
 */
package app.dispatch3

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.CountDownTimer
import android.provider.Settings
import app.actions3.SuspendTaskRunner
import app.analytics.AnalyticsTracker
import app.cards.CardContentViewModel
import app.defaults.UserSession
import app.delivery.ContextLoader
import app.giftcard.errors.ErrorHandler
import app.homepage.content.ProductGroupViewModel
import app.map.MapEffectNode
import app.map.MapNodeAdapter
import app.netcheck.ContextSuspendLambda
import app.profile.MenuEntry
import app.routes.RouteBuilder
import app.settings2.AppUtils
import app.sort.SortOption
import app.storeselect.StoreSelectionViewModel
import app.ui.components.CountdownTicker
import app.ui.helpers2.UiHelpers
import app.ui.helpers3.UiUtils
import app.ui.support.TabItem
import app.ui2.Coordinator
import app.ui2.ResumeSuspendLambda
import app.ui3.DefaultStateValues
import app.util.Bundles
import app.util2.AppUiHelpers
import checkout.AddressItem
import checkout.CheckoutViewModel
import com.selvovo.android.R
import com.selvovo.android.core.client.models.BrandInfoCard
import com.selvovo.android.core.client.models.CommonCampaign
import com.selvovo.android.core.client.models.ContentBlock
import com.selvovo.android.core.client.models.GratisCardContentItem
import com.selvovo.android.core.client.models.ImageUrl
import com.selvovo.android.core.client.models.ProductDetail
import com.selvovo.android.core.client.models.StoreFilters
import com.selvovo.android.core.client.models.SuggestionFilter
import java.net.URLEncoder
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Ref
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import unnamed.Consignment
import unnamed.DeliveryType
import unnamed.Order
import variant.vm.VariantViewModel

/**
 * Bundles several small actions into one callable; [kind] selects which one runs.
 */
class ActionDispatcher(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * Fixes the tag to 2 and stores only the first three arguments, which match the casts in case
     * 2.
     */
    constructor(
        composer: d2.s_2,
        changes: e2.a_2,
        invalidations: d2.j2_2,
        composition: d2.d1_2
    ) : this(composer, changes, invalidations, 2)

    /**
     * Fixes the tag to 3; the adapter, block and key feed the MapEffectNode built in case 3.
     */
    constructor(
        adapter: MapNodeAdapter,
        block: (Any?, Any?) -> Any?,
        key: Any?
    ) : this(adapter, block, key, 3)

    /**
     * Every branch casts arg0, arg1 and arg2 freshly on each call, so one instance can be invoked
     * many times with the same arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val registered = arg0 as Ref.BooleanRef
            val connectivityManager = arg1 as ConnectivityManager
            val workConstraintsCallback = arg2 as aa.e_2

            // The unregister call and the log line run only when the flag is set. The flag is not
            // cleared here, so a second invocation with the same ref unregisters again.
            if (registered.element) {
                w9.r_2.e().a(aa.q_2.a, "NetworkRequestConstraintController unregister callback")
                connectivityManager.unregisterNetworkCallback(workConstraintsCallback)
            }

            Unit
        }

        1 -> {
            val c = arg0 as v2.i_2
            val query = arg1 as d2.e1_2<Any?>
            val customTotalHeight = arg2 as d2.e1_2<Any?>

            // Clears the text and the boolean holder before handing c to v2.i_2.a.
            query.value = ""
            customTotalHeight.value = false
            v2.i_2.a(c)
            Unit
        }

        2 -> {
            val c = arg0 as d2.s_2
            val state = arg1 as e2.a_2
            val invalidations = arg2 as d2.j2_2

            // Each field replaced below is saved first and restored in a finally block, in reverse
            // order. If the inner block exits by exception, applier.b, c.G, c.o, c.v and applier.e
            // still return to their previous values.
            val applier = c.M

            val oldApplier = applier.b

            // Swap in the given state, then restore everything that was replaced.
            try {
                applier.b = state

                val oldInvalidations = c.G
                val oldCounts = c.o
                val oldCountMap = c.v
                // The count fields are nulled for the duration of the swap and put back in the
                // finally below.
                c.o = null
                c.v = null
                try {
                    c.G = invalidations
                    val insertIndex = applier.e

                    try {
                        applier.e = false
                        throw NullPointerException()
                    } finally {
                        applier.e = insertIndex
                    }
                } finally {
                    c.G = oldInvalidations
                    c.o = oldCounts
                    c.v = oldCountMap
                }
            } finally {
                applier.b = oldApplier
            }
        }

        3 -> {
            val state = arg0 as MapNodeAdapter
            val parser = arg1 as (Any?, Any?) -> Any?
            val map = arg2

            // Builds a new node from the adapter's scope and the given block and key on every
            // call; nothing is cached.
            MapEffectNode(state.scope, parser, map)
        }

        4 -> {
            val lineno = arg0 as d2.b_2?
            val node = arg1 as d2.n2_2
            val snapshot = arg2 as e2.j0_2

            // The node's position is adjusted only when a non-null value is supplied; otherwise
            // the path is computed from its current state.
            if (lineno != null) {
                node.a(node.c(lineno) - node.t)
            }
            val path = ab.i_2.w(node, null, node.t, null)
            val last = path.lastOrNull() as p2.a_2?

            val id: Int? = last?.a

            // If the path's last element has an id and the snapshot returns entries for it, the
            // first entry is replaced with p2.a_2(null, id). For example, entries [x, y] with id 5
            // become [p2.a_2(null, 5), y]. The method returns the path followed by those entries.
            var params = snapshot.c(id)
            if (id != null && !params.isEmpty()) {
                params.first()
                val trimmed = params.drop(1)
                params = listOf(p2.a_2(null, id)) + trimmed
            }

            path + params
        }

        5 -> {
            val page = arg0 as String?
            val user = arg1 as q8.z_2
            val provider = arg2 as Context

            // A null page skips opening entirely, so nothing happens for an item without a link.
            page?.let {
                UiHelpers.openUrl(user, provider, it, null)
            }

            Unit
        }

        6 -> {
            val bannerXml = arg0 as q8.z_2
            val screen = arg1 as Context
            val view = arg2 as BrandInfoCard

            // A missing url becomes an empty string, so openUrl is always called, even with
            // nothing to open.
            UiHelpers.openUrl(bannerXml, screen, view.url.orEmpty(), null)

            Unit
        }

        7 -> {
            val contentBlocks = arg0 as q8.z_2
            val current = arg1 as Context
            val block = arg2 as ContentBlock

            UiHelpers.openUrl(contentBlocks, current, block.buttonUrl.orEmpty(), null)

            Unit
        }

        8 -> {
            val scope = arg0 as bs.c0_2
            val product = arg1 as ProductGroupViewModel
            val screenWidth = arg2 as Context

            // The banner is cleared before the suspend work is handed to bs.f0_2.z, so it is gone
            // even if that work fails.
            AppUtils.clearBanner()

            bs.f0_2.z(scope, null, null, ContextSuspendLambda(product, screenWidth, null, 19), 3)

            Unit
        }

        9 -> {
            val localSet = arg0 as q8.z_2
            val navigationTree = arg1 as Context
            val languageSettings = arg2 as CommonCampaign

            // The title comes from a string resource and the campaign URL from the campaign. The
            // two false flags distinguish this list from the suggestion list in case 14, which
            // passes true as the last flag.
            q8.z_2.e(
                localSet,
                RouteBuilder.productList(
                    navigationTree.getString(R.string.campaign_products),
                    null,
                    languageSettings.url.toString(),
                    null,
                    null,
                    null,
                    false,
                    false
                ),
                null,
                6
            )

            Unit
        }

        10 -> {
            val cacheGuidance = arg0 as Function1<SortOption?, Unit>
            val arrangement = arg1 as Function0<Unit>
            val selectedTab = arg2 as d2.e1_2<Any?>

            // The selected value is reported before arrangement runs, so the callback sees the
            // choice before the follow-up action.
            cacheGuidance.invoke(selectedTab.value as SortOption?)
            arrangement.invoke()

            Unit
        }

        11 -> {
            val currentUser = arg0 as bs.c0_2
            val prefs = arg1 as Coordinator
            val isSearchActive = arg2 as d2.e1_2<Any?>

            // The ErrorHandler built with isSearchActive runs when the job returned by bs.f0_2.z
            // completes, whether or not the work succeeded.
            bs.f0_2.z(
                currentUser,
                null,
                null,
                ResumeSuspendLambda(prefs, null, 11),
                3
            ).invokeOnCompletion(
                ErrorHandler(isSearchActive, 9)
            )

            Unit
        }

        12 -> {
            val context = arg0 as Context
            val query = arg1 as String
            val searchHistory = arg2 as d2.e1_2<Any?>

            val sharedPref = context.getSharedPreferences(
                "search_prefs",
                0
            )

            // The stored order is a pipe-separated string. An empty stored string splits into a
            // list holding one empty entry.
            val recentSearchOrder = sharedPref
                .getString("recent_searches_order", "")

            val recentSearches = if (recentSearchOrder != null) {
                recentSearchOrder
                    .split("|")
                    .toMutableList()
            } else {
                ArrayList<String>()
            }

            // Removes only the first match of the query; later duplicates would remain.
            recentSearches.remove(query)

            // The set and the ordered string are both rewritten from the same list, so they stay
            // consistent after deletion. apply() writes asynchronously.
            sharedPref
                .edit()
                .let { editor ->
                    editor.putStringSet(
                        "recent_searches",
                        recentSearches.toSet()
                    )

                    editor.putString(
                        "recent_searches_order",
                        recentSearches.joinToString("|")
                    )

                    editor.apply()
                }

            // Reloads the history from preferences instead of editing the state list in memory, so
            // the UI reflects exactly what was saved.
            searchHistory.value = AppUiHelpers.loadRecentSearches(context)

            Unit
        }

        13 -> {
            val tabId = arg0 as TabItem
            val router = arg1 as Function1<TabItem?, Unit>
            val selectedTab = arg2 as d2.e1_2<Any?>

            // The tab is stored before the router callback runs, and the callback receives null
            // rather than the tab.
            selectedTab.value = tabId

            router.invoke(null)

            Unit
        }

        14 -> {
            val context = arg0 as Context
            val suggestion = arg1 as SuggestionFilter
            val navigator = arg2 as q8.z_2

            // Wraps the suggestion in double quotes for the list title; for example, shoes becomes
            // "shoes".
            val title = StringBuilder()
                .append("\"")
                .append(suggestion.suggestionText)
                .append("\"")
                .toString()

            q8.z_2.e(
                navigator,
                RouteBuilder.productList(
                    title,
                    null,
                    suggestion.link,
                    null,
                    null,
                    null,
                    false,
                    true
                ),
                null,
                6
            )

            // Logs the search, records it in recent searches, then resets the shared search text
            // and active flag, so the search UI closes after navigating.
            Bundles.of(
                "search_term",
                suggestion.suggestionText
            ).let { bundle ->
                AnalyticsTracker.firebaseAnalytics.logEvent(
                    "view_search_results",
                    bundle
                )
            }

            AppUiHelpers.saveRecentSearch(
                context,
                suggestion.suggestionText
            )

            DefaultStateValues.searchQuery.value = ""
            DefaultStateValues.searchActive.value = false

            Unit
        }

        15 -> {
            val requester = arg0 as MenuEntry
            val context = arg1 as Context
            val navHost = arg2 as q8.z_2

            // The notification entry opens the system notification settings for this package.
            // Every other entry navigates to its route, and the !! throws if that entry has no
            // route.
            when (requester) {
                MenuEntry.NOTIFICATION_SETTINGS -> context.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .apply {
                            putExtra(
                                Settings.EXTRA_APP_PACKAGE,
                                context.packageName
                            )
                        }
                )

                else -> q8.z_2.e(
                    navHost,
                    requester.route!!,
                    null,
                    6
                )
            }

            Unit
        }

        16 -> {
            val scope = arg0 as bs.c0_2
            val context = arg1 as Context
            val call = arg2 as d2.e1_2<Any?>

            bs.f0_2.z(
                scope,
                null,
                null,
                SuspendTaskRunner(context, call, null, 2),
                3
            )

            Unit
        }

        17 -> {
            val stateDispatcher = arg0 as CheckoutViewModel
            val state = arg1 as AddressItem
            val button = arg2 as q8.z_2

            stateDispatcher.addressToEdit.k(state)
            stateDispatcher.setSelectedAddress(null)

            q8.z_2.e(
                button,
                "DELIVERY_ADD_EDIT_ADDRESS",
                null,
                6
            )

            Unit
        }

        18 -> {
            val context = arg0 as Context
            val element = arg1 as Consignment
            val viewId = arg2 as q8.z_2

            val invoiceUrl = element.invoiceUrl
            val trackingNumber = element.trackingNumber

            // Nothing happens when the consignment has no invoice URL.
            if (invoiceUrl != null) {
                val intent = Intent(
                    Intent.ACTION_VIEW
                ).apply {
                    setDataAndType(
                        Uri.parse(invoiceUrl),
                        "application/pdf"
                    )

                    // A new-task flag lets the viewer activity start even when context is not an
                    // activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

                // Any failure to start a viewer, such as no app handling PDFs, falls back to an
                // in-app route. URLEncoder turns slashes into %2F, so the whole URL stays a single
                // path segment after the tracking number, which is empty when missing.
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    val tracking =
                        trackingNumber.orEmpty()

                    if (invoiceUrl.isNotEmpty()) {
                        val encodedUrl =
                            URLEncoder.encode(
                                invoiceUrl,
                                "UTF-8"
                            )

                        q8.z_2.e(
                            viewId,
                            "E_ARCHIVE_INVOICE/$tracking/$encodedUrl",
                            null,
                            6
                        )
                    }
                }
            }

            Unit
        }

        19 -> {
            val certificatePinner = arg0 as CertificatePinner
            val certificates = arg1 as List<Certificate>
            val hostname = arg2 as String

            val trustRootIndex =
                certificatePinner
                    .b

            // When the pinner has a non-null b, its a(hostname, certificates) result replaces the
            // given chain; otherwise the chain is used as given.
            val validatedCertificates =
                if (trustRootIndex != null) {
                    trustRootIndex.a(
                        hostname,
                        certificates
                    )
                } else {
                    certificates
                }

            val list = ArrayList<X509Certificate>(
                validatedCertificates.size
            )

            // Each entry is cast to X509Certificate, so a chain containing any other certificate
            // type throws ClassCastException.
            for (certificate in validatedCertificates) {
                list.add(certificate as X509Certificate)
            }

            list
        }

        20 -> {
            val expiredHandshake = arg0 as CertificatePinner
            val version = arg1 as Handshake
            val tlsVersion = arg2 as Address

            // The !! throws NullPointerException when b is null, unlike case 19, which falls back
            // to the raw list.
            val trustRootIndex =
                expiredHandshake
                    .b!!

            val peerCertificates = version.a()

            trustRootIndex.a(
                tlsVersion.h.d,
                peerCertificates
            )
        }

        21 -> {
            val viewModel = arg0 as bs.c0_2
            val scope = arg1 as CheckoutViewModel
            val clock = arg2 as Context

            bs.f0_2.z(
                viewModel,
                null,
                null,
                ContextLoader(scope, clock, null, 1),
                3
            )

            Unit
        }

        22 -> {
            val orderId = arg0 as Order
            val cart = arg1 as q8.z_2
            val orderType = arg2 as d2.x2_2<Any?>

            // The holder's value must be a DeliveryType; the cast throws otherwise.
            val state = orderType.value as DeliveryType

            // The route is ORDER_DETAIL/orderId/createdAt/deliveryType, each part appended with
            // its string form and no encoding.
            q8.z_2.e(
                cart,
                StringBuilder()
                    .apply {
                        append(
                            "ORDER_DETAIL/"
                        )
                        append(
                            orderId.orderId
                        )
                        append(
                            "/"
                        )
                        append(
                            orderId.createdAt
                        )
                        append(
                            "/"
                        )
                        append(
                            state
                        )
                    }
                    .toString(),
                null,
                6
            )

            Unit
        }

        23 -> {
            val repository = arg0 as VariantViewModel
            val product = arg1 as ImageUrl
            val ratings = arg2 as d2.e1_2<Any?>

            // Stores the tapped image and sets the flag holder to true.
            repository.selectedImage.k(product)

            ratings.value = true

            Unit
        }

        24 -> {
            val scope = arg0 as CardContentViewModel
            val itemState = arg1 as GratisCardContentItem
            val layoutCoordinates = arg2 as d2.e1_2<Any?>

            // Toggles the selection: a different item becomes selected, and tapping the already
            // selected item passes null, clearing it.
            scope.selectedItem.k(
                (
                    (layoutCoordinates
                        .value as GratisCardContentItem?) !=
                        itemState
                    ).takeIf {
                    it
                }?.let {
                    itemState
                }
            )

            Unit
        }

        25 -> {
            val viewModel = arg0 as StoreSelectionViewModel
            val title = arg1 as d2.e1_2<Any?>
            val selectedStore = arg2 as d2.e1_2<Any?>

            // Resets the title, the selected store and the view model's filters together, so no
            // stale filter remains.
            title.value = null
            selectedStore.value = null
            viewModel.storeFilters.j(null)

            Unit
        }

        26 -> {
            val app = arg0 as StoreSelectionViewModel
            val title = arg1 as d2.e1_2<Any?>
            val selectedStore = arg2 as d2.x2_2<Any?>

            // The title is cleared while the filters are kept, except for the field cleared in the
            // copy below. A null filter value stays null.
            title.value =
                null as String?

            val storeFilters = selectedStore.value as StoreFilters?

            // Keeps the first and third fields and clears the second.
            val copy = storeFilters?.let { it.copy(it.component1(), null) }

            app.storeFilters.j(copy)

            Unit
        }

        27 -> {
            val state = arg0 as d2.i1_2
            val listState = arg1 as d2.i1_2
            val recipesState = arg2 as d2.i1_2

            // Sets the third value to the first minus the second plus 15, floored at 0. For
            // example, 100 and 80 give 35, while 100 and 120 give -5, which becomes 0.
            recipesState.i(
                (state.h() - listState.h() + 15f).coerceAtLeast(0f)
            )

            Unit
        }

        28 -> {
            val selectOption = arg0 as d2.e1_2<Any?>
            val lowRatingOption = arg1 as Ref.ObjectRef<CountDownTimer?>
            val selectedTab = arg2 as d2.k1_2

            // Clears the text, then cancels any running timer so that only one countdown is active
            // at a time.
            selectOption.value = ""

            val pressStart = lowRatingOption.element

            if (pressStart != null) {
                pressStart.cancel()
            }

            val hours = selectedTab.h()

            // The new ticker starts from the holder's current value and is stored in the ref, so
            // the next call can cancel it.
            CountdownTicker(selectedTab, hours).let {
                lowRatingOption.element = it
                it.start()
            }

            Unit
        }

        else -> {
            val ratingId = arg0 as String
            val homeRouter = arg1 as q8.z_2
            val productState = arg2 as d2.e1_2<Any?>

            // Logged-in users go to the review form. Everyone else goes to OTP sign-in, with
            // REVIEWS/ratingId as the destination to return to afterwards.
            val screen =
                if (UserSession.isLoggedIn()) {
                    val value = productState.value as ProductDetail?

                    val item = if (value != null) {
                        UiUtils.findAttribute(value, "displayName")
                    } else {
                        null
                    }

                    // When there is no product or no displayName attribute, any is null and the
                    // string "null" is what gets encoded into the route.
                    val any = item?.value

                    val encoded = Uri.encode(
                        any.toString(),
                        "UTF-8"
                    )

                    "CREATE_REVIEW/$ratingId/$encoded"
                } else {
                    "OTP_INIT?navBackDestination=REVIEWS/$ratingId"
                }

            q8.z_2.e(
                homeRouter,
                screen,
                null,
                6
            )

            Unit
        }
    }
}
