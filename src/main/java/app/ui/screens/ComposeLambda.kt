/*
 * Packs fifteen composable bodies and callbacks into one Function2, each built from up to three
 * captured values and a kind number. Most branches cast the captured values, treat p1 as the
 * Composer and hand everything to a single composable. Three branches emit UI themselves and
 * respect a skip check on p2. Kind 10 instead launches a coroutine with a float offset. The fields
 * are set once in a constructor and only read in invoke, so an instance runs the same branch on
 * every call.
 */
package app.ui.screens

import androidx.compose.foundation.layout.b_2
import app.cloud.Composer
import app.cloud.MutableState
import app.cloud.Recomposition
import app.cloud.RememberSentinel
import app.cloud.State2
import app.home2.HomeViewModel
import app.homepage.content.ProductGroupViewModel
import app.netcheck.SheetOffsetUpdate
import app.profile.form.FormFieldListener
import app.store.map.StoreMapComposables
import app.ui.PointsSummary
import app.ui.components.radioGroup
import app.ui.components.showNavigableMessage
import app.ui.home.CoroutineBuilders
import app.ui.home.CoroutineScope
import app.ui.util.UiHelpers
import app.ui.support.AppUtils
import app.ui2.Text
import app.util2.ComposeHelpers
import app.ui5.FilterableBrandList
import app.ui5.LegalLinks
import banners.BannerViews
import com.selvovo.android.R
import com.selvovo.android.core.client.models.Campaign
import com.selvovo.android.core.client.models.CartSummaryResponse
import com.selvovo.android.core.client.models.ImageUrl
import com.selvovo.android.core.client.models.MapItem
import com.selvovo.android.core.client.models.PointLogsResponse
import com.selvovo.android.core.client.models.ShippingCompany
import db.AppUiHelpers
import decorations.TextDecorations
import files.CacheFiles
import functions.Callback2
import functions.Function0
import functions.Function2
import hosts.ContentHost
import lambdas.ComposableLambda
import mapview.CameraState
import modifiers.Alignment
import modifiers.EmptyModifier
import modifiers.ModifierMaterializer
import modifiers.UiModifier
import nav.NavigationHost
import nav.Navigator
import nodes.NodeUpdaters
import points.ReferralState
import rows.Arrangements
import rows.RowLayout
import sheet.Store2
import theme.ColorPalette
import theme.Dimens
import theme.FontWeightType
import theme.SecondaryTextStyle
import typography.TextStyleSpec
import unnamed.NodeKeys

/**
 * Composable content and callback lambdas sharing one class; [kind] selects which one runs.
 */
class ComposeLambda : Function2<Any?, Any?, Unit> {
    /**
     * Picks the branch in invoke and is fixed at construction. Any value outside 0 to 13 falls
     * through to the store-map branch.
     */
    @JvmField val kind: Int
    /**
     * The captured values have no fixed type, and each branch casts them to what it needs. Pairing
     * a kind with values of other types throws ClassCastException on the first invoke.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(ignored: Int, kind: Int, first: Any?, second: Any?, third: Any?) {
        // The constructors differ mainly in parameter order, and all of them assign the same four
        // fields.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(second: Any?, third: Any?, first: Any?, ignored: Int, kind: Int, marker: Boolean) {
        this.kind = kind
        this.second = second
        this.third = third
        this.first = first
    }

    constructor(first: Any?, third: Any?, second: Function0<*>?, ignored: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }

    constructor(second: List<*>?, first: String?, third: Callback2<*, *>?, ignored: Int) {
        // This constructor always selects the radio-group branch, so the kind cannot be chosen
        // here.
        this.kind = 12
        this.second = second
        this.first = first
        this.third = third
    }

    /**
     * For every kind except 10, p1 is the Composer. p2 is the changed-flags Int, but only kinds 6,
     * 7 and the default branch read it. The delegating branches pass a fresh value from
     * Recomposition.updateChangedFlags instead.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
        0 -> {
            val icon = (first as String)
            val title = (second as Function0<String?>?)
            val subtitle = (third as Function0<String?>?)
            CacheFiles.Content(icon, title, subtitle, p1 as Composer, Recomposition.updateChangedFlags(1))
        }

        1 -> {
            val brand = (first as String)
            val list = (second as ArrayList<String>)
            val navigator = (third as Navigator)
            FilterableBrandList(brand, list, navigator, p1 as Composer, Recomposition.updateChangedFlags(1))
        }

        2 -> {
            val images = (second as List<ImageUrl>)
            val navigator = (third as Navigator)
            val fromLink = (first as String)
            app.ui.util.UiHelpers.BannerCarousel(images, navigator, fromLink, p1 as Composer, Recomposition.updateChangedFlags(385))
        }

        3 -> {
            val cards = (first as ArrayList<*>)
            val navigator = (second as Navigator)
            val pgVm = (third as ProductGroupViewModel)
            AppUiHelpers.ProductCards(cards, navigator, pgVm, p1 as Composer, Recomposition.updateChangedFlags(513))
        }

        4 -> {
            val campaign = (first as Campaign)
            val navigator = (second as Navigator)
            val vm = (third as HomeViewModel)
            app.ui.helpers.AppUtils.CampaignItem(campaign, navigator, vm, p1 as Composer, Recomposition.updateChangedFlags(513))
        }

        5 -> {
            // Help comes from first, terms from second and privacy from third, and any of the
            // three may be null.
            val termsOnClick = (second as Function0<Unit>?)
            val privacyOnClick = (third as Function0<Unit>?)
            val helpOnClick = (first as Function0<Unit>?)
            LegalLinks(termsOnClick, privacyOnClick, helpOnClick, p1 as Composer, Recomposition.updateChangedFlags(1))
        }

        6 -> {
            val shippingExpanded = (first as State2<Boolean>)
            val cartState = (second as State2<CartSummaryResponse?>)
            val shippingCompany = (third as ShippingCompany?)
            val composer = (p1 as Composer)
            val changed = (p2 as Int)
            // shouldExecute receives bit 0 of changed and whether bits 0 and 1 differ from 2. For
            // changed = 2 the second argument is false. When the call returns false, the whole
            // group is skipped via skipToGroupEnd.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // While shipping details are expanded, only an empty replace group is emitted, so
                // the group structure stays matched across both states.
                if (!shippingExpanded.value) {
                    composer.startReplaceGroup(-1384596283)
                    val shippingInfo = cartState.value?.cartSummary?.shippingInfo
                    // Free shipping is recognised only by the exact string "0", and a null cart,
                    // summary or shipping info makes the comparison false. For example, "0" shows
                    // the struck price plus the no-delivery-fee text, while "5" shows only
                    // priceStr.
                    val isFreeShipping = shippingInfo?.shippingTotalAmount == "0"
                    // Starts from the secondary text style, applies a normal font weight, then the
                    // secondary colour.
                    val baseStyle = TextStyleSpec.copy(
                        TextStyleSpec.copy(SecondaryTextStyle.style(), 0L, FontWeightType.normal.value, null, null, 0L, 0L, null, 16777213),
                        ColorPalette.secondary, 0L, null, null, 0L, 0L, null, 16777214
                    )
                    // Row node emitted by hand: measure policy, locals, key hash and modifier
                    val measurePolicy = RowLayout.measurePolicy(Arrangements.horizontal, Alignment.vertical, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val modifier = EmptyModifier.INSTANCE
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeUpdaters.create
                    composer.startReusableNode()
                    // A node is created only while the composer is inserting. On recomposition the
                    // existing node is reused, and only the updates below are applied to it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Recomposition.applyUpdate(composer, measurePolicy, NodeUpdaters.setMeasurePolicy)
                    Recomposition.applyUpdate(composer, locals, NodeUpdaters.setLocals)
                    val keySetter = NodeUpdaters.setKeyHash
                    // The key hash is written on first insertion or when it differs from the
                    // remembered value, so an unchanged hash is not written again.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeKeys.updateKeyHash(keyHash, composer, keyHash, keySetter)
                    }
                    Recomposition.applyUpdate(composer, materialized, NodeUpdaters.setModifier)
                    if (isFreeShipping) {
                        composer.startReplaceGroup(-2075189310)
                        // The original price is drawn struck through, with end spacing, ahead of
                        // the free label. shippingCompany must be non-null here and on the paid
                        // path below.
                        Text(
                            shippingCompany!!.priceStr, b_2.m(modifier, 0.0f, 0.0f, Dimens.endSpacing, 0.0f, 11), 0L, 0L, 0L, TextDecorations.lineThrough,
                            null, 0L, 0, false, 0, 0, null, baseStyle, composer, 100663296, 0, 65276
                        )
                        composer.end(false)
                    } else {
                        // An empty replace group takes the place of the struck price, so both
                        // branches open and close the same number of groups.
                        composer.startReplaceGroup(-2074808661)
                        composer.end(false)
                    }
                    val label: String?
                    if (isFreeShipping) {
                        composer.startReplaceGroup(-1452398017)
                        label = ComposeHelpers.stringRes(R.string.no_delivery_fee, composer)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1452393633)
                        composer.end(false)
                        label = shippingCompany!!.priceStr
                    }
                    Text(label, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, baseStyle, composer, 0, 0, 65534)
                    // end(true) closes the row node opened by startReusableNode, then end(false)
                    // closes the surrounding replace group, mirroring the order in which they were
                    // opened.
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1383328724)
                    composer.end(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

        7 -> {
            val navigator = (first as Navigator)
            val searchQuery = (second as MutableState<String>)
            val isBuyAgainContent = (third as State2<Boolean>)
            val composer = (p1 as Composer)
            val changed = (p2 as Int)
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // The icon and the message switch together. An empty query with buy-again content
                // shows the empty-cart pair. Any typed query, such as "milk", or a false buy-again
                // flag shows the empty-search pair.
                showNavigableMessage(
                    if (searchQuery.value.isEmpty() && isBuyAgainContent.value == true)
                        R.drawable.empty_cart_icon
                    else
                        R.drawable.empty_search_icon,
                    if (searchQuery.value.isEmpty() && isBuyAgainContent.value == true)
                        R.string.buy_again_empty_description
                    else
                        R.string.search_empty_last_purchased_items,
                    R.string.start_shopping,
                    navigator,
                    "startShoppingButton",
                    null,
                    composer,
                    24576,
                    32
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

        8 -> {
            val image = (first as ImageUrl)
            val fromLink = (second as Function0<String?>)
            val datetime = (third as ImageUrl)
            BannerViews.DualImage(image, datetime, fromLink, p1 as Composer, Recomposition.updateChangedFlags(1))
        }

        9 -> {
            val navHostController = (first as NavigationHost)
            val h = (second as ContentHost?)
            val target = (third as ComposableLambda?)
            AppUtils.ProvideTopContent(navHostController, h, target, p1 as Composer, Recomposition.updateChangedFlags(385))
        }

        10 -> {
            // Here p1 is a Float offset rather than a Composer, and p2 is not read. The work runs
            // in a coroutine launched on scope instead of during composition.
            val offset = (p1 as Float)
            val scope = (first as CoroutineScope)
            val sheetState = (second as Store2<Any?>)
            val animationSpec = (third as NavigationHost)
            CoroutineBuilders.launch(
                scope, null, null,
                SheetOffsetUpdate(offset, sheetState, animationSpec, null),
                3
            )
        }

        11 -> {
            val modifier = (second as UiModifier)
            val navigator = (third as Navigator)
            val fromLink = (first as String?)
            UiHelpers.NavigationScreen(modifier, navigator, fromLink, p1 as Composer, Recomposition.updateChangedFlags(1))
        }

        12 -> {
            val items = (second as List<Pair<String, String>>)
            val selectedKey = (first as String)
            val onSelect = (third as Callback2<String, Unit>)
            radioGroup(items, selectedKey, onSelect, p1 as Composer, Recomposition.updateChangedFlags(1))
        }

        13 -> {
            val model = (first as PointLogsResponse)
            val referralState = (third as ReferralState)
            val onReferralClick = (second as Function0<Unit>?)
            PointsSummary(model, referralState, onReferralClick, p1 as Composer, Recomposition.updateChangedFlags(385))
        }

        else -> {
            val cameraPositionState = (first as CameraState)
            val selectedStore = (second as MutableState<MapItem?>)
            val isStoresBottomSheetMode = (third as MutableState<Boolean?>)
            val composer = (p1 as Composer)
            val changed = (p2 as Int)
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val selected = selectedStore.value
                // The selection callback is remembered across recompositions
                var onSelect = composer.rememberedValue()
                // rememberedValue returns the sentinel only the first time this slot is composed.
                // So the listener is built once and stored, and the same instance reaches StoreMap
                // on later recompositions, keeping its identity stable.
                if (onSelect === RememberSentinel.EMPTY) {
                    onSelect = FormFieldListener(selectedStore, isStoresBottomSheetMode, 8)
                    composer.updateRememberedValue(onSelect)
                }
                StoreMapComposables.StoreMap(
                    cameraPositionState, selected, onSelect as Callback2<MapItem?, Unit>, composer,
                    (MapItem.`$stable` shl 3) or 0x186
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
    }
}
