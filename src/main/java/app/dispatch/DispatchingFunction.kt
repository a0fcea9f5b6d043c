/*
 * Routes a two-argument call to one of many behaviors picked by the opcode fixed at construction,
 * with target supplying the receiver or data that behavior needs. Each branch casts target, p1 and
 * p2 to fixed types, so pairing an opcode with the wrong arguments fails with ClassCastException
 * before any work is done. Many branches take a composer and an int flags value and emit UI,
 * returning Unit. Others compare rectangles or brands, search text, fold context elements into a
 * count, merge pending sets into an atomic reference, or check a restored list against a saver.
 * Instances share no state beyond the objects their target refers to.
 */
package app.dispatch

import android.content.Context
import android.graphics.RectF

import about.AboutAppSection

import appui.InfoCard
import appui.OrderStatusBanner

import app.cart3.CartViewModel

import com.selvovo.android.R
import com.selvovo.android.core.client.models.AuthenticationEvent
import com.selvovo.android.core.client.models.Brand
import com.selvovo.android.core.client.models.CartSummaryAppliedPromotion
import com.selvovo.android.core.client.models.CartSummaryItem
import com.selvovo.android.core.client.models.Effect
import com.selvovo.android.core.client.models.SeoText

import common.AppUtils
import app.settings2.OnceGuard

import app.ui.helpers2.UiHelpers

import app.tasks2.ContentStateViewModel

import form.AuthenticatedLoadCoroutine
import form.AuthenticatedSyncCoroutine
import app.form.FormViewModel

import java.text.Collator
import java.util.concurrent.atomic.AtomicReference

import map.MapController

import app.launch.BottomBarItem

import output.Output

import returns.ReturnStatusStepper

import screen.ScreenModel

import sections.MapContent
import app.ui.util.UiHelpers2

import app.viewmodel.auth.SessionRefreshCoroutine
import signin.SignInViewModel
import app.viewmodel.auth.ThrottledDelayCoroutine

import app.util4.StoreUiUtils

import theme.ColorPalette
import theme.ColorSet
import theme.Corners
import theme.Dimens
import theme.FontWeightType
import theme.LabelFontType
import theme.LabelTextStyle
import theme.PromotionFontType
import theme.SecondaryTextStyle
import theme.UiColors

import unnamed.Order
import unnamed.OrderStatus
import unnamed.ReturnRequestStatus

import widgets.IconCarousel
import app.ui.components.ToastContent
import widgets.renderBadge

/**
 * Each instance holds one opcode, so a single class can serve as many different two-argument
 * function values. The result type depends on the branch: Unit, Boolean, Int, a list, a Pair or
 * null.
 */
class DispatchingFunction(val target: Any?, val opcode: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The when has no fall-through. Every branch returns its own value, and any opcode outside 0
     * to 26 reaches the final else.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (opcode) {
            0 -> {
                // When a is 0, the e comparison between the two converted rectangles decides the
                // result. Any other value tests whether the center of the first rectangle lies
                // inside the second.
                val blockOptions = target as a4.k0_2
                val s1 = (p1 as RectF)
                val s2 = (p2 as RectF)
                // Both RectF values pass through x2.f0_2.x first, so the fields read below belong
                // to the converted objects, not to the RectF inputs.
                val r1 = x2.f0_2.x(s1)
                val r2 = x2.f0_2.x(s2)

                return when (blockOptions.a) {
                    0 -> r1.e(r2)
                    else -> {
                        // the center is packed as two float bit patterns in one long
                        val center = r1.a()
                        // The high 32 bits carry the x float bits and the low 32 bits the y bits.
                        // intBitsToFloat turns each back into a float.
                        val x = (center shr 32).toInt()
                        val y = (center and 0xFFFFFFFFL).toInt()
                        // The left and top bounds are inclusive and the right and bottom bounds
                        // exclusive. With r2.a = 0 and r2.c = 10, a center x of 10.0 fails while
                        // 0.0 passes.
                        java.lang.Float.intBitsToFloat(x) >= r2.a && java.lang.Float.intBitsToFloat(
                            x
                        ) < r2.c && java.lang.Float.intBitsToFloat(y) >= r2.b && java.lang.Float.intBitsToFloat(
                            y
                        ) < r2.d
                    }
                }
            }
            1 -> {
                val reversePointPosition = target as ContentStateViewModel
                val changed = (p1 as d2.s_2)
                val changed1 = (p2 as Int)
                // The last argument handed on comes from d2.a0_2.G(1), not from p2.
                val G = d2.a0_2.G(1)

                AboutAppSection(reversePointPosition, changed, G)
                return Unit
            }
            2 -> {
                val localeListHelper = target as l2.j_2
                val i = (p1 as Int)
                val s1 = p2

                // The three type checks are independent, so a value matching more than one type
                // runs every matching block, in this order.
                if (s1 is d2.k) {
                    val p_introductionText = s1
                    var set = localeListHelper.h
                    // Set h is created on the first d2.k value and stored on the helper, so later
                    // calls add to the same set.
                    if (set == null) {
                        set = c1.m0_2()
                        localeListHelper.h = set
                    }
                    set.j(p_introductionText)
                    localeListHelper.f.b(p_introductionText)
                }
                if (s1 is d2.f2_2) {
                    localeListHelper.d(s1)
                }
                if (s1 is d2.x1_2) {
                    s1.d()
                }

                return Unit
            }
            3 -> {
                val CategoriesSection = target as d2.d2_2
                val successTrigger = p1 as Set<*>?
                val UserProvider = (p2 as o2.g_2?)
                var continuation: Any? = null

                // The state check, the buffering and the t() call all happen under the lock on b,
                // so they are one step with respect to other holders of that lock.
                synchronized(CategoriesSection.b) {
                    // Elements are buffered only while t's state compares at or after Idle. In an
                    // earlier state the set is dropped and nothing is resumed.
                    if ((CategoriesSection.t.value as d2.y1).compareTo(d2.y1.Idle) >= 0) {
                        val buffer = CategoriesSection.g
                        if (successTrigger is f2.g_2) {
                            // scan the occupied slots of the scatter set, eight metadata bytes per long
                            val scatterSet = successTrigger.a
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            // lastIndex = size - 2 is the final group scanned. With fewer than two
                            // longs of metadata, nothing is scanned.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var l = metadata[i]
                                    // This mask sets a byte's high bit only when that byte has its
                                    // high bit set and its low bit clear. A group where all eight
                                    // bytes match holds no occupied slot and is skipped.
                                    if ((l.inv() shl 7 and l and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // bitCount is 8 for each group before lastIndex and 7 for
                                        // the final one. At i == lastIndex, inv of 0 is -1, which
                                        // shifts down to 1. Earlier, the negative difference
                                        // inverts to a non-negative value that shifts to 0.
                                        val bitCount =
                                            8 - (((i - lastIndex).inv()) ushr 31)
                                        for (slot in 0 until bitCount) {
                                            // A byte below 128 marks an occupied slot, whose
                                            // element sits at index i * 8 + slot.
                                            if ((l and 0xffL) < 128L) {
                                                val scope = elements[(i shl 3) + slot]
                                                // o2.b0_2 scopes are buffered only when d(1) is
                                                // true. Any other element is buffered
                                                // unconditionally.
                                                if (scope !is o2.b0_2 || scope.d(1)) {
                                                    buffer.a(scope)
                                                }
                                            }
                                            l = l shr 8
                                        }
                                        // Only the final group has a count other than 8, so the
                                        // scan ends after it.
                                        if (bitCount != 8) break
                                    }
                                    if (i == lastIndex) break
                                    i++
                                }
                            }
                        } else {
                            // Sets of any other kind get the same filter through plain iteration.
                            // A null set throws here.
                            for (scope in successTrigger!!) {
                                if (scope is o2.b0_2 && !scope.d(1)) {
                                    continue
                                }
                                buffer.a(scope)
                            }
                        }
                        // t() is called while the lock is held. Its result, when not null, is
                        // resumed after the block, so the resumed work does not run under the
                        // lock.
                        continuation = CategoriesSection.t()
                    }
                }
                if (continuation != null) {
                    (continuation as bs.n_2<Unit>).resumeWith(Result.success(Unit))
                }
                return Unit
            }
            4 -> {
                val sessionActionExecutor: ds.y_2 = target as ds.h
                // Unlike branch 3, nothing is buffered here. The first element that passes the
                // filter triggers one call to h with the whole set, and the branch returns.
                val successTrigger = p1 as Set<*>
                val channel = p2 as o2.g_2?

                if (successTrigger is f2.g_2) {
                    // scan the occupied slots of the scatter set, eight metadata bytes per long
                    val scatterSet = successTrigger.a
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var l = metadata[i]
                            if ((l.inv() shl 7 and l and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val bitCount = 8 - (((i - lastIndex).inv()) ushr 31)
                                for (slot in 0 until bitCount) {
                                    if ((l and 0xffL) < 128L) {
                                        val recompositionReason = elements[(i shl 3) + slot]
                                        // Here an o2.b0_2 element qualifies only when d(4) is
                                        // true. If no element qualifies, h is never called.
                                        if (recompositionReason !is o2.b0_2 || recompositionReason.d(4)) {
                                            sessionActionExecutor.h(successTrigger)
                                            return Unit
                                        }
                                    }
                                    l = l shr 8
                                }
                                if (bitCount != 8) break
                            }
                            if (i == lastIndex) break
                            i++
                        }
                    }
                    return Unit
                }
                // An empty set returns without calling h.
                if (successTrigger.isEmpty()) {
                    return Unit
                }
                val iterator = successTrigger.iterator()
                while (iterator.hasNext()) {
                    val reason = iterator.next()
                    if (reason !is o2.b0_2 || reason.d(4)) {
                        sessionActionExecutor.h(successTrigger)
                        return Unit
                    }
                }
                return Unit
            }
            5 -> {
                val adaptiveBootstrapCallback = (target as FormViewModel)
                val succeeded1 = (p1 as Boolean)
                val error = (p2 as Throwable?)

                // On success, three coroutines start through bs.f0_2.z: two
                // AuthenticatedLoadCoroutine instances told apart by the last constructor
                // argument, 0 and 1, and one AuthenticatedSyncCoroutine. The loading indicator is
                // stopped in both outcomes.
                if (succeeded1) {
                    bs.f0_2.z(androidx.lifecycle.s0_2.i(adaptiveBootstrapCallback), null, null, AuthenticatedLoadCoroutine(adaptiveBootstrapCallback, null, 0), 3)
                    bs.f0_2.z(androidx.lifecycle.s0_2.i(adaptiveBootstrapCallback), null, null, AuthenticatedLoadCoroutine(adaptiveBootstrapCallback, null, 1), 3)
                    bs.f0_2.z(androidx.lifecycle.s0_2.i(adaptiveBootstrapCallback), null, null, AuthenticatedSyncCoroutine(adaptiveBootstrapCallback, null), 3)
                    AppUtils.stopLoading()
                }
                else {
                    // Failure posts an Unsuccessful event wrapped in OnceGuard. It carries the
                    // error, which may be null.
                    adaptiveBootstrapCallback.authEvents.k(OnceGuard(AuthenticationEvent.Unsuccessful(error)))
                    AppUtils.stopLoading()
                }
                return Unit
            }
            6 -> {
                val m2 = (target as MapController)
                val changed2 = (p1 as d2.s_2)
                val i2 = (p2 as Int)
                val G = d2.a0_2.G(9)

                // This branch passes d2.a0_2.G(9) where most rendering branches pass G(1).
                MapContent(m2, changed2, G)
                return Unit
            }
            7 -> {
                val Language = (target as Output)
                val composer = (p1 as d2.s_2)
                val changedFlags = (p2 as Int)

                // Render takes the G(1) value first and the composer second, the reverse of the
                // argument order used by the other rendering branches.
                Language.Render(d2.a0_2.G(1), composer)
                return Unit
            }
            8 -> {
                val displayEnabledActionButtons = target as SignInViewModel
                val world_linear = p1 as Boolean
                val list = p2 as Throwable?

                if (world_linear) {
                    // This mirrors branch 5 for the sign-in view model. It launches
                    // ThrottledDelayCoroutine with 0 and with 1, plus one SessionRefreshCoroutine,
                    // and it also stops loading on both paths.
                    bs.f0_2.z(androidx.lifecycle.s0_2.i(displayEnabledActionButtons), null, null, ThrottledDelayCoroutine(displayEnabledActionButtons, null, 0), 3)
                    bs.f0_2.z(androidx.lifecycle.s0_2.i(displayEnabledActionButtons), null, null, ThrottledDelayCoroutine(displayEnabledActionButtons, null, 1), 3)
                    bs.f0_2.z(androidx.lifecycle.s0_2.i(displayEnabledActionButtons), null, null, SessionRefreshCoroutine(displayEnabledActionButtons, null), 3)
                    AppUtils.stopLoading()
                }
                else {
                    displayEnabledActionButtons.authEvents.k(OnceGuard(AuthenticationEvent.Unsuccessful(list)))
                    AppUtils.stopLoading()
                }
                return Unit
            }
            9 -> {
                val aboutApp = (target as SeoText)
                val changed3 = (p1 as d2.s_2)
                val i3 = (p2 as Int)
                val G = d2.a0_2.G(1)

                UiHelpers2.seoTextSection(aboutApp, changed3, G)
                return Unit
            }
            10 -> {
                val currentCount = target as fs.u_2
                var totalCount = p1 as Int
                val element = (p2 as gr.g_2)

                // The fold counts context elements that agree with the element stored under the
                // same key in currentCount.b.
                val key: gr.h = element.key
                val collected = currentCount.b[key]

                // The element under key bs.z_2.b is checked by walking its parent chain, not by
                // identity.
                if (key === bs.z_2.b) {
                    val parentChild = collected as bs.i1_2?
                    var parentPrimary: bs.i1_2? = element as bs.i1_2
                    var emitter: bs.i1_2? = null

                    // climb through scope coroutines until the collector's job or another job is reached
                    while (parentPrimary != null) {
                        if (parentPrimary === parentChild || parentPrimary !is gs.s_2) {
                            emitter = parentPrimary
                            break
                        }
                        val prev2 = bs.v1_2.b.get(parentPrimary) as bs.q_2?
                        if (prev2 != null) {
                            parentPrimary = prev2.parent
                            continue
                        }
                        parentPrimary = null
                    }

                    // If the walk stops anywhere other than the stored value, including null when
                    // the chain runs out, the emission came from another coroutine and the branch
                    // throws.
                    if (emitter !== parentChild) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emitter, expected child of $parentChild.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }

                    // A match under this key adds to the count only when the stored value is
                    // non-null.
                    if (parentChild != null) {
                        totalCount++
                    }
                } else if (element !== collected) {
                    // Int.MIN_VALUE keeps the total negative through any realistic number of later
                    // increments. For example, MIN_VALUE plus 5 is still below zero, so one
                    // mismatch marks the whole fold.
                    totalCount = Int.MIN_VALUE
                } else {
                    totalCount++
                }
                return totalCount
            }
            11 -> {
                val buyErrorGettingFirestoreData = target as Context
                val interface_preference_customView = (p1 as d2.s_2)
                val changed = (p2 as Int)
                val G = d2.a0_2.G(1)

                UiHelpers.ContactInfoSection(buyErrorGettingFirestoreData, interface_preference_customView, G)
                return Unit
            }
            12 -> {
                val restore = target as kotlin.jvm.internal.n_2
                val saver = p1 as n2.a_2?
                val value = p2

                // The wrapped function builds the list from the saver and the value. Each non-null
                // item must then pass saver.b's check, whenever that check exists.
                val list = (restore as Function2<n2.a_2?, Any?, List<Any?>>).invoke(saver, value)
                list.forEachIndexed { index, it ->
                    if (it != null) {
                        // If saver is null and the list holds a non-null item, the !! throws
                        // NullPointerException.
                        val canBeSaved = saver!!.b
                        if (canBeSaved != null && !canBeSaved.b(it)) {
                            throw IllegalArgumentException(
                                "item at index $index can't be saved: $it"
                            )
                        }
                    }
                }
                // An empty list yields null. Otherwise a new ArrayList copy is returned, so
                // changes to it do not reach the list the function produced.
                return if (list.isNotEmpty()) ArrayList<Any?>(list) else null
            }
            13 -> {
                val aboutApp = target as OrderStatus
                val changed4 = (p1 as d2.s_2)
                val i4 = (p2 as Int)
                val G = d2.a0_2.G(1)

                OrderStatusBanner(aboutApp, changed4, G)
                return Unit
            }
            14 -> {
                val xMaxLast = target as Order
                val changed5 = p1 as d2.s_2
                val i5 = (p2 as Int)

                // T decides whether to emit. With flags 2, the first argument is 0 and the second
                // is false. When T returns false, W runs instead of drawing.
                if (changed5.T(i5 and 1, i5 and 3 != 2)) {
                    // This draws the order's price after promotions. It layers a font size, then
                    // the price color, onto the secondary base style.
                    b2.p8_2.b(
                        xMaxLast.totalPriceStr.priceAfterPromotions, null, 0L, 0L, 0L, null, null, 0L, 0,
                        false, 0, 0, null,
                        a4.q0_2.a(
                            a4.q0_2.a(
                                SecondaryTextStyle.textStyle(),
                                0L,
                                FontWeightType.standard.size,
                                null,
                                null,
                                0L,
                                0L,
                                null,
                                16777213
                            ), ColorPalette.priceText, 0L, null, null, 0L, 0L, null, 16777214
                        ),
                        changed5, 0, 0, 65534
                    )
                } else {
                    changed5.W()
                }
                return Unit
            }
            15 -> {
                val forcedOrientation = target as ReturnRequestStatus
                val changed6 = p1 as d2.s_2
                val i6 = (p2 as Int)

                ReturnStatusStepper(forcedOrientation, changed6, d2.a0_2.G(1))
                return Unit
            }
            16 -> {
                val getPermissionAction = target as o2.w_2
                val action = p1 as Set<*>?
                val buttonPermission = (p2 as o2.g_2?)
                // target's b must hold an AtomicReference. The pending value goes from null to the
                // incoming set, and from a set or list to a combined value that includes the new
                // set.
                val permissionAction = getPermissionAction.b as AtomicReference<Any?>

                while (true) {
                    val cur: Any? = permissionAction.get()
                    val next: Any?
                    if (cur == null) {
                        next = action
                    }
                    else if (cur is Set<*>) {
                        next = dr.l_2.l0(arrayOf(cur, action))
                    }
                    else if (cur is List<*>) {
                        next = dr.m_2.Z0(
                            cur,
                            android.support.v4.media.session.b_2.U(action)
                        )
                    }
                    else {
                        // Any other pending type is reported through d2.u_2.d, and then a6.w_2 is
                        // thrown.
                        d2.u_2.d("Unexpected notification")
                        throw a6.w_2()
                    }

                    // retry the swap while the pending value is unchanged, otherwise recompute it
                    do {
                        // compareAndSet compares by identity. If another thread swaps in a
                        // different object, control returns to the outer loop and rebuilds next
                        // from the new value.
                        if (permissionAction.compareAndSet(cur, next)) {
                            // c() is checked only after a successful swap. When it is true,
                            // callback a is invoked with n2.h(target, 1).
                            if (getPermissionAction.c()) {
                                (getPermissionAction.a as Function1<Any?, Any?>).invoke(n2.h(getPermissionAction, 1))
                            }
                            return Unit
                        }
                    } while (permissionAction.get() === cur)
                }
            }
            17 -> {
                val action = (target as d2.i1_2)
                val displayDefMapInfo = p1 as j3.s_2
                val text = (p2 as Float)

                with(action) {
                    // The sum of h() and p2 is written back through i.
                    i(h() + text)
                }
                return Unit
            }
            18 -> {
                val photoObservers = (target as ScreenModel)
                val changed7 = (p1 as d2.s_2)
                val i7 = (p2 as Int)
                val G = d2.a0_2.G(1)

                android.support.v4.media.session.b_2.b(photoObservers, changed7, G)
                return Unit
            }
            19 -> {
                val dS: d2.x2_2 = (target as d2.e1_2)
                val changed8 = p1 as d2.s_2
                val i8 = (p2 as Int)

                // This uses the same emit gate as branch 14.
                if (changed8.T(i8 and 1, i8 and 3 != 2)) {
                    // Draws dot_icon with an empty content description. It is tinted inactive when
                    // dS holds a null string and active otherwise.
                    b2.q3_2.a(
                        dr.a0_2.b0(R.drawable.dot_icon, 0, changed8),
                        "",
                        androidx.compose.foundation.layout.b_2.h(q2.m_2.a, 3f, 0.0f, 2),
                        if ((dS.value as String?) == null) UiColors.inactive else UiColors.active,
                        changed8,
                        432,
                        0
                    )
                } else {
                    changed8.W()
                }
                return Unit
            }
            20 -> {
                val XMLTagVisitor = target as CartViewModel
                val boundsbuffer = p1 as d2.s_2
                val xyzLabelindex = (p2 as Int)

                // Like branch 6, this passes d2.a0_2.G(9).
                StoreUiUtils.showOrderSummaryMessage(XMLTagVisitor, boundsbuffer, d2.a0_2.G(9))
                return Unit
            }
            21 -> {
                val modifier = q2.m_2.a
                val OtherSettings = (target as CartSummaryItem)
                val composer = p1 as d2.s_2
                val episode = (p2 as Int)

                if (composer.T(episode and 1, episode and 3 != 2)) {
                    // The column is assembled by hand. It gathers a scroll modifier, the measure
                    // result from l1.e1_2.a, the composer hash, the value from composer.l() and
                    // the modifier from q2.a_2.c before the node starts.
                    val scrollModifier = w9.y_2.z(modifier, w9.y_2.D(composer))
                    val result = l1.e1_2.a(l1.i_2.a, q2.c_2.g0, composer, 0)
                    val d_element = composer.T.hashCode()
                    val s8 = composer.l()
                    val p_firstChild = q2.a_2.c(composer, scrollModifier)
                    val nodeFactory = p3.j_2.b

                    composer.g0()
                    // When S is true, the node is created with nodeFactory. Otherwise q0 is called
                    // instead.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    }
                    else {
                        composer.q0()
                    }
                    // The three d2.a0_2.C calls apply values through the p3.j_2 setters f, e and
                    // d. The key hash is reapplied only while S is set, or when Q() no longer
                    // equals the hash.
                    d2.a0_2.C(composer, result, p3.j_2.f)
                    d2.a0_2.C(composer, s8, p3.j_2.e)
                    val setKeyHash = p3.j_2.g
                    if (composer.S || composer.Q() != d_element) {
                        unnamed.a_2.x(d_element, composer, d_element, setKeyHash)
                    }
                    d2.a0_2.C(composer, p_firstChild, p3.j_2.d)

                    // Only promotions whose effect is product are shown. ifEmpty turns an empty
                    // result into null, so a single null check picks the branch.
                    val db_productDao: List<CartSummaryAppliedPromotion>? = OtherSettings.appliedPromotions.filter {
                        it.effect == Effect.product
                    }.ifEmpty { null }

                    if (db_productDao == null) {
                        // Each branch opens a group with its own key and closes it with q(false),
                        // which keeps the group structure distinct between the empty and non-empty
                        // cases.
                        composer.c0(1667432920)
                        composer.q(false)
                    } else {
                        composer.c0(1667432921)
                        for (promotion in db_productDao) {
                            var description = promotion.description

                            // A missing description is drawn as an empty string; the promotion is
                            // not skipped.
                            if (description == null) {
                                description = ""
                            }

                            // Three nested a4.q0_2.a calls layer the accent color, then the
                            // promotion font size, then the promotion text color onto the base
                            // style.
                            val promotionStyle = a4.q0_2.a(
                                a4.q0_2.a(
                                    a4.q0_2.a(
                                        ColorSet.baseStyle(),
                                        0L,
                                        0L,
                                        null,
                                        ColorSet.accent,
                                        0L,
                                        0L,
                                        null,
                                        16777183
                                    ),
                                    0L,
                                    PromotionFontType.standard.size,
                                    null,
                                    null,
                                    0L,
                                    0L,
                                    null,
                                    16777213
                                ),
                                ColorPalette.promotionText,
                                0L,
                                null,
                                null,
                                0L,
                                0L,
                                null,
                                16777214
                            )
                            val spacing = Dimens.spacing
                            // Each description is drawn on a background with Corners.radius
                            // rounding. Dimens.spacing feeds both the outer b_2.m call and the
                            // inner b_2.j call.
                            b2.p8_2.b(
                                description,
                                androidx.compose.foundation.layout.b_2.j(
                                    androidx.compose.foundation.a_2.a(
                                        androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, 0.0f, spacing, 0.0f, 11),
                                        UiColors.promotionBackground,
                                        s1.e_2.a(Corners.radius)
                                    ), spacing
                                ),
                                0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                                promotionStyle, composer, 0, 0, 65532
                            )
                        }
                        composer.q(false)
                    }

                    // q(true) closes the node opened by g0, after every promotion has been
                    // emitted.
                    composer.q(true)
                } else {
                    composer.W()
                }
                return Unit
            }
            22 -> {
                val export = target as q2.p_2
                val KM = p1 as d2.s_2
                val XD = (p2 as Int)

                IconCarousel(export, KM, d2.a0_2.G(1))
                return Unit
            }
            23 -> {
                val ToastOptions = target as ToastContent
                val height = (p1 as d2.s_2)
                val Width = (p2 as Int)

                renderBadge(ToastOptions, height, d2.a0_2.G(1))
                return Unit
            }
            24 -> {
                val language2 = (target as Collator)
                val model1 = (p1 as Brand)
                val model2 = (p2 as Brand)

                // Order follows the collator's locale rules applied to keyword, returning a
                // negative, zero or positive int.
                return language2.compare(model1.keyword, model2.keyword)
            }
            25 -> {
                val after = target
                val model = (p1 as d2.s_2)
                val after1 = (p2 as Int)

                // target is passed without a cast, so any value reaches InfoCard.
                InfoCard(after, model, d2.a0_2.G(1))
                return Unit
            }
            26 -> {
                val delimiters = target as CharArray
                val totals = p1 as CharSequence
                val first = (p2 as Int)

                // Searches from index first for any character in delimiters. A hit yields the
                // index paired with 1, and a negative result yields null.
                val index = yr.k.e0(totals, delimiters, first, false)
                return if (index >= 0) Pair(index, 1) else null
            }
            else -> {
                // Any opcode not matched above lands here and must come with a BottomBarItem. Its
                // label string is read from labelRes and drawn with the label font size and color
                // layered onto the label base style.
                val item = target as BottomBarItem
                val composer1 = p1 as d2.s_2
                val i10 = (p2 as Int)
                if (composer1.T(i10 and 1, i10 and 3 != 2)) {
                    b2.p8_2.b(
                        be.d_2.F(item.labelRes, composer1),
                        androidx.compose.foundation.layout.b_2.h(q2.m_2.a, 0.0f, -6f, 1),
                        0L, 0L, 0L, null, null, 0L, 0, false, 1, 0, null,
                        a4.q0_2.a(
                            a4.q0_2.a(
                                LabelTextStyle.textStyle(),
                                0L,
                                LabelFontType.standard.size,
                                null,
                                null,
                                0L,
                                0L,
                                null,
                                16777213
                            ), ColorPalette.labelText, 0L, null, null, 0L, 0L, null, 16777214
                        ),
                        composer1, 48, 3072, 57340
                    )
                } else {
                    composer1.W()
                }
                return Unit
            }
        }
    }

    /**
     * The middle int is not stored. Only target and opcode are kept.
     */
    constructor(target: Any?, extra: Int, opcode: Int) : this(target, opcode)

    /**
     * Wraps a two-argument function as the restore step used by opcode 12. The cast throws if the
     * function is not a kotlin.jvm.internal.n_2.
     */
    constructor(saver: Function2<*, *, *>) : this(saver as kotlin.jvm.internal.n_2, 12)
}
