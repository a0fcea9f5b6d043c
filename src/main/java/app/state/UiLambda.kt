/*
 * Turns one function object into one of fifteen UI or cart behaviours, picked by `kind`. The
 * constructor stores four untyped slots. On each call, `invoke` casts those slots and `p1` to the
 * types its branch expects, so the argument order at construction must match that branch. A
 * mismatch throws ClassCastException only when the object is invoked. Most branches either pass
 * content lambdas to `h.L` and `M` on the `h` argument in a fixed order, or launch coroutines on a
 * stored scope with view-model and context values. One branch keeps a bounded set of date strings
 * in a preferences-like store.
 */
package app.state

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.actions2.HomeSectionContent
import app.analytics.CartEvents
import app.brand.BrandLandingFooterLambda
import app.carousel.CarouselHeader
import app.carousel.CarouselItems
import app.cart.checkout.BrandLandingLambda
import app.cart.checkout.BrandLandingListLambda
import app.cart.checkout.BrandLandingSectionLambda
import app.cart3.CartMessageLoader
import app.cart3.CartViewModel
import app.cloud.ActionSuspendLambda
import app.home.HomeListHeader
import app.home.HomeListItem
import app.home2.HomeViewModel
import app.insider.DeferredInsiderTask
import app.insider.InsiderCartTask
import app.insider.InsiderProductMapper
import app.items.BrandItemLambda
import app.items.ProductItemLambda
import app.listing.Alias
import app.lists.EntryKey
import app.lists.IndexedContentType
import app.lists.IndexedKey
import app.lists.ItemKey
import app.lists.KeyByIndex
import app.lists.ProductKey
import app.lists.RowContentType
import app.lists.RowKey
import app.lists.RowKeyByIndex
import app.netcheck.NetworkConstraintTask
import app.storeselect.StoreSelectionViewModel
import app.tasks2.AppTaskLambda
import alphabet.TurkishAlphabet
import app.ui.compose.ListIndexLambda
import app.viewmodel2.PageViewModel
import com.selvovo.android.core.client.models.BarcodeScreenConfig
import com.selvovo.android.core.client.models.Brand
import com.selvovo.android.core.client.models.BrandLandingPage
import com.selvovo.android.core.client.models.CartSummaryItem
import com.selvovo.android.core.client.models.CartSummaryResponse
import com.selvovo.android.core.client.models.GiftCard
import com.selvovo.android.core.client.models.GiftCardBalance
import com.selvovo.android.core.client.models.SegmentifyProducts
import com.pelteno.insider.d_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.compose.h
import q8.j_2
import q8.v_2
import q8.z_2
import variant.vm.CartUnselectCoroutine

/**
 * Holds its inputs in `primary`, `secondary`, `tertiary` and `scope` by position only. Any `kind`
 * outside 0 to 13, negatives included, goes to the final brand-grouping branch.
 */
class UiLambda(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val scope: Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Takes `kind` first and stores `navController` in the `scope` slot; the other three values
     * keep their positions.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?, tertiary: Any?, navController: z_2) : this(
        primary,
        secondary,
        tertiary,
        navController,
        kind
    )

    /**
     * Reorders arguments for branch 8, which reads `primary` as the CartViewModel and `secondary`
     * as the CoroutineScope, so the first two parameters are swapped on storage.
     */
    constructor(coroutineScope: CoroutineScope, cartViewModel: CartViewModel, state: State<*>, context: Context) : this(
        cartViewModel,
        coroutineScope,
        state,
        context,
        8
    )

    /**
     * Feeds branch 6, which casts `tertiary` as the MutableState and `scope` as the `z_2`, so
     * `state` and `navController` swap places here.
     */
    constructor(products: SegmentifyProducts, title: String, navController: z_2, state: MutableState<*>) : this(
        products,
        title,
        state,
        navController,
        6
    )

    /**
     * The return value is `Unit` in every branch except 3, which returns null.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val barcodeScreenConfig = this.primary as BarcodeScreenConfig
            val shoppingCart = this.secondary as CoroutineScope
            val state = this.tertiary as ModelConfig
            val scanResult = this.scope as z_2
            val barcodeBalance = p1 as String
            // When scanning is disabled, the string is dropped and nothing is launched.
            if (barcodeScreenConfig.isBarcodeScanningEnabled) {
                shoppingCart.launch(block = NetworkConstraintTask(state, barcodeBalance, scanResult, null, 10))
            }
            Unit
        }
        1 -> {
            val provider = this.primary as BrandLandingPage
            val localItems = this.scope as z_2
            val card = this.secondary as List<*>
            val secondaryIndex = this.tertiary as String
            val imagePaths = p1 as h
            // The eight `h.L` calls run in a fixed sequence: brand lambda 0, then the list lambda,
            // then brand lambdas 1 through 5, with the footer last. Reordering these lines
            // reorders what is handed to `h.L`.
            h.L(imagePaths, l2.c_2(1936056641, BrandLandingLambda(provider, localItems, 0), true))
            h.L(imagePaths, l2.c_2(848314552, BrandLandingListLambda(card, localItems, provider, secondaryIndex, 0), true))
            h.L(imagePaths, l2.c_2(-1621016967, BrandLandingLambda(provider, localItems, 1), true))
            h.L(imagePaths, l2.c_2(204618810, BrandLandingLambda(provider, localItems, 2), true))
            h.L(imagePaths, l2.c_2(2030254587, BrandLandingLambda(provider, localItems, 3), true))
            h.L(imagePaths, l2.c_2(-439076932, BrandLandingLambda(provider, localItems, 4), true))
            h.L(imagePaths, l2.c_2(1386558845, BrandLandingLambda(provider, localItems, 5), true))
            h.L(imagePaths, l2.c_2(-1082772674, BrandLandingFooterLambda(provider, 1), true))
            Unit
        }
        2 -> {
            val items = this.primary as List<*>
            val title = this.secondary as String
            val onSelect = this.tertiary as (Any?) -> Any?
            val selectedItems = this.scope as List<*>
            val listScope = p1 as h
            // The header goes to `h.L` before `M` is called, and `M` receives `items.size` as its
            // count, so an empty list still gets the header.
            h.L(listScope, l2.c_2(-810025782, CarouselHeader(4, title, onSelect), true))
            listScope.M(
                items.size,
                null,
                ListIndexLambda(9, items),
                l2.c_2(-632812321, CarouselItems(items, selectedItems, title, onSelect, 1), true)
            )
            Unit
        }
        3 -> {
            val storage = this.primary as hh.h
            val date = this.secondary as String
            val keyName = this.tertiary as String
            val setKey = this.scope as u5.e_2
            val preferences = p1 as u5.b_2
            // Branch taken when the last stored date (the value read for `hh.h.d`) equals `date`.
            // No count is changed and no trimming happens on this path.
            if ((sr.a_2.v(preferences, hh.h.d, "") as String) == date) {
                val storedKey = storage.c(preferences, date)
                // Only a stored entry whose `a` differs from `keyName` triggers the rewrite. A
                // null lookup or a matching name leaves the preferences untouched.
                if (storedKey != null && storedKey.a != keyName) {
                    synchronized(storage) {
                        storage.d(preferences, date)
                        // Works on a fresh HashSet copy of the stored set and writes it back with
                        // `e`, so the stored collection is never mutated in place. Adding a date
                        // already present changes nothing.
                        val set = HashSet<Any?>(sr.a_2.v(preferences, setKey, HashSet<Any?>()) as Collection<Any?>)
                        set.add(date)
                        preferences.e(setKey, set)
                    }
                }
            } else {
                val countKey = hh.h.c
                var count = sr.a_2.v(preferences, countKey, 0L) as Long
                // At 30 stored dates the oldest one is dropped before the new one is added.
                if (count + 1L == 30L) {
                    synchronized(storage) {
                        // Re-reads the count inside the lock, and the new count is based on this
                        // value, not the one read outside.
                        val currentCount = sr.a_2.v(preferences, countKey, 0L) as Long
                        var oldestKeyName = ""
                        var oldestSet: Set<Any?> = HashSet()
                        var oldestDate: String? = null
                        // Scans every set-valued entry for the smallest string by
                        // `String.compareTo`. Ties keep the first one found, because `<= 0` skips
                        // equal candidates. For example, among sets {"b","c"} and {"a"}, "a" wins
                        // and its entry's key name is remembered.
                        for (entry in preferences.a().entries) {
                            val value = entry.value
                            if (value is Set<*>) {
                                for (candidate in value as Set<String>) {
                                    if (oldestDate != null && oldestDate.compareTo(candidate) <= 0) {
                                        continue
                                    }
                                    oldestKeyName = (entry.key as u5.e_2).a
                                    oldestDate = candidate
                                    oldestSet = value as Set<Any?>
                                }
                            }
                        }
                        val trimmed = HashSet<Any?>(oldestSet)
                        trimmed.remove(oldestDate)
                        // The trimmed copy is written under the key that `h3.c_2.N` builds from
                        // the remembered key name, not under `setKey`.
                        preferences.e(h3.c_2.N(oldestKeyName), trimmed)
                        count = currentCount - 1L
                        preferences.d(hh.h.c, count)
                    }
                }
                // Runs whether or not trimming happened: adds `date` to the `setKey` set, stores
                // `count + 1`, and records `date` as the latest. That makes the first branch match
                // on the next call with the same date.
                val set = HashSet<Any?>(sr.a_2.v(preferences, setKey, HashSet<Any?>()) as Collection<Any?>)
                set.add(date)
                preferences.e(setKey, set)
                preferences.d(hh.h.c, count + 1L)
                preferences.d(hh.h.d, date)
            }
            null
        }
        4 -> {
            val card = this.primary as ArrayList<*>
            val primaryCampaignId = this.secondary as HomeViewModel
            val paymentUrl = this.tertiary as MutableState<*>
            val barcode = this.scope as z_2
            val imagePaths = p1 as h
            h.L(imagePaths, l2.c_2(-753810153, HomeListHeader(primaryCampaignId, paymentUrl, 1), true))
            // The `ItemKey` instance is shared by every index through `IndexedKey`, together with
            // the same `card` list that gives the count.
            val itemKey = ItemKey(21)
            imagePaths.M(
                card.size,
                IndexedKey(23, itemKey, card),
                IndexedContentType(2, card),
                l2.c_2(-632812321, HomeListItem(card, barcode, 1), true)
            )
            Unit
        }
        5 -> {
            val heroBannerContent = this.primary as a4.h
            val onUnknownStep = this.secondary as Function0<Unit>
            val busy = this.tertiary as Function0<Unit>
            val card = this.scope as Function0<Unit>
            val imagePaths = p1 as Int
            // The three tag lookups are independent. Zero to three callbacks can run, always in
            // the order FORM, CONTRACT, EXPLANATORY, and each runs only when its lookup result has
            // a first element.
            if (heroBannerContent.b(imagePaths, imagePaths, "FORM").firstOrNull() != null) {
                onUnknownStep.invoke()
            }
            if (heroBannerContent.b(imagePaths, imagePaths, "CONTRACT").firstOrNull() != null) {
                busy.invoke()
            }
            if (heroBannerContent.b(imagePaths, imagePaths, "EXPLANATORY").firstOrNull() != null) {
                card.invoke()
            }
            Unit
        }
        6 -> {
            val primaryCampaignId = this.primary as SegmentifyProducts
            val card = this.secondary as String
            val barcode = this.scope as z_2
            val paymentUrl = this.tertiary as MutableState<*>
            val secondaryIndex = p1 as h
            // `take(20)` never throws. A shorter list is used whole, so `M` gets a count between 0
            // and 20 and the key and content lambdas see the same trimmed list.
            val localItems = primaryCampaignId.products.take(20)
            val productKey = ProductKey(14)
            secondaryIndex.M(
                localItems.size,
                KeyByIndex(9, productKey, localItems),
                ListIndexLambda(22, localItems),
                l2.c_2(-632812321, ProductItemLambda(localItems, card, barcode, paymentUrl, 1), true)
            )
            Unit
        }
        7 -> {
            val secondaryIndex = this.primary as List<*>
            val name = this.scope as z_2
            val item = this.secondary as Alias
            val callback = this.tertiary as MutableState<*>
            val secondaryValue = p1 as h
            // The count, the key lambda, the content-type lambda and the item lambda all read the
            // same `secondaryIndex` list, so their indices line up.
            val entryKey = EntryKey(10)
            secondaryValue.M(
                secondaryIndex.size,
                KeyByIndex(29, entryKey, secondaryIndex),
                ListIndexLambda(27, secondaryIndex),
                l2.c_2(-632812321, CarouselItems(secondaryIndex, name, item, callback, 3), true)
            )
            Unit
        }
        8 -> {
            val state = this.secondary as CoroutineScope
            val state2 = this.primary as CartViewModel
            val cachedInfoMessages = this.tertiary as State<*>
            val context = this.scope as Context
            val summaryResponse = p1 as CartSummaryResponse
            val cartSummary = summaryResponse.cartSummary
            // A response without a cart summary does nothing at all: no event is logged and
            // neither coroutine is launched.
            if (cartSummary != null) {
                CartEvents.log("view_cart", cartSummary, null, null, 48)
                val insiderItemAttributes = InsiderProductMapper.toInsiderProducts(
                    null,
                    cartSummary.items,
                    null
                )
                val insider = d_2.f
                try {
                    // When `m()` is false, the mapped products are queued as a deferred task only
                    // if `c` is also false; otherwise they are dropped. When `m()` is true, the
                    // cart task is handed to `y` and any exception from it goes to `p`.
                    if (!insider.m()) {
                        if (!insider.c) {
                            insider.e.add(DeferredInsiderTask(16, insider, insiderItemAttributes))
                        }
                    } else {
                        val sdkApi = insider.a
                        try {
                            sdkApi.y(InsiderCartTask(insiderItemAttributes, 14))
                        } catch (e: Exception) {
                            sdkApi.p(e)
                        }
                    }
                } catch (e: Exception) {
                    // The outer catch also covers exceptions from `m()` and from queueing,
                    // reporting them through the same `p` call so that the launches below still
                    // run.
                    insider.a.p(e)
                }
                // Both coroutines are launched after the tracking work, whichever tracking path
                // ran, and they share the same view model.
                state.launch(block = CartMessageLoader(state2, null, 1))
                state.launch(
                    block = AppTaskLambda(
                        cachedInfoMessages,
                        state2,
                        context,
                        null,
                        10
                    )
                )
            }
            Unit
        }
        9 -> {
            val widgetConfig = this.primary as Ref.BooleanRef
            val cardState = this.secondary as t8.e_2
            val cardData = this.tertiary as v_2
            val result = this.scope as Bundle?
            val state = p1 as j_2
            // The flag is set before `cardState.a` runs, so it reads true even if that call
            // throws.
            widgetConfig.element = true
            cardState.a(cardData, result, state, emptyList())
            Unit
        }
        10 -> {
            val balanceError = this.primary as MutableState<Any?>
            val pinState = this.secondary as CoroutineScope
            val snippet = this.tertiary as CartViewModel
            val context = this.scope as Context
            val narrowedBalance = p1 as GiftCardBalance
            // The comparison is exact and case-sensitive. Only the literal "Failed" shows the
            // error message; any other code, null included, goes on to launch the gift-card
            // coroutine.
            if (narrowedBalance.responseCode == "Failed") {
                balanceError.value = narrowedBalance.errorMessage
            } else {
                pinState.launch(
                    block = ActionSuspendLambda(
                        snippet,
                        GiftCard(narrowedBalance.cardNumber, narrowedBalance.cardBalance),
                        null,
                        balanceError,
                        context,
                        null,
                        14
                    )
                )
            }
            Unit
        }
        11 -> {
            val cardNumber = this.primary as String?
            val cardBarcode = this.secondary as MutableState<Any?>
            val pin = this.tertiary as CartViewModel
            val enteredPin = this.scope as MutableState<*>
            val enteredBalance = p1 as CartSummaryResponse
            // A null or empty card number skips everything, so the error state keeps whatever
            // value it had.
            if (cardNumber != null && cardNumber.length != 0) {
                val str = enteredBalance.couponError
                // A coupon error takes precedence over a promotion error. When only a promotion
                // error is present, nothing is written, and neither the error is cleared nor the
                // coupon applied.
                if (str != null && str.length != 0) {
                    cardBarcode.value = enteredBalance.couponError
                } else {
                    val promotionError = enteredBalance.promotionError
                    if (promotionError == null || promotionError.length == 0) {
                        cardBarcode.value = null
                        // Clears the error and then passes the current entered value, possibly
                        // null, to `appliedCoupon.j`.
                        pin.appliedCoupon.j(enteredPin.value as String?)
                    }
                }
            }
            Unit
        }
        12 -> {
            val barcode = this.primary as CartSummaryItem
            val shoppingCart = this.secondary as CoroutineScope
            val product = this.tertiary as CartViewModel
            val context = this.scope as Context
            val selected = p1 as Boolean
            // Each toggle launches its own coroutine with the item's id and the new boolean, so
            // rapid toggles can produce several concurrent launches.
            shoppingCart.launch(
                block = CartUnselectCoroutine(
                    product,
                    barcode.id,
                    selected,
                    context,
                    null,
                    1
                )
            )
            Unit
        }
        13 -> {
            val wrappers = this.primary as MutableState<*>
            val onHomeSection = this.secondary as StoreSelectionViewModel
            val cart = this.tertiary as MutableState<*>
            val languageManager = this.scope as z_2
            val sectionCount = p1 as h
            // Reads the state's list at the moment of invocation. Later changes to `wrappers` are
            // seen only when this lambda runs again.
            val imageHelper = wrappers.value as List<*>
            val rowKey = RowKey(17)
            sectionCount.M(
                imageHelper.size,
                RowKeyByIndex(17, rowKey, imageHelper),
                RowContentType(9, imageHelper),
                l2.c_2(-632812321, CarouselItems(imageHelper, onHomeSection, cart, languageManager), true)
            )
            Unit
        }
        else -> {
            val groupedBrands = this.primary as List<*>?
            val languageManager = this.scope as z_2
            val modifier = this.secondary as List<*>
            val painter2 = this.tertiary as PageViewModel
            val state = p1 as h
            // The section lambda is always passed to `h.L`, so a null brand list produces only it
            // and no letter sections.
            h.L(state, l2.c_2(-1873021402, BrandLandingSectionLambda(languageManager, modifier, painter2, 8), true))
            if (groupedBrands != null) {
                // Brands grouped by the upper-case first letter of their keyword; digits and symbols go under '#'.
                val locale = LinkedHashMap<Char, MutableList<Any?>>()
                for (brand in groupedBrands) {
                    val keyword = (brand as Brand).keyword
                    TurkishAlphabet.letters
                    // `Character.toUpperCase` is locale-independent, so "alpha" and "Alpha" fall
                    // in the same group.
                    var initial = Character.toUpperCase(keyword.first())
                    if (Character.isDigit(initial) || !Character.isLetter(initial)) {
                        initial = '#'
                    }
                    var card = locale[initial]
                    if (card == null) {
                        card = ArrayList()
                        locale[initial] = card
                    }
                    card.add(brand)
                }
                // Each group passes one `HomeSectionContent` header to `h.L` and then calls `M`
                // with that group's list, so headers and their rows alternate in group order.
                for ((sectionLetter, desiredKey) in locale) {
                    h.L(state, l2.c_2(771500802, HomeSectionContent(sectionLetter), true))
                    val rowKey = RowKey(18)
                    state.M(
                        desiredKey.size,
                        RowKeyByIndex(23, rowKey, desiredKey),
                        RowContentType(10, desiredKey),
                        l2.c_2(-632812321, BrandItemLambda(desiredKey, languageManager, 5), true)
                    )
                }
            }
            Unit
        }
    }
}
