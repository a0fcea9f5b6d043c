/*
 * Holds several composable content bodies in one three-argument function object: a constructor
 * fixes caseIndex and three captured values, and invoke casts those captures, plus its receiver,
 * composer and changed-flag arguments, to the types the chosen case needs. Cases 0 and 3 emit
 * their own layout node. Cases 0, 2, 3 and 6 remember a content or click lambda in the composer's
 * slots, and the other cases forward to a shared composable. Every case except 0 first asks
 * shouldRun and calls skipGroup instead of drawing when it returns false. A capture whose type
 * does not match the chosen case fails at its cast.
 */
package app.cart.checkout

import actions.ClickAction
import cards.ProductCards
import app.cart3.CartViewModel
import catalog.CatalogContentLambda
import com.selvovo.android.R
import com.selvovo.android.core.client.models.Aggregation
import com.selvovo.android.core.client.models.BrandLandingPage
import com.selvovo.android.core.client.models.CartSummary
import com.selvovo.android.core.client.models.CartSummaryResponse
import com.selvovo.android.core.client.models.PointLogsResponse
import com.selvovo.android.core.client.models.PriceRange
import com.selvovo.android.core.client.models.ProductDetail
import com.selvovo.android.core.client.models.ProductReviews
import com.selvovo.android.core.client.models.SegmentifyProducts
import common.CommonUi
import composition.ComposerOps
import composition.MutableObservedValue
import composition.ObservedValue
import composition.Slots
import composition.UiComposer
import detail.DetailViewModel
import images.ImageUrls
import layouts.Arrangements
import layouts.BoxPolicies
import layouts.ColumnContentScope
import layouts.ColumnPolicies
import lazylist.LazyItemReceiver
import listing.ListingComposables
import material.TextComponents
import modifiers.Alignments
import modifiers.ModifierMaterializer
import navigation.AppNavigator
import node.UiNodeOps
import app.viewmodel2.PageViewModel
import points.PointLogsState
import productviews.ProductViews
import resources.StringLookup
import returns.ReturnItemLambda
import app.review.ui.ReviewComposables
import reviewstate.ReviewsViewModel
import rows.ArrowRows
import sections.SectionComposables
import sheets.SheetLambda
import text.StyleSpec
import theme.Palette
import theme.Spacing
import theme.TextStyles
import theme.TypeScale
import unnamed.ConsignmentReturnItem
import unnamed.Item
import unnamed.KeyHashes
import widgets.WidgetComposables

/**
 * Composable content lambdas shared by several screens; [caseIndex] selects the body,
 * the captured values are read according to it.
 */
class BrandLandingLambda : (Any?, Any?, Any?) -> Unit {

    /**
     * Picks the branch of invoke. Values 0 to 9 have their own branch, and every other value falls
     * through to the reviews-list branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * The three captured slots hold different types per case. Because invoke casts them by
     * position, each constructor must store values where the chosen case reads them.
     */
    @JvmField
    val captured2: Any?

    @JvmField
    val captured1: Any?

    @JvmField
    val captured3: Any?

    constructor(detail: ProductDetail?, navigator: AppNavigator?, expanded: MutableObservedValue<*>?) {
        // Fixed to the review summary branch. The detail goes to captured2, the navigator to
        // captured1 and the expanded flag to captured3, matching the casts in case 9.
        caseIndex = 9
        captured2 = detail
        captured1 = navigator
        captured3 = expanded
    }

    /**
     * General form. BrandLandingScreen passes a String brand code third, so this overload is
     * chosen there. That stores the navigator, product list and brand code in captured1, captured2
     * and captured3, the order case 0 reads them.
     */
    constructor(captured1: Any?, captured2: Any?, captured3: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
    }

    /**
     * Takes the navigator last and typed, but still stores it in captured1, which every
     * navigator-reading case casts.
     */
    constructor(captured2: Any?, captured3: Any?, navigator: AppNavigator?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captured2 = captured2
        this.captured3 = captured3
        this.captured1 = navigator
    }

    /**
     * Fixed to the text field decoration branch. The text goes to captured3, the placeholder
     * resource to captured1 and the error flag to captured2.
     */
    constructor(text: String?, placeholderRes: Int?, isError: Boolean?) {
        caseIndex = 7
        captured3 = text
        captured1 = placeholderRes
        captured2 = isError
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        // Slots.EMPTY marks a slot that has never been written, so each remembered lambda is
        // created on first composition even when no input changed.
        val empty = Slots.EMPTY
        when (caseIndex) {
            // Emits a top-start box node holding the product grid. Unlike the other cases, it does
            // not consult shouldRun, so its body runs on every invocation.
            0 -> {
                val navigator = captured1 as AppNavigator
                val products = captured2 as List<*>
                val brandCode = captured3 as String?
                val page = receiver as BrandLandingPage
                val composer = composerArg as UiComposer
                changedArg as Int
                val fillModifier = androidx.compose.foundation.layout.c_2.c
                val policy = BoxPolicies.forAlignment(Alignments.TOP_START, false)
                // The key hash, locals and modifier are gathered before startNode so they can be
                // applied as attributes of the node that is inserted or reused next.
                val keyHash = ComposerOps.currentKeyHash(composer)
                val locals = composer.localMap()
                val modifier = ModifierMaterializer.materialize(composer, fillModifier)
                val factory = UiNodeOps.FACTORY
                composer.startNode()
                // On first composition a node is created from the factory. On later passes the
                // existing node is reused and only its attributes are set again.
                if (composer.isInserting) {
                    composer.insertNode(factory)
                } else {
                    composer.reuseNode()
                }
                ComposerOps.setAttribute(composer, policy, UiNodeOps.SET_POLICY)
                ComposerOps.setAttribute(composer, locals, UiNodeOps.SET_LOCALS)
                val setKeyHash = UiNodeOps.SET_KEY_HASH
                // The key hash is written only when the node is new or the stored hash differs, so
                // ordinary recompositions skip the update.
                if (composer.isInserting || composer.readSlot() != keyHash) {
                    KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                }
                ComposerOps.setAttribute(composer, modifier, UiNodeOps.SET_MODIFIER)
                // A change to the page, navigator, product list or brand code rebuilds the grid
                // content lambda. Otherwise the remembered one is read back from the slot.
                val invalid = composer.changedRef(page) or composer.changedRef(navigator) or
                    composer.changedRef(products) or composer.changedValue(brandCode)
                var content = composer.readSlot()
                if (invalid || content === empty) {
                    content = CatalogContentLambda(1, page, products, brandCode, navigator)
                    composer.writeSlot(content)
                }
                ProductViews.productGrid(
                    null, null, null, null, null, null, false,
                    content as (Any?) -> Unit,
                    composer, 0, 255
                )
                // Ends the node. Both node-emitting cases close with endGroup(true), while plain
                // groups close with false.
                composer.endGroup(true)
            }

            // Product info item for a lazy list. The detail, view model and navigator are passed
            // straight through.
            1 -> {
                val detail = captured2 as ProductDetail
                val detailViewModel = captured3 as DetailViewModel
                val navigator = captured1 as AppNavigator
                receiver as LazyItemReceiver
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                // When shouldRun returns false, skipGroup keeps the previous output instead of
                // calling the composable again.
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    ProductViews.productInfo(detail, detailViewModel, navigator, composer, ProductDetail.`$stable` or 0x40)
                } else {
                    composer.skipGroup()
                }
            }

            2 -> {
                val priceRange = captured1 as PriceRange?
                val aggregation = captured2 as Aggregation
                val onSelected = captured3 as Function1<*, *>
                receiver as LazyItemReceiver
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    val arrowIcon: Int? = R.drawable.right_arrow_icon
                    // The value text divides both bounds by 100, so a min of 150000 and a max of
                    // 450000 reads "1500 TL - 4500 TL". A null range leaves the value text null.
                    val title = StringLookup.string(R.string.price_range, composer)
                    // Prices come in kuruş; shown as whole lira.
                    val text = if (priceRange != null) {
                        "${priceRange.min / 100} TL - ${priceRange.max / 100} TL"
                    } else {
                        null
                    }
                    // The click handler is a ClickAction over the aggregation and the onSelected
                    // callback. It is rebuilt only when either of them changes.
                    val invalid = composer.changedRef(aggregation) or composer.changedValue(onSelected)
                    var onClick = composer.readSlot()
                    if (invalid || onClick === empty) {
                        onClick = ClickAction(18, aggregation, onSelected)
                        composer.writeSlot(onClick)
                    }
                    ArrowRows.arrowRow(
                        null, 0L, 0.0f, arrowIcon, 0L, title, 0, null, 0, false, null, null, text, false, false, false,
                        null, "priceRange", false, null, onClick as () -> Unit, composer, 0, 12582912, 0, 913367
                    )
                } else {
                    composer.skipGroup()
                }
            }

            // Lists a consignment's return items in a column padded by Spacing.MEDIUM. Each item
            // is drawn as a product card built from its matching order line.
            3 -> {
                val returnItems = captured2 as List<ConsignmentReturnItem>
                val orderItems = captured3 as List<*>
                val navigator = captured1 as AppNavigator
                receiver as ColumnContentScope
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    val paddedModifier = androidx.compose.foundation.layout.b_2.l(
                        androidx.compose.foundation.layout.c_2.a,
                        Spacing.MEDIUM, 0.0f, 2
                    )
                    val policy = ColumnPolicies.forArrangement(Arrangements.TOP, Alignments.START, composer, 0)
                    val keyHash = composer.keyHash.hashCode()
                    val locals = composer.localMap()
                    val modifier = ModifierMaterializer.materialize(composer, paddedModifier)
                    val factory = UiNodeOps.FACTORY
                    composer.startNode()
                    if (composer.isInserting) {
                        composer.insertNode(factory)
                    } else {
                        composer.reuseNode()
                    }
                    ComposerOps.setAttribute(composer, policy, UiNodeOps.SET_POLICY)
                    ComposerOps.setAttribute(composer, locals, UiNodeOps.SET_LOCALS)
                    val setKeyHash = UiNodeOps.SET_KEY_HASH
                    if (composer.isInserting || composer.readSlot() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerOps.setAttribute(composer, modifier, UiNodeOps.SET_MODIFIER)
                    composer.startGroup(-1196033909)
                    // Each return item is matched to the first order item with the same id. Any
                    // later duplicate ids in orderItems are never used, and an empty returnItems
                    // list leaves the column empty.
                    for (returnItem in returnItems) {
                        val quantity = returnItem.qty
                        val match = orderItems.firstOrNull { (it as Item).id == returnItem.id } as Item?
                        // Items without a matching order line or with zero quantity are not shown.
                        val orderItem = if (match == null || quantity == 0L) null else match
                        // A hidden item still opens and closes a group. Its key differs from the
                        // shown branch, so the two branches occupy distinct groups.
                        if (orderItem == null) {
                            composer.startGroup(612476043)
                            composer.endGroup(false)
                        } else {
                            composer.startGroup(612476044)
                            // The total is for the whole line, not one unit. For example, a
                            // display price of 49.90 with quantity 2 formats 99.8 and appends "
                            // TL".
                            val total = CommonUi.formatPrice(orderItem.price.displayPrice * quantity) + " TL"
                            val imageUrl = ImageUrls.first(orderItem.product.imageUrls)
                            // The product code line formats the order item's id into the
                            // product_code string.
                            val productCode = StringLookup.formatted(R.string.product_code, arrayOf<Any?>(orderItem.id), composer)
                            val displayName = orderItem.product.attributes.displayName
                            val quantityText = quantity.toString()
                            // Inside the loop, each shown item reads its own slot. Its click
                            // lambda is rebuilt when the navigator or that order item changes.
                            val invalid = composer.changedRef(navigator) or composer.changedRef(orderItem)
                            var onClick = composer.readSlot()
                            if (invalid || onClick === empty) {
                                onClick = ReturnItemLambda(navigator, orderItem, 0)
                                composer.writeSlot(onClick)
                            }
                            ProductCards.productCard(
                                false, false, false, true, false, null, imageUrl, null, total, null, productCode,
                                displayName, quantityText, null, null, onClick as () -> Unit, composer, 3072, 25271
                            )
                            composer.endGroup(false)
                        }
                    }
                    // Closes the loop group first, then the column node opened by startNode.
                    composer.endGroup(false)
                    composer.endGroup(true)
                } else {
                    composer.skipGroup()
                }
            }

            // Cart summary sheet. Only the cartSummary inside the response is handed on, together
            // with the view model and navigator.
            4 -> {
                val cartViewModel = captured2 as CartViewModel
                val cartSummaryResponse = captured3 as CartSummaryResponse
                val navigator = captured1 as AppNavigator
                receiver as ColumnContentScope
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    val summary = cartSummaryResponse.cartSummary
                    SectionComposables.cartSummarySheet(
                        cartViewModel,
                        summary,
                        navigator,
                        composer,
                        (CartSummary.`$stable` shl 3) or 8
                    )
                } else {
                    composer.skipGroup()
                }
            }

            5 -> {
                val navigator = captured1 as AppNavigator
                val cartViewModel = captured2 as CartViewModel
                val recommendations = captured3 as ObservedValue<*>
                receiver as LazyItemReceiver
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // The current recommendation value may be null and is passed on as is.
                    val value = recommendations.value as SegmentifyProducts?
                    WidgetComposables.recommendedProducts(
                        value,
                        navigator,
                        cartViewModel,
                        composer,
                        SegmentifyProducts.`$stable` or 0x200
                    )
                } else {
                    composer.skipGroup()
                }
            }

            // Point logs item. Both observed values are read at this point and may be null when
            // handed to pointLogs.
            6 -> {
                val pointLogsResponse = captured1 as MutableObservedValue<*>
                val pointLogsState = captured2 as MutableObservedValue<*>
                val sheetVisible = captured3 as MutableObservedValue<*>
                receiver as LazyItemReceiver
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    val logs = pointLogsResponse.value as PointLogsResponse?
                    val state = pointLogsState.value as PointLogsState?
                    var onDismiss = composer.readSlot()
                    // The dismiss lambda is created once and never rebuilt, so it stays bound to
                    // the sheetVisible value captured on first composition.
                    if (onDismiss === empty) {
                        onDismiss = SheetLambda(sheetVisible, 8)
                        composer.writeSlot(onDismiss)
                    }
                    WidgetComposables.pointLogs(logs, state, onDismiss as () -> Unit, composer, 384)
                } else {
                    composer.skipGroup()
                }
            }

            // Decoration for a text field. It draws a placeholder when the text is empty, then
            // always draws the inner field.
            7 -> {
                val text = captured3 as String
                val placeholderRes = captured1 as Int?
                val isError = captured2 as Boolean?
                val innerTextField = receiver as (UiComposer, Int) -> Unit
                val composer = composerArg as UiComposer
                var changed = changedArg as Int
                // When the caller left these bits unset, they are computed here: 4 if the composer
                // reports innerTextField changed, otherwise 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedRef(innerTextField)) 4 else 2)
                }
                // This check uses the mask 0x13 against 18, so it also looks at the bits set just
                // above.
                if (composer.shouldRun(changed and 1, (changed and 0x13) != 18)) {
                    // Placeholder is shown only while the field is empty.
                    if (text.length == 0 && placeholderRes != null) {
                        composer.startGroup(818681073)
                        // The placeholder uses the regular style at TypeScale.BODY size. The
                        // colour is Palette.ALERT only when isError is true; false or null gives
                        // Palette.HINT.
                        TextComponents.text(
                            StringLookup.string(placeholderRes, composer), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                            StyleSpec.copy(
                                StyleSpec.copy(TextStyles.regular(), 0L, TypeScale.BODY.size, null, null, 0L, 0L, null, 16777213),
                                if (isError == true) Palette.ALERT else Palette.HINT, 0L, null, null, 0L,
                                0L, null, 16777214
                            ),
                            composer, 0, 0, 65534
                        )
                        composer.endGroup(false)
                    } else {
                        // An empty group stands in when no placeholder is drawn, keeping the two
                        // branches in separately keyed groups.
                        composer.startGroup(819134665)
                        composer.endGroup(false)
                    }
                    // The inner field is drawn in both branches, and only the changed bits under
                    // mask 0xe are forwarded to it.
                    innerTextField(composer, changed and 0xe)
                } else {
                    composer.skipGroup()
                }
            }

            // Product list item. The captures and composer are forwarded to
            // ListingComposables.productList.
            8 -> {
                val navigator = captured1 as AppNavigator
                val products = captured2 as List<*>
                val pageViewModel = captured3 as PageViewModel
                receiver as LazyItemReceiver
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    ListingComposables.productList(0, composer, products, navigator, pageViewModel)
                } else {
                    composer.skipGroup()
                }
            }

            // Review summary item. The expanded flag is read at this point and passed as Boolean?,
            // so it may be null.
            9 -> {
                val detail = captured2 as ProductDetail
                val navigator = captured1 as AppNavigator
                val expanded = captured3 as MutableObservedValue<*>
                receiver as LazyItemReceiver
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    ReviewComposables.reviewSummary(
                        detail,
                        expanded.value as Boolean?,
                        navigator,
                        composer,
                        ProductDetail.`$stable`
                    )
                } else {
                    composer.skipGroup()
                }
            }

            else -> {
                // Reached for any caseIndex not matched above, and shows the full review list.
                val navigator = captured1 as AppNavigator
                val reviewsViewModel = captured2 as ReviewsViewModel
                val reviewsState = captured3 as MutableObservedValue<*>
                receiver as LazyItemReceiver
                val composer = composerArg as UiComposer
                val changed = changedArg as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // The value!! below throws NullPointerException while the observed reviews are
                    // still null, so this item must only be composed once reviews are present.
                    val value = reviewsState.value as ProductReviews?
                    ReviewComposables.reviewList(
                        value!!,
                        navigator,
                        reviewsViewModel,
                        composer,
                        ProductReviews.`$stable` or 0x200
                    )
                } else {
                    composer.skipGroup()
                }
            }
        }
    }
}
