/*
 * Packs up to four captured values and an integer selector into one object that runs a single UI
 * action when invoked with no arguments. The secondary constructors each take typed parameters,
 * move them into the generic slots arg0 to arg3, and fix the selector. invoke() casts the slots
 * back to the types that its branch expects. A slot that holds the wrong type therefore fails with
 * a ClassCastException only when the action runs, not when it is built. Most branches either
 * change observable state, navigate, or start a coroutine in the given scope and return right away
 * without waiting for it.
 */
package app.ui.screens2

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.work.impl.foreground.SystemForegroundService
import app.actions3.SuspendTaskRunner
import app.cart3.CartViewModel
import app.checkout2.FormStatePair
import app.cloud.CounterSource
import app.cloud.MutableValue
import app.cloud.State2
import app.codec.hex.StringReplacer
import app.completion.CompletionCallback
import app.defaults.UserSession
import app.fullscreen.FullscreenChromeClient
import app.fullscreen.FullscreenListener
import app.fullscreen.PlayerHost
import app.gratis.compose.ForegroundEntry
import app.gratis.compose.ForegroundTracker
import app.home2.HomeViewModel
import app.launch.ContextSuspendLambda
import app.list2.ListFilterState
import app.multi2.MultiSuspendLambda
import app.orders2.ReturnProductsViewModel
import app.product.ProductSuspendLambda
import app.screens2.ForegroundNotification
import app.screens2.Logger2
import app.settings2.AppUtils
import app.shared2.AbstractTypedDecoder
import app.state2.PlatformApi
import app.storeselect.StoreSelectionViewModel
import app.tagged.TaggedDelegate
import app.tasks2.Callback2
import app.ui.helpers2.UiHelpers
import app.ui.home.CoroutineBuilders
import app.ui.home.TaskScope
import app.ui.support.CollectionHelpers
import app.ui.support.EmptyItems
import app.ui.support.ListUtils
import app.ui2.Coordinator
import app.ui2.CoordinatorSuspendLambda
import app.ui4.SelectionState
import app.ui5.toDisplayModel
import checkout.CargoCompanySuspendLambda
import checkout.CheckoutViewModel
import com.selvovo.android.R
import com.selvovo.android.core.client.models.Aggregation
import com.selvovo.android.core.client.models.Campaign
import com.selvovo.android.core.client.models.Category
import com.selvovo.android.core.client.models.ProductDetail
import com.selvovo.android.core.client.models.ReturnProducts
import com.selvovo.android.core.client.models.ShippingCompany
import com.selvovo.android.core.client.models.SpendablePoint
import com.selvovo.android.core.client.models.Store
import com.selvovo.android.core.client.models.StoreFilters
import input.FocusController
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.UUID
import mapscreen.MapScreenState
import navigation.RouteNavigator
import org.json.JSONObject
import routes.RouteBuilder
import unnamed.ReasonCode
import workforeground.ForegroundIntents
import workutils.ForegroundRequest
import workutils.WakeLockFactory

// Runs one of several captured UI actions, selected by [kind].
class ActionRunner(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val kind: Int,
) : Function0<Any?> {
    /**
     * The navigator always goes into arg0, which is where every navigation branch in invoke()
     * reads it; the other three values keep their positions, and the caller chooses the selector.
     */
    constructor(kind: Int, arg1: Any?, arg2: Any?, arg3: Any?, navigator: RouteNavigator)
            : this(navigator, arg1, arg2, arg3, kind)

    /**
     * Reorders the values so the state lands in arg1 and the scope in arg2, matching the casts in
     * branch 3.
     */
    constructor(preferences: SharedPreferences, scope: TaskScope, context: Context, state: MutableValue<Any?>)
            : this(preferences, state, scope, context, 3)

    /**
     * Puts the navigator in arg0 and the product in arg1 for branch 9, so the argument order here
     * differs from the slot order.
     */
    constructor(productDetail: ProductDetail, navigator: RouteNavigator, scope: TaskScope, context: Context)
            : this(navigator, productDetail, scope, context, 9)

    /**
     * The dismiss callback goes last, into arg3, and the two state holders go into arg1 and arg2,
     * as branch 8 expects.
     */
    constructor(items: List<*>, onDismiss: Function0<*>, aggregation: MutableValue<Any?>, selection: MutableValue<Any?>)
            : this(items, aggregation, selection, onDismiss, 8)

    /**
     * The query holder moves into arg2 and the focus controller into arg3, the reverse of the
     * parameter order, to match branch 0.
     */
    constructor(navigator: RouteNavigator, searchActive: MutableValue<Any?>, focusController: FocusController, query: MutableValue<Any?>)
            : this(navigator, searchActive, query, focusController, 0)

    /**
     * The counter is stored as-is in arg3, so branch 16 reads its current() value only when the
     * action runs, not when it is constructed.
     */
    constructor(viewModel: ReturnProductsViewModel, productId: String, navigator: RouteNavigator, quantity: CounterSource)
            : this(navigator, viewModel, productId, quantity, 16)

    /**
     * The view model moves to arg3, with city and district in arg1 and arg2, as branch 19 reads
     * them.
     */
    constructor(viewModel: StoreSelectionViewModel, navigator: RouteNavigator, city: MutableValue<Any?>, district: MutableValue<Any?>)
            : this(navigator, city, district, viewModel, 19)

    /**
     * Any selector outside 0 to 19 falls into the else branch. Branches that don't return early
     * reach the final return of Unit, and only branch 4 returns null.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val navigator = arg0 as RouteNavigator
                val searchActive = arg1 as MutableValue<Any?>
                val focusController = arg3 as FocusController
                val query = arg2 as MutableValue<Any?>
                // The first back press while search is active only clears the query, turns search
                // off and clears focus. Navigation back happens only when search is already
                // inactive.
                if (searchActive.value as Boolean) {
                    query.value = ""
                    searchActive.value = false
                    FocusController.clear(focusController)
                } else {
                    navigator.navigateBack()
                }
                return Unit
            }
            1 -> {
                val afterLaunch = arg0 as Function0<*>
                val scope = arg1 as TaskScope
                val coordinator = arg2 as Coordinator
                val onCompletion = arg3 as Function0<*>
                // The completion handler is attached to the launched job, so onCompletion runs
                // when the coroutine finishes, fails or is cancelled. afterLaunch runs right away,
                // before the coroutine has done its work.
                CoroutineBuilders.launch(scope, null, null, CoordinatorSuspendLambda(coordinator, null, 9), 3)
                    .invokeOnCompletion(CompletionCallback(0, onCompletion))
                afterLaunch.invoke()
            }
            2 -> {
                val query = arg1 as String
                val onCategorySelected = arg2 as Function1<Any?, *>
                val category = arg3 as Category
                val navigator = arg0 as RouteNavigator
                // A non-empty query hands the category to the callback instead of navigating. An
                // empty query builds a route from the category's name and id.
                if (query.length > 0) {
                    onCategorySelected.invoke(category)
                } else {
                    RouteNavigator.navigate(
                        navigator,
                        RouteBuilder.build(category.name, category.id, null, null, null, null, false, false),
                        null,
                        6,
                    )
                }
                return Unit
            }
            3 -> {
                val preferences = arg0 as SharedPreferences
                val scope = arg2 as TaskScope
                val context = arg3 as Context
                val state = arg1 as MutableValue<Any?>
                // The info is marked as shown in preferences synchronously, before the coroutine
                // starts, so the flag is set even if the launched work never finishes.
                UiHelpers.markVerifyEmailInfoShown(preferences)
                CoroutineBuilders.launch(scope, null, null, ContextSuspendLambda(context, state, null, 1), 3)
            }
            4 -> {
                val foregroundRequest = arg0 as ForegroundRequest
                val id = arg1 as UUID
                val notification = arg2 as ForegroundNotification
                val context = arg3 as Context
                val workSpecId = id.toString()
                // The work is looked up by the UUID's string form. Missing or finished work
                // throws, so a foreground request that arrives after the work has completed fails
                // loudly instead of starting a service.
                val entry = foregroundRequest.store.find(workSpecId)
                if (entry == null || entry.state.isDone) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val tracker = foregroundRequest.tracker as ForegroundTracker
                // The pending map, the wake lock and the foreground map are all read and changed
                // under the tracker's lock, so concurrent requests can't move the same entry
                // twice.
                synchronized(tracker.lock) {
                    Logger2.get().info(ForegroundTracker.TAG, "Moving WorkSpec ($workSpecId) to the foreground")
                    // Removing the entry from the pending map is what makes the move happen only
                    // once. A second call for the same id finds nothing and skips the service
                    // start, but it still sends the notify intent below.
                    val pending = tracker.pendingEntries.remove(workSpecId) as ForegroundEntry?
                    if (pending != null) {
                        // One wake lock is shared by all foreground work. It is created and
                        // acquired only when none is held yet, so later moves reuse it instead of
                        // acquiring it again.
                        if (tracker.wakeLock == null) {
                            val wakeLock = WakeLockFactory.newWakeLock(tracker.context)
                            tracker.wakeLock = wakeLock
                            wakeLock.acquire()
                        }
                        tracker.foregroundEntries.put(workSpecId, pending)
                        val startIntent = ForegroundIntents.createStartIntent(tracker.context, toDisplayModel(pending.spec), notification)
                        tracker.context.startForegroundService(startIntent)
                    }
                }
                // The notify intent is sent outside the lock and on every call. It carries the
                // notification, its id, the service type, the work id and the generation of the
                // entry found above.
                val generationalId = toDisplayModel(entry)
                val tag = ForegroundIntents.TAG
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.setAction("ACTION_NOTIFY")
                intent.putExtra("KEY_NOTIFICATION_ID", notification.notificationId)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", notification.foregroundServiceType)
                intent.putExtra("KEY_NOTIFICATION", notification.notification)
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId)
                intent.putExtra("KEY_GENERATION", generationalId.generation)
                context.startService(intent)
                return null
            }
            5 -> {
                val scope = arg0 as TaskScope
                val viewModel = arg1 as HomeViewModel
                val campaign = arg2 as Campaign
                val context = arg3 as Context
                CoroutineBuilders.launch(scope, null, null, SuspendTaskRunner(viewModel, campaign, context, null, 22), 3)
            }
            6 -> {
                val playerHost = arg0 as PlayerHost
                val playerOptions = arg1 as TaggedDelegate
                val videoId = arg2 as String?
                val listener = arg3 as FullscreenListener
                // The web view is set up in order: fullscreen callback, settings, the two script
                // interfaces, and only then the page load. The interfaces are registered before
                // loading, so the page's scripts can reach them.
                val webView = playerHost.playerView
                val callback = Callback2(listener, 26)
                webView.fullscreenCallback = callback
                val settings = webView.getSettings()
                settings.setJavaScriptEnabled(true)
                settings.setMediaPlaybackRequiresUserGesture(false)
                settings.setCacheMode(-1)
                webView.addJavascriptInterface(webView.javascriptBridge, "YouTubePlayerBridge")
                webView.addJavascriptInterface(webView.playerCallbacks, "YouTubePlayerCallbacks")
                // The raw HTML resource is read line by line and joined with newlines. `use`
                // closes the stream even when reading fails, and any read error is rethrown as a
                // RuntimeException with a fixed message.
                val html = webView.getResources().openRawResource(R.raw.ayp_youtube_player).use { stream ->
                    try {
                        val reader = BufferedReader(InputStreamReader(stream, "utf-8"))
                        ListUtils.join(AbstractTypedDecoder.readLines(reader), "\n", null, null, null, 62)
                    } catch (e: Exception) {
                        throw RuntimeException("Can't parse HTML file.")
                    }
                }
                // Two placeholders are filled in. A video id is inserted quoted with single
                // quotes, and a null id inserts the bare word undefined. The options object's
                // string form replaces the player-vars placeholder.
                val text = StringReplacer.replace(
                    StringReplacer.replace(
                        html,
                        "<<injectedVideoId>>",
                        if (videoId != null) MapScreenState.quote('\'', "'", videoId) else "undefined",
                    ),
                    "<<injectedPlayerVars>>",
                    playerOptions.toString(),
                )
                // The base URL is the "origin" key of the options' JSON object.
                // JSONObject.getString throws JSONException when that key is absent, so the page
                // is never loaded in that case.
                val origin = (playerOptions.target as JSONObject).getString("origin")
                webView.loadDataWithBaseURL(origin, text, "text/html", "utf-8", null)
                webView.setWebChromeClient(FullscreenChromeClient(webView))
            }
            7 -> {
                val campaign = arg0 as Campaign
                val scope = arg1 as TaskScope
                val platformApi = arg2 as PlatformApi
                val context = arg3 as Context
                CoroutineBuilders.launch(scope, null, null, SuspendTaskRunner(platformApi, campaign, context, null, 29), 3)
            }
            8 -> {
                val items = arg0 as List<*>
                val onDismiss = arg3 as Function0<*>
                val aggregation = arg1 as MutableValue<Any?>
                val selection = arg2 as MutableValue<Any?>
                // With an aggregation open, the first dismiss copies the items into the selection
                // and closes the aggregation. Only when no aggregation is open does onDismiss run.
                if (aggregation.value as Aggregation? != null) {
                    selection.value = items
                    aggregation.value = null
                } else {
                    onDismiss.invoke()
                }
                return Unit
            }
            9 -> {
                val productDetail = arg1 as ProductDetail
                val navigator = arg0 as RouteNavigator
                val scope = arg2 as TaskScope
                val context = arg3 as Context
                val productId = productDetail.product.id
                // A signed-out user is sent to the OTP screen with a return route naming this
                // product. For example, id 42 gives "PRODUCT_DETAIL/42/false". Signed-in users
                // start the coroutine instead.
                if (!UserSession.isSignedIn()) {
                    AppUtils.navigateToOtp(navigator, "PRODUCT_DETAIL/$productId/false")
                } else {
                    CoroutineBuilders.launch(scope, null, null, ProductSuspendLambda(productId, context, null, 3), 3)
                }
                return Unit
            }
            10 -> {
                val previous = arg0 as List<*>
                val current = arg1 as List<*>
                val onChanged = arg2 as Function1<Any?, *>
                val onUnchanged = arg3 as Function0<*>
                // The lists are compared with equals, so two different list objects holding equal
                // elements in the same order count as unchanged and call onUnchanged.
                if (previous != current) {
                    onChanged.invoke(current)
                } else {
                    onUnchanged.invoke()
                }
                return Unit
            }
            11 -> {
                val scope = arg0 as TaskScope
                val selectionState = arg1 as SelectionState
                val value = arg2 as String
                val context = arg3 as Context
                CoroutineBuilders.launch(scope, null, null, MultiSuspendLambda(selectionState, value, context, null, 3), 3)
            }
            12 -> {
                val shippingCompany = arg0 as ShippingCompany
                val viewModel = arg1 as CheckoutViewModel
                val scope = arg2 as TaskScope
                val context = arg3 as Context
                // The chosen company is stored in the view model synchronously, before the
                // coroutine that processes it is launched.
                viewModel.shippingCompanySelection.value = shippingCompany
                CoroutineBuilders.launch(scope, null, null, CargoCompanySuspendLambda(viewModel, shippingCompany, context, null, 1), 3)
            }
            13 -> {
                var stores = arg1 as List<*>?
                val storesState = arg2 as State2<*>
                val storeId = arg3 as String
                val navigator = arg0 as RouteNavigator
                // Explicitly passed stores take precedence. The state's current list is used only
                // when none were passed, and a null list from both means nothing happens.
                if (stores == null) {
                    stores = storesState.value as List<*>?
                }
                // The first store with a matching id wins. It is written into the previous back
                // stack entry's saved state under "STORE" before navigating to the map, and
                // nothing happens when no store matches.
                val store = stores?.firstOrNull { (it as Store).storeId == storeId } as Store?
                if (store != null) {
                    navigator.delegate.previousBackStackEntry?.savedStateHandle?.set("STORE", store)
                    RouteNavigator.navigate(navigator, "MAP", null, 6)
                }
                return Unit
            }
            14 -> {
                val scope = arg0 as TaskScope
                val viewModel = arg1 as CheckoutViewModel
                val value = arg2 as String
                val context = arg3 as Context
                CoroutineBuilders.launch(scope, null, null, MultiSuspendLambda(viewModel, value, context, null, 13), 3)
            }
            15 -> {
                val scope = arg0 as TaskScope
                val filterState = arg1 as ListFilterState
                val value = arg2 as String
                val context = arg3 as Context
                CoroutineBuilders.launch(scope, null, null, MultiSuspendLambda(filterState, value, context, null, 15), 3)
            }
            16 -> {
                val viewModel = arg1 as ReturnProductsViewModel
                val productId = arg2 as String
                val navigator = arg0 as RouteNavigator
                // The counter's value is read once, when the action runs, and that value is
                // applied to every matching line.
                val updatedQuantity = (arg3 as CounterSource).current()
                val returnProducts = viewModel.returnProducts
                val current = returnProducts.value as List<ReturnProducts?>?
                val updated = if (current != null) {
                    val updatedItems = ArrayList<ReturnProducts?>(CollectionHelpers.sizeOrDefault(current, 10))
                    for (item in current) {
                        var updatedItem = item
                        if (item?.productId == productId) {
                            updatedItem = item!!.copy(quantity = updatedQuantity)
                        }
                        updatedItems.add(updatedItem)
                    }
                    updatedItems
                } else {
                    EmptyItems
                }
                returnProducts.value = updated
                navigator.navigateBack()
            }
            17 -> {
                val navigator = arg0 as RouteNavigator
                val reasonState: State2<*> = arg1 as MutableValue<*>
                val viewModel = arg2 as ReturnProductsViewModel
                val productId = arg3 as String
                val selectedReason = reasonState.value as ReasonCode?
                if (selectedReason != null) {
                    val returnProducts = viewModel.returnProducts
                    val current = returnProducts.value as List<ReturnProducts?>?
                    val updated = if (current != null) {
                        val updatedItems = ArrayList<ReturnProducts?>(CollectionHelpers.sizeOrDefault(current, 10))
                        for (item in current) {
                            var updatedItem = item
                            if (item?.productId == productId) {
                                updatedItem = item!!.copy(reason = selectedReason)
                            }
                            updatedItems.add(updatedItem)
                        }
                        updatedItems
                    } else {
                        EmptyItems
                    }
                    returnProducts.value = updated
                }
                navigator.navigateBack()
            }
            18 -> {
                val spendablePoint = arg0 as SpendablePoint
                val scope = arg1 as TaskScope
                val cartViewModel = arg2 as CartViewModel
                val context = arg3 as Context
                // Only the point amount is passed into the coroutine, not the whole spendable
                // point.
                val pointAmount = spendablePoint.pointAmount
                CoroutineBuilders.launch(scope, null, null, MultiSuspendLambda(cartViewModel, pointAmount, context, null, 22), 3)
            }
            19 -> {
                val viewModel = arg3 as StoreSelectionViewModel
                val navigator = arg0 as RouteNavigator
                val city: State2<*> = arg1 as MutableValue<*>
                val district: State2<*> = arg2 as MutableValue<*>
                // Both filter holders receive a StoreFilters built from the same city and district
                // values, as two separate instances. Navigation to the selection screen follows
                // right after both posts.
                val filters = StoreFilters(city.value as String?, district.value as String?)
                viewModel.cityFilters.postValue(filters)
                val filters1 = StoreFilters(city.value as String?, district.value as String?)
                viewModel.districtFilters.postValue(filters1)
                RouteNavigator.navigate(navigator, "CITY_DISTRICT_SELECTION", null, 6)
            }
            else -> {
                val formState = arg1 as FormStatePair
                val onAction = arg2 as Function0<*>?
                val route = arg3 as String?
                val navigator = arg0 as RouteNavigator
                // Handling follows a fixed order. A pending dialog action in the form state runs
                // first, then the supplied callback, then navigation to the route with a pop-up.
                // Plain back navigation happens only when all three are null.
                if (formState.secondary.value as Function0<*>? != null) {
                    val dialogAction = formState.secondary.value as Function0<*>?
                    dialogAction?.invoke()
                } else if (onAction != null) {
                    onAction.invoke()
                } else if (route != null) {
                    AppUtils.navigateWithPopUp(navigator, route)
                } else {
                    navigator.navigateBack()
                }
                return Unit
            }
        }
        return Unit
    }
}
