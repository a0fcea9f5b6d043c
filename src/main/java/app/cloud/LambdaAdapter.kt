/*
 * Packs many two-argument callbacks into one class. The tag chosen at construction picks a branch
 * in invoke, which casts first and second to the types that branch expects and decides how p1 and
 * p2 are read. Most branches treat p1 as a Composer and call one composable with the two captured
 * values. The others are plain callbacks: clearing slots, collecting coroutine context elements
 * into an array, reporting success or failure, accumulating a float offset, and updating a text
 * state. A tag paired with the wrong values fails with ClassCastException at the first cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.cloud

import actions.SuccessAction
import android.content.Context
import android.os.BaseBundle
import android.support.v4.media.session.BrandsHelper
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import banners.BannerState
import app.ui.util.UiHelpers2
import app.screens.ErrorReporter
import app.cart3.CartViewModel
import catalog.CategoryList
import com.selvovo.android.core.client.models.Address
import com.selvovo.android.core.client.models.CommonCampaign
import com.selvovo.android.core.client.models.FormType
import com.selvovo.android.core.client.models.GratisBeauty
import com.selvovo.android.core.client.models.HomeCategory
import com.selvovo.android.core.client.models.Variants
import composables.Callback2
import db.PaymentSection
import discount.Discount
import app.giftcard.errors.ErrorHandler
import app.shared2.AbstractTypedDecoder
import forms.FormViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import layout.AppUtils
import app.ui2.Coordinator
import membership.MessageScreens
import navigation.BackStackEntry
import navui.AppUtils3
import app.ui.components.ArrowRowKt
import app.ui.components.ChipColors
import orders.ChipStyle
import pager.PagerModel
import pricing.PriceInfo
import app.homepage.content.ProductGroupViewModel
import app.ui5.AppScreens
import app.screens2.ScreenHelpers
import app.defaults.UserSession
import app.gratis.compose.ShopComposables
import shopdata.ShopState
import app.util4.StoreUiUtils
import textstyle.TextStyleCopies
import theme.AppTheme
import theme.ThemeFonts
import theme.ThemeWeights
import unnamed.Order
import variant.AppUtils2
import variant.VariantSheets
import variant.vm.VariantViewModel
import app.ui.helpers3.UiUtils

/**
 * Two-argument lambda whose body is selected by [tag]; [first] and [second] are the captured values.
 */
class LambdaAdapter(
    @JvmField val tag: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Ignores its Int argument and always builds tag 2, storing the block as a SuspendLambda.
     * Branch 2 casts it back to qr.f when it calls ScreenContent.
     */
    constructor(unusedTag: Int, first: Any?, block: qr.f) : this(2, first, block as SuspendLambda)

    /**
     * Takes the captured values around an ignored Int, with the tag third. The result is the same
     * as the primary constructor called with (tag, first, second).
     */
    constructor(first: Any?, unusedFlags: Int, tag: Int, second: Any?) : this(tag, first, second)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Tags 0 to 28 have their own branches. Every other tag, including negative ones, falls to
        // the final else branch.
        when (tag) {
            0 -> {
                val dispatcher = this.first as l2.j_2
                val writer = this.second as SlotEditor
                val slotIndex = p1 as Int
                // Only the first matching type of p2 is handled, and any other value is ignored.
                // In the two clearing cases the slot at slotIndex is cleared in writer before p2
                // is passed on. An ObserverHolder whose observer is a ReusableObserver is left
                // untouched.
                if (p2 is NodeCallback) {
                    dispatcher.f.b(p2)
                } else if (p2 is ObserverHolder) {
                    if (p2.observer !is ReusableObserver) {
                        SlotOps.clearSlot(writer, slotIndex, p2)
                        dispatcher.d(p2)
                    }
                } else if (p2 is d2.x1_2) {
                    SlotOps.clearSlot(writer, slotIndex, p2)
                    p2.d()
                }
                return Unit
            }
            1 -> {
                val shopState = this.first as ShopState
                val discount = this.second as Discount
                val composer = p1 as Composer
                // This branch and the other composable branches that never read p2 take their
                // changed bits from a fixed value passed through updateChangedFlags, not from the
                // caller.
                ShopComposables.DiscountContent(shopState, discount, composer, updateChangedFlags(9))
                return Unit
            }
            2 -> {
                val block = this.second as SuspendLambda
                val composer = p1 as Composer
                AppScreens.ScreenContent(first, block as qr.f, composer, updateChangedFlags(73))
                return Unit
            }
            3 -> {
                val navController = this.first as q8.z_2
                // Is typed as State only for reading; this branch never writes to it.
                val errorsState: State<*> = this.second as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs only when composer.T returns true when given the low bit of
                // changed and whether its low two bits differ from 2; otherwise composer.W() runs
                // instead. For example, changed = 2 passes 0 and false. Branches 14 and 24 and the
                // else branch use the same gate.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    MessageScreens.INSTANCE
                    // Expects the state to hold a Map. The consent composable receives only
                    // whether that map contains the given key.
                    val errors = errorsState.value as Map<*, *>
                    PaymentSection.MembershipConsent(0, composer, navController, errors.containsKey("iysAgreeMembershipInput"))
                } else {
                    composer.W()
                }
                return Unit
            }
            4 -> {
                val category = this.first as HomeCategory
                val navController = this.second as q8.z_2
                val composer = p1 as Composer
                CategoryList.CategoryItem(category, navController, composer, updateChangedFlags(1))
                return Unit
            }
            5 -> {
                val beauty = this.first as GratisBeauty
                val navController = this.second as q8.z_2
                val composer = p1 as Composer
                UiHelpers2.BeautyItem(beauty, navController, composer, updateChangedFlags(1))
                return Unit
            }
            6 -> {
                val navController = this.first as q8.z_2
                val viewModel = this.second as ProductGroupViewModel
                val composer = p1 as Composer
                ErrorReporter.ProductGroupScreen(navController, viewModel, composer, updateChangedFlags(65))
                return Unit
            }
            7 -> {
                val name = this.first as String
                val variants = this.second as Variants
                val composer = p1 as Composer
                CategoryList.VariantOptions(name, variants, composer, updateChangedFlags(385))
                return Unit
            }
            8 -> {
                val elements = this.first as Array<CoroutineContext?>
                val index = this.second as Ref.IntRef
                val element = p2 as CoroutineContext.Element
                // Writes at the current index and then advances it, so repeated calls fill the
                // array in order. With index 0, the element goes to slot 0 and the index becomes
                // 1. p1 is ignored, and the array must have room for every element delivered.
                elements[index.element++] = element
                return Unit
            }
            9 -> {
                val campaign = this.first as CommonCampaign
                val navController = this.second as q8.z_2
                val composer = p1 as Composer
                ErrorReporter.CampaignItem(campaign, navController, composer, updateChangedFlags(1))
                return Unit
            }
            10 -> {
                val firstContent = this.first as Callback2
                val secondContent = this.second as Callback2
                val composer = p1 as Composer
                UiUtils.ContentPair(firstContent, secondContent, composer, updateChangedFlags(55))
                return Unit
            }
            11 -> {
                val navController = this.first as q8.z_2
                val viewModel = this.second as VariantViewModel
                val composer = p1 as Composer
                AppUtils2.VariantScreen(navController, viewModel, composer, updateChangedFlags(65))
                return Unit
            }
            12 -> {
                val navController = this.first as q8.z_2
                val address = this.second as Address
                val composer = p1 as Composer
                BrandsHelper.AddressItem(navController, address, composer, updateChangedFlags(1))
                return Unit
            }
            13 -> {
                val screens = this.first as MessageScreens
                val coordinator = this.second as Coordinator
                val composer = p1 as Composer
                // Calls MessageHost on the captured MessageScreens instance.
                screens.MessageHost(coordinator, composer, updateChangedFlags(49))
                return Unit
            }
            14 -> {
                val order = this.first as Order
                val chipStyle = this.second as ChipStyle
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Each case opens with its own key in composer.c0 and closes with
                    // composer.q(false). Only an order with a non-null status draws a StatusChip,
                    // passing its status text and the string orderItemStatusChip.
                    if (order.getStatus() === null) {
                        composer.c0(-1479233434)
                        composer.q(false)
                    } else {
                        composer.c0(-1479233433)
                        ArrowRowKt.StatusChip(null, chipStyle, null, order.getOrderStatusText(), null, null, false, "orderItemStatusChip", null, composer, 12582912, 373)
                        composer.q(false)
                    }
                } else {
                    composer.W()
                }
                return Unit
            }
            15 -> {
                val order = this.first as Order
                val onClick = this.second as Function0<*>
                val composer = p1 as Composer
                BrandsHelper.OrderItem(order, onClick, composer, updateChangedFlags(1))
                return Unit
            }
            16 -> {
                val onSuccess = this.first as SuccessAction
                val onError = this.second as ErrorHandler
                val success = p1 as Boolean
                // p2 is cast as nullable, so the failure path can pass a null error on.
                val error = p2 as Throwable?
                if (success) {
                    onSuccess.invoke()
                    UserSession.refresh()
                } else {
                    onError.invoke(error)
                }
                return Unit
            }
            17 -> {
                val onThreshold = this.first as Function0<*>
                val offset = this.second as FloatHolder
                val delta = p2 as Float
                // The offset accumulates every delta, but onThreshold depends on the single delta,
                // not the total. Two deltas of 6 add 12 without a call, while one delta of 12
                // triggers it. Negative deltas never trigger it.
                offset.setFloatValue(offset.getFloatValue() + delta)
                if (delta > 10.0f) {
                    onThreshold.invoke()
                }
                return Unit
            }
            18 -> {
                val formType = this.first as FormType
                val viewModel = this.second as FormViewModel
                val composer = p1 as Composer
                AbstractTypedDecoder.FormScreen(formType, viewModel, composer, updateChangedFlags(7))
                return Unit
            }
            19 -> {
                val list = this.first as List<*>
                val collection = this.second as Collection<*>
                val composer = p1 as Composer
                BrandsHelper.ItemList(list, collection, composer, updateChangedFlags(1))
                return Unit
            }
            20 -> {
                val bannerState = this.first as BannerState
                val content = this.second as Callback2
                val composer = p1 as Composer
                AppUtils.BannerContent(bannerState, content, composer, updateChangedFlags(1))
                return Unit
            }
            21 -> {
                val pagerModel = this.first as PagerModel
                val onClose = this.second as Function0<*>
                val composer = p1 as Composer
                VariantSheets.SheetContent(pagerModel, onClose, composer, updateChangedFlags(1))
                return Unit
            }
            22 -> {
                // Both captured values may be null and are passed on as they are.
                val flag = this.first as Boolean?
                val text = this.second as String?
                val composer = p1 as Composer
                StoreUiUtils.StoreBadge(flag, text, composer, updateChangedFlags(1))
                return Unit
            }
            23 -> {
                val viewModel = this.first as CartViewModel
                val context = this.second as Context
                val composer = p1 as Composer
                ScreenHelpers.CartScreen(viewModel, context, composer, updateChangedFlags(9))
                return Unit
            }
            24 -> {
                val text = this.first as String
                val colors = this.second as ChipColors
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The style starts from AppTheme.typography() and copies in the chip weight
                    // and font family. It then copies again to apply colors.content as the colour.
                    b2.p8_2.b(
                        text, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleCopies.copy(
                            TextStyleCopies.copy(AppTheme.typography(), 0L, ThemeWeights.instance.chip, null, ThemeFonts.chip, 0L, 0L, null, 16777181),
                            colors.content, 0L, null, null, 0L, 0L, null, 16777214
                        ),
                        composer, 0, 0, 65534
                    )
                } else {
                    composer.W()
                }
                return Unit
            }
            25 -> {
                val pagerModel = this.first as PagerModel
                val navController = this.second as q8.z_2
                val composer = p1 as Composer
                // Unlike the other composable branches, this call takes the changed flags and
                // composer before the two captured values.
                ArrowRowKt.DetailRow(updateChangedFlags(1), composer, pagerModel, navController)
                return Unit
            }
            26 -> {
                val title = this.first as String
                val priceInfo = this.second as PriceInfo
                val composer = p1 as Composer
                ArrowRowKt.ArrowRow(title, priceInfo, composer, updateChangedFlags(1))
                return Unit
            }
            27 -> {
                val onValueChange = this.first as Function1<String, *>
                val text = this.second as MutableState<Any?>
                val value = p1 as String
                val submit = p2 as Boolean
                // The state is updated on every call. onValueChange runs only when p2 is true, and
                // it reads the value back from the state, so it gets the string just stored.
                text.value = value
                if (submit) {
                    onValueChange.invoke(text.value as String)
                }
                return Unit
            }
            28 -> {
                val navController = this.first as q8.z_2
                val content = this.second as Callback2
                val composer = p1 as Composer
                ArrowRowKt.SummaryRow(navController, content, composer, updateChangedFlags(49))
                return Unit
            }
            else -> {
                val entry = this.first as BackStackEntry
                val navController = this.second as q8.z_2
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    MessageScreens.INSTANCE
                    // Reads the destination string from the entry's arguments bundle; when there
                    // is no bundle, null is passed.
                    val bundle: BaseBundle? = entry.argumentsSource.bundle()
                    AppUtils3.BackDestinationScreen(0, composer, if (bundle == null) null else bundle.getString("navBackDestination"), navController)
                } else {
                    composer.W()
                }
                return Unit
            }
        }
    }
}
