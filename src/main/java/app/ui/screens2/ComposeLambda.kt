/*
 * Packs many callback bodies into one function object. The private constructor stores a kind
 * number and five untyped slots. Each secondary constructor places its arguments into those slots
 * in its own order, and invoke switches on kind, casts the slots back and runs that body with its
 * single argument. Depending on kind, a body fills a lazy list scope with header and row items,
 * launches a coroutine, registers a result launcher or lifecycle observer, adds a product to a
 * wish list, or hands stack entries to a handler.
 */
package app.ui.screens2

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import app.actions2.ComposeLambdaContent
import app.actions2.HomeSectionContent
import app.analytics.AnalyticsTracker
import app.bridges.Bridge
import app.cart.checkout.BrandLandingLambda
import app.cart3.CartViewModel
import app.cloud.ActionSuspendLambda
import app.cloud.MutableState
import app.cloud.MutableState2
import app.cloud.State2
import app.compose.LazyContentScope
import app.composables.ComposableBlock
import app.delivery.NavigationCallbacks
import app.dispatch2.CompletionListener
import app.errors.MissingBranchException
import app.filter2.SearchItemComposables
import app.focus.InputFocus
import app.giftcard.errors.ErrorHandler
import app.helpers.CommonUtils
import app.home.banner.CardTypeSwitchMap
import app.homepage.content.ProductGroupViewModel
import app.keys.KeyFactory2
import app.launchers.LauncherHolder
import app.listing.ContentTypeLambda
import app.navigation.Navigator
import app.navigation.StackEntry
import app.navstate.EntryHandler
import app.observers.PreferencesObserver
import app.orders2.ReturnProductsViewModel
import app.product3.ReviewListItem
import app.resources.ComposeResources
import app.results.ResultRegistry
import app.routes.HandlerHolder
import app.search.addSearchProductToWishList
import app.settings2.AppUtils
import app.gratis.compose.ShopComposables
import app.tasks2.ReleaseTask
import app.tasks2.ValueMapper
import app.textinput.TextInputCallbacks
import app.ui.compose.ListIndexLambda
import app.ui.components.RetryExhaustedTask
import app.ui.home.CoroutineBuilders
import app.ui.home.LaunchScope
import app.ui2.DisposeResult
import app.ui4.DispatchLambda
import app.ui4.ProductListViewModel
import app.ui5.addToWishListByName
import app.viewmodel.auth.AuthViewModel
import app.viewmodel2.PageViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.selvovo.android.core.client.models.Category
import com.selvovo.android.core.client.models.ProductDetail
import com.selvovo.android.core.client.models.SearchProduct
import db.AppUiHelpers
import kotlin.jvm.internal.Ref
import unnamed.DeliveryType
import unnamed.StringConcat

/**
 * The kind number picks the branch in invoke. The slots carry no type, so each branch must read
 * the slot its constructor wrote, or the cast throws ClassCastException when invoked; generic
 * casts such as List or MutableState are unchecked and fail only later, on use.
 */
class ComposeLambda private constructor(val kind: Int, val captured1: Any?, val captured2: Any?, val captured3: Any?, val captured4: Any?, val captured5: Any?) :
    (Any?) -> Any? {
    /**
     * Fixes kind 2 and puts holder, registry, state, helper and name in slots one to five, the
     * order the kind 2 branch reads them back.
     */
    constructor(holder: LauncherHolder, registry: ResultRegistry, name: String, helper: CommonUtils, state: MutableState<*>) : this(2, holder, registry, state, helper, name)
    /**
     * The caller chooses kind. Context goes to slot one, scope to two and state to three, while
     * first and second are swapped into slots five and four, where kinds 3, 4 and 9 read their
     * value state or view model and their product, text or detail.
     */
    constructor(scope: LaunchScope, first: Any?, second: Any?, context: Context, state: MutableState<*>, kind: Int) : this(kind, context, scope, state, second, first)
    /**
     * Fixes kind 1 with list, navigator, category, state and page view model in slots one to five.
     */
    constructor(list: List<Any?>, category: Category, navigator: Navigator, pageViewModel: PageViewModel, state: MutableState<*>) : this(1, list, navigator, category, state, pageViewModel)
    /**
     * The caller chooses kind. Context, navigator and list fill slots one to three, the handler
     * slot four and the scope slot five.
     */
    constructor(list: List<Any?>, navigator: Navigator, context: Context, scope: LaunchScope, handler: ErrorHandler, kind: Int) : this(kind, context, navigator, list, handler, scope)
    /**
     * Keeps the given order except that fourth and fifth trade places, so slot four holds fifth.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) : this(kind, first, second, third, fifth, fourth)
    /**
     * Fixes kind 5. The user state lands in slot five, where that branch checks it for null.
     */
    constructor(viewModel: ProductGroupViewModel, navigator: Navigator, userState: MutableState2<*>, scope: LaunchScope, context: Context) : this(5, context, navigator, viewModel, scope, userState)
    /**
     * Fixes kind 12. The three states go to slots three, five and four, and the branch reads
     * first, second and third back from exactly those slots.
     */
    constructor(first: MutableState<*>, second: MutableState<*>, third: MutableState<*>, list: List<Any?>?, navigator: Navigator) : this(12, list, navigator, first, third, second)
    /**
     * Fixes kind 13, which invoke reaches through its else branch.
     */
    constructor(owner: LifecycleOwner, scope: LaunchScope, context: Context, preferences: SharedPreferences, state: MutableState<*>) : this(13, context, owner, state, preferences, scope)
    /**
     * Fixes kind 0 and keeps the arguments in their given order.
     */
    constructor(context: Context, navigator: Navigator, query: MutableState<String>, focus: InputFocus, isVisible: MutableState<Boolean>) : this(0, context, navigator, query, focus, isVisible)

    /**
     * Most kinds return Unit, but kind 2 returns a DisposeResult and the else branch returns a
     * ReleaseTask, so callers of those kinds get an object back.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                var context: Context = captured1 as Context
                val navigator: Navigator = captured2 as Navigator
               var query: MutableState<String> = (captured3 as MutableState<String>)
                var focusRequester: InputFocus = (captured4 as InputFocus)
               var isVisible: MutableState<Boolean> = (captured5 as MutableState<Boolean>)
                // An empty query does nothing: no saved search, no navigation, no event, and the
                // search box stays open.
                if (query.value.length > 0) {
                   AppUiHelpers.saveRecentSearch(context, query.value)
                   // The route gets the query wrapped in double quotes as its first value and the
                   // raw query as its fourth. For the query shoes, the first value is "shoes" with
                   // the quotes included.
                   Navigator.navigate(navigator, HandlerHolder.searchRoute(StringConcat.join("\"", query.value, "\""), null, null, query.value, null, null, false, false), null, 6)
                    val queryValue =query.value
                    val bundle = ComposeResources.stringBundle("search_term", queryValue)
                    val analytics: FirebaseAnalytics = AnalyticsTracker.firebaseAnalytics
                    analytics.logEvent("view_search_results", bundle)
                    // Clearing the query, hiding the box and releasing focus come last, because
                    // the saved search, the route and the event above all read query.value before
                    // it is reset.
                    query.value = ""
                    isVisible.value = false
                    InputFocus.release(focusRequester)
                }
                Unit
            }

            1 -> {
                val list = captured1 as List<Any?>
                val category = captured3 as Category
                val navigator = captured2 as Navigator
                val pageViewModel = captured5 as PageViewModel
                val state = captured4 as State2<*>
                // The single argument is the lazy list scope that receives the items.
                val listScope = p1 as LazyContentScope
                // One header item is added before the rows, so the first row sits after it.
                LazyContentScope.item(
                    listScope,
                    ComposableBlock(
                        -442635164,
                        ComposeLambdaContent(0,category,navigator),
                        true
                    )
                )
                // Adds one row per list element. The key lambda, the content type lambda and the
                // row content are all built over the same list.
                listScope.items(
                    list.size,
                    Bridge(8, ValueMapper(14), list),
                    ListIndexLambda(1,list),
                    ComposableBlock(-632812321, HomeSectionContent(list, navigator, pageViewModel, state,0), true)
                )
                Unit

            }

            2 -> {
                val holder: LauncherHolder = captured1 as LauncherHolder
                val registry = captured2 as ResultRegistry
                val name = captured5 as String
                val helper = captured4 as CommonUtils
                val state = captured3 as MutableState<*>
                // The new launcher is stored on the holder before the DisposeResult is built over
                // that holder. Completion is reported through a listener built over state.
                holder.launcher = registry.register(name, helper, CompletionListener(state, 10))
                DisposeResult(holder,1)
            }

            3 -> {
                val scope = captured2 as LaunchScope
                val valueState = captured5 as State2<*>
                val product = captured4 as SearchProduct
                val context = captured1 as Context
                val state = captured3 as MutableState<*>
                // Here the argument is a token string, passed together with the captured values to
                // the wish list helper.
                val token = p1 as String
                addSearchProductToWishList(scope, valueState, product, context, state, token)
                Unit
            }

            4 -> {
                val scope = captured2 as LaunchScope
                val viewModel = captured5 as AuthViewModel
                val text = captured4 as String
                val context = captured1 as Context
                val state = captured3 as MutableState<*>
                // The argument is a function, which the launched suspend action receives together
                // with view model, text, context and state.
                val startTimer = p1 as () -> Any?
                CoroutineBuilders.launch(scope, null, null, ActionSuspendLambda(viewModel, text, context, startTimer, state, null, 1), 3)
                Unit
            }

            5 -> {
                val viewModel = captured3 as ProductGroupViewModel
                val navigator = captured2 as Navigator
                val userState = captured5 as State2<*>
                val scope = captured4 as LaunchScope
                val context = captured1 as Context
                val tag = p1 as RetryExhaustedTask
                // The task's ordinal is looked up in CardTypeSwitchMap. Only a mapped value of 1
                // has a branch, and any other value throws MissingBranchException.
                when (CardTypeSwitchMap.map[tag.ordinal]) {
                    1 -> {
                        // With no user value, the loading flag is set and the OTP screen is opened
                        // with HOME. Otherwise the user goes straight to openForUser.
                        if (userState.value == null) {
                            viewModel.loadingLive.update(true)
                            AppUtils.navigateToOtp(navigator, "HOME")
                        } else {
                            HandlerHolder.openForUser(scope, viewModel, context)
                        }
                        Unit
                    }
                    else -> throw MissingBranchException()

                }
            }
            6-> {
                val list = captured1 as List<Any?>
                val imageUrls: List<String?> = captured2  as List<String?>
                val productIds: List<Int> = captured3  as List<Int>
                val pageType: String = captured5  as String
                val addToCart = captured4  as (Any?) -> Any?
                val listScope = p1 as LazyContentScope
                // Passes no key lambda, unlike kinds 1, 7 and 11.
                listScope.items(
                    list.size,
                    null,
                    ListIndexLambda(14, list) ,
                    ComposableBlock(-632812321, SearchItemComposables(list,imageUrls,productIds,pageType,addToCart,0), true)
                )
                Unit
            }
            7 ->{
                val list = captured3  as List<Any?>
                val navigator = captured2  as Navigator
                val context = captured1  as Context
                val scope = captured5  as LaunchScope
                val viewModel = captured4  as ProductListViewModel
                val listScope = p1 as LazyContentScope
                // Rows use the same SearchItemComposables class as kinds 6 and 11. The last
                // argument, 1 here, tells the variants apart.
                listScope.items(
                    list.size,
                    DispatchLambda(0,KeyFactory2(27) ,list),
                    ListIndexLambda(16,list) ,
                    ComposableBlock(-632812321, SearchItemComposables(list,navigator,context,scope,viewModel,1), true)
                )
                Unit
            }
            8->{
                var context: Context = captured1 as Context
                val type = captured2 as DeliveryType
                val scope = captured3 as LaunchScope
                val viewModel: ReturnProductsViewModel = captured5 as ReturnProductsViewModel
                val title: String = captured4 as String
                // The argument is the failure. It is shown first, and the delivery action is
                // launched afterwards in any case, so an error does not skip it.
                val it = p1 as Throwable
                AppUtils.showThrowableError(it, context, null)
                ShopComposables.launchDeliveryAction(type,scope,viewModel,title,context)
                Unit

            }
            9->{
                val scope  =captured2 as LaunchScope
                val valueState = captured5 as State2<*>
                val detail = captured4 as ProductDetail
                val context = captured1 as Context
                val state = captured3 as MutableState<String>
                val token =p1 as String
                addToWishListByName(scope,valueState,detail,context,state,token)
                Unit
            }
            10 -> {
                // visited and nextIndex are shared Ref cells, so each call sees, and moves on
                // from, the position the previous call left.
                val visited = captured1 as Ref.BooleanRef
                val list = captured2 as ArrayList<Any?>
                val nextIndex = captured3 as Ref.IntRef
                val handler = captured5 as EntryHandler
                val bundle = captured4 as Bundle
                val entry = p1 as StackEntry
                // visited is set even when the entry is not in the list.
                visited.element = true
                val indexOf = list.indexOf(entry)
                // Hands over the entries from the last position up to and including this one.
                handler.onEntry(entry.destination, bundle, entry, if (indexOf != -1) {
                    val start = nextIndex.element
                    val i = indexOf + 1
                    // Moves nextIndex past this entry. With list a, b, c, d and nextIndex 0, entry
                    // b gives subList(0, 2) = a, b and leaves nextIndex at 2; entry d then gives
                    // c, d. Entries must arrive in list order, because an earlier entry would make
                    // start exceed i, and subList would then throw.
                    nextIndex.element = i
                    list.subList(start, i)
                } else emptyList())
                Unit
            }
            11 -> {
                val list  = captured3 as List<Any?>
                val navigator = captured2 as Navigator
                val context = captured1 as Context
                val scope = captured5 as LaunchScope
                val cartViewModel= captured4 as CartViewModel
                val listScope = p1 as LazyContentScope
                // The key and content type lambdas differ from kind 7. The rows reuse
                // SearchItemComposables with variant 2 and the cart view model.
                listScope.items(
                    list.size,
                    TextInputCallbacks(10,NavigationCallbacks(28),list) ,
                    ContentTypeLambda(2,list) ,
                    ComposableBlock(-632812321, SearchItemComposables(list,navigator,context,scope,cartViewModel,2), true)
                )
                Unit

            }
            12 -> {
                var list = captured1 as List<Any?>?
                val first = captured3 as MutableState<*>
                val second= captured5 as MutableState<*>
                val third = captured4 as MutableState<*>
                val navigator = captured2 as Navigator
                val listScope  = p1 as LazyContentScope
                // The header item is added first, whatever the list holds.
                LazyContentScope.item(
                    listScope,
                    ComposableBlock(-1062180768, BrandLandingLambda(first,second,third,6), true)
                )
                // takeIf turns an empty list into null, so the single elvis below covers both null
                // and empty lists.
                list = list?.takeIf { it.isNotEmpty() }
                // With reviews present, one row is added per review. With none, a single app bar
                // item takes their place.
                list?.let {
                    listScope.items(
                        it.size,
                        null,
                        ContentTypeLambda(6,it) ,
                        ComposableBlock(-1091073711,ReviewListItem(1,it), true)
                    )
                } ?: LazyContentScope.item(
                    listScope,
                    ComposableBlock(1156953406, AppBarLambda(navigator,2), true)
                )
                Unit

            }
            else -> {
                // Kind 13 lands here, as does any kind not matched above, whose slots are then
                // cast to these types.
                val owner = captured2 as LifecycleOwner
                val scope = captured5 as LaunchScope
                val context = captured1 as Context
                val preferences = captured4 as SharedPreferences
               val state = captured3 as MutableState<*>
                val observer = PreferencesObserver(scope, context, preferences, state,1)
                // The observer is attached to the owner's lifecycle right away, and is returned
                // inside the ReleaseTask together with the owner.
                owner.lifecycle.addObserver(observer)
                ReleaseTask(16,owner,observer)

            }

        }
    }
}
