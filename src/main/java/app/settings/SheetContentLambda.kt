/*
 * Builds four Compose screens from one function object: a sign-out sheet, a favourite-lists screen
 * with a create-list sheet, a point-log list and a filter-option sheet. Each constructor fixes
 * variant and stores its inputs in the shared untyped fields target, source, extra and handler,
 * plus the e1_2 state. invoke then casts those fields back to the types its branch expects, so
 * what a field holds depends on which constructor ran. Click handlers are wrapped in small action
 * objects that are rebuilt and handed to composer.n0 only when a watched input changed or
 * composer.Q() returns d2.m_2.a. Each column or row node is emitted through the same fixed
 * sequence of composer and a0_2.C calls.
 */
package app.settings

import app.dispatch.q0_2
import app.dispatch3.ActionDispatcher
import actions.ActionRunner
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui2.n6_2
import app.ui2.p8_2
import app.ui2.q3_2
import app.ui.home.c0_2
import buttons.AppButtons
import com.selvovo.android.R
import com.selvovo.android.core.client.models.User
import app.cloud.a0_2
import app.cloud.e1_2
import app.cloud.s_2
import app.cloud.x2_2
import favourites.PointLogsContent
import favourites.StateAction
import filtering.ApplyFilterAction
import g1.b1_2
import app.home.HomeSectionBuilder
import l1.i_2
import l1.m0_2
import l1.q_2
import lists.CreateListCallback
import modifiers.ClickModifiers
import newlist.NewListSheet
import options.FilterOption
import p3.h
import p3.j_2
import q8.z_2
import selection.StateUpdateAction
import sheets.CloseSheetAction
import theme.ColorPalette
import theme.ColorSet
import theme.Dimens
import theme.FontFamilyType
import theme.FontSizeType
import theme.FontWeightType
import theme.IconColors
import theme.TextColors
import app.viewmodel.LiveDataHolder

/**
 * Composable content for the sign-out sheet, the favourite lists screen, the point logs list
 * and the filter sheet; [variant] selects which one [invoke] renders.
 */
class SheetContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the branch of invoke: 0 is the sign-out sheet, 1 the favourite lists, 2 the point
     * logs, and 3 (or any other value) the filter sheet; each constructor sets it once.
     */
    @JvmField
    val variant: Int

    /**
     * Holds the n6_2 coordinator in variants 0, 1 and 3, and the z_2 navigator in variant 2.
     */
    @JvmField
    val target: Any

    /**
     * Holds the c0_2 coroutine scope in variants 0, 1 and 3, and the log list in variant 2.
     */
    @JvmField
    val source: Any

    /**
     * Holds the User in variant 0, the LiveDataHolder in 1, the points state in 2 and the onApply
     * callback in 3.
     */
    @JvmField
    val extra: Any

    /**
     * Holds onSignOut in variant 0, the navigator in 1, the pointsLogs state in 2 and onDismiss in
     * 3.
     */
    @JvmField
    val handler: Any

    /**
     * Used by every variant: it is passed to ActionDispatcher in 0, read as the new-list
     * visibility flag in 1, passed to PointLogsContent in 2, and read as the selected FilterOption
     * through an x2_2 reference in 3.
     */
    @JvmField
    val state: e1_2

    /**
     * Filter sheet (variant 3): onApply goes to extra and onDismiss to handler, so the else branch
     * of invoke must cast them in that pairing.
     */
    constructor(
        coroutineScope: c0_2,
        coordinator: n6_2,
        onDismiss: () -> Unit,
        onApply: (Any?) -> Unit,
        state: e1_2
    ) {
        variant = 3
        source = coroutineScope
        target = coordinator
        handler = onDismiss
        extra = onApply
        this.state = state
    }

    /**
     * Sign-out sheet (variant 0): the User goes to extra and onSignOut to handler.
     */
    constructor(
        coroutineScope: c0_2,
        coordinator: n6_2,
        user: User,
        onSignOut: () -> Unit,
        state: e1_2
    ) {
        variant = 0
        source = coroutineScope
        target = coordinator
        extra = user
        handler = onSignOut
        this.state = state
    }

    /**
     * Favourite lists (variant 1): the parameter order starts with the coordinator, which keeps
     * this signature distinct from the other constructors.
     */
    constructor(
        coordinator: n6_2,
        coroutineScope: c0_2,
        viewModel: LiveDataHolder,
        navigator: z_2,
        state: e1_2
    ) {
        variant = 1
        target = coordinator
        source = coroutineScope
        extra = viewModel
        handler = navigator
        this.state = state
    }

    /**
     * Point logs (variant 2): the log list goes to source and the navigator to target, the reverse
     * of the other variants' use of those fields.
     */
    constructor(
        state: e1_2,
        points: e1_2,
        pointsLogs: e1_2,
        logs: List<*>,
        navigator: z_2
    ) {
        variant = 2
        this.state = state
        source = logs
        target = navigator
        extra = points
        handler = pointsLogs
    }

    /**
     * The unchecked casts assume the fields match the variant set by the constructor; a mismatch
     * throws ClassCastException rather than failing to compile.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Only variant 1 reads receiver, and only variants 0 and 3 read changedArg; every branch
        // casts composerArg to s_2 and returns Unit.
        when (variant) {
            0 -> {
                val coroutineScope = source as c0_2
                val coordinator = target as n6_2
                val user = extra as User
                val onSignOut = handler as () -> Unit
                val composer = composerArg as s_2
                val changed = changedArg as Int
                // The second argument is false only when bits 0 and 4 of changed equal 16: changed
                // = 0x10 gives 16, so it is false, while 0x11 gives 17 and 0x00 gives 0, both
                // true; when composer.T returns false, the else branch calls composer.W() and
                // nothing is emitted.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val paddedModifier = androidx.compose.foundation.layout.b_2.l(
                        androidx.compose.foundation.layout.c_2.a, Dimens.spacingLarge, 0.0f, 2
                    )
                    val columnPolicy = q_2.a(i_2.c, q2.c_2.j0, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = q2.a_2.c(composer, paddedModifier)
                    // Column emission order: composer.g0, then composer.k(nodeFactory) if
                    // composer.S is true or composer.q0 otherwise, then the measure policy, the
                    // local map, the key hash and the materialized modifier through the j_2
                    // setters.
                    val nodeFactory = j_2.b
                    // Emit the column's layout node
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    a0_2.C(composer, columnPolicy, j_2.f)
                    a0_2.C(composer, localMap, j_2.e)
                    val setKeyHash: h = j_2.g
                    // The key hash goes through unnamed.a_2.x only when composer.S is true or the
                    // value from composer.Q() differs from keyHash.
                    if (composer.S || composer.Q() != keyHash) {
                        unnamed.a_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    a0_2.C(composer, materialized, j_2.d)
                    val alignEnd = HorizontalAlignElement(q2.c_2.l0)
                    // Only coroutineScope and coordinator are watched, so a new state on its own
                    // does not rebuild closeAction.
                    val closeChanged = composer.h(coroutineScope) or composer.f(coordinator)
                    var closeAction = composer.Q()
                    // closeAction is rebuilt and passed to composer.n0 when an input changed or
                    // composer.Q() returned d2.m_2.a; otherwise the returned object is used as is.
                    if (closeChanged || closeAction === d2.m_2.a) {
                        closeAction = ActionDispatcher(coroutineScope, coordinator, state, 11)
                        composer.n0(closeAction)
                    }
                    val iconModifier = ClickModifiers.onClick(alignEnd, closeAction as () -> Unit, composer)
                    // The cross icon is drawn with an empty content description, and clicks go
                    // through the alignEnd modifier built above.
                    q3_2.a(dr.a0_2.b0(R.drawable.cross_icon, 0, composer), "", iconModifier, IconColors.primary, composer, 48, 0)
                    val name = user.name
                    val surname = user.surname
                    // A null name or surname becomes "" before the three parts go to b1_2.i, so a
                    // user with only a name still yields name plus the " " separator.
                    p8_2.b(
                        b1_2.i(name ?: "", " ", surname ?: ""), null, 0L, 0L, 0L, null, null, 0L, 0,
                        false, 0, 0, null,
                        q0_2.a(
                            q0_2.a(ColorSet.bodyStyle(), 0L, FontWeightType.standard.value, null, ColorPalette.accent, 0L, 0L, null, 16777181),
                            TextColors.title, 0L, null, null, 0L, a.a_2.y(39.2), null, 16646142
                        ),
                        composer, 0, 0, 65534
                    )
                    val spacing = Dimens.spacingMedium
                    val modifierCompanion = q2.m_2.a
                    l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, spacing))
                    val email = user.email
                    // A null email is replaced by "" as the single format argument of
                    // R.string.logout_email_info.
                    p8_2.b(
                        be.d_2.G(R.string.logout_email_info, arrayOf<Any>(email ?: ""), composer), null,
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                        q0_2.a(
                            q0_2.a(ColorSet.bodyStyle(), 0L, FontSizeType.standard.value, null, null, 0L, 0L, null, 16777213),
                            TextColors.subtitle, 0L, null, null, 0L, 0L, null, 16777214
                        ),
                        composer, 0, 0, 65534
                    )
                    l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, Dimens.spacingXxLarge))
                    // signOutAction depends only on onSignOut; ActionRunner receives code 12 and
                    // the callback.
                    val signOutChanged = composer.f(onSignOut)
                    var signOutAction = composer.Q()
                    if (signOutChanged || signOutAction === d2.m_2.a) {
                        signOutAction = ActionRunner(12, onSignOut)
                        composer.n0(signOutAction)
                    }
                    AppButtons.button(
                        null, null, false, R.string.signout, null, null, null, null, null, false, false,
                        "profileLogOutBtn", signOutAction as () -> Unit, composer, 0, 384, 4087
                    )
                    // Reuses spacingMedium from the gap above, with true as the last argument.
                    b1_2.t(modifierCompanion, spacing, composer, true)
                } else {
                    composer.W()
                }
                return Unit
            }

            1 -> {
                val coordinator = target as n6_2
                val coroutineScope = source as c0_2
                val viewModel = extra as LiveDataHolder
                val navigator = handler as z_2
                // The receiver is the favourite lists passed in by the caller; a non-List receiver
                // throws here.
                val lists = receiver as List<*>
                val composer = composerArg as s_2
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val horizontalPadding = androidx.compose.foundation.layout.b_2.l(fillMaxSize, Dimens.spacingLarge, 0.0f, 2)
                val spacing = Dimens.spacingMedium
                val outerModifier = androidx.compose.foundation.layout.b_2.m(horizontalPadding, 0.0f, 0.0f, 0.0f, spacing, 7)
                val arrangementTop = i_2.c
                val alignStart = q2.c_2.j0
                val outerPolicy = q_2.a(arrangementTop, alignStart, composer, 0)
                val outerKeyHash = a0_2.s(composer)
                val outerLocalMap = composer.l()
                val outerMaterialized = q2.a_2.c(composer, outerModifier)
                // The same nodeFactory and j_2 setters serve both the outer column and the nested
                // button column below.
                val nodeFactory = j_2.b
                // Emit the outer column's layout node
                composer.g0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.q0()
                }
                val setMeasurePolicy: h = j_2.f
                a0_2.C(composer, outerPolicy, setMeasurePolicy)
                val setLocalMap: h = j_2.e
                a0_2.C(composer, outerLocalMap, setLocalMap)
                val setKeyHash: h = j_2.g
                if (composer.S || composer.Q() != outerKeyHash) {
                    unnamed.a_2.x(outerKeyHash, composer, outerKeyHash, setKeyHash)
                }
                val setModifier: h = j_2.d
                a0_2.C(composer, outerMaterialized, setModifier)
                // The weight must be positive; the literal 1.0 passes, so the exception is not
                // reached with this value.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                // With weight 1.0 and fill true, the list takes the height that is left after the
                // button column in the outer column.
                val listModifier = fillMaxSize.k(LayoutWeightElement(1.0f, true))
                val itemSpacing = i_2.g(spacing)
                // listContent is rebuilt when either the lists or the navigator changes;
                // HomeSectionBuilder receives code 4.
                val listChanged = composer.h(lists) or composer.h(navigator)
                var listContent = composer.Q()
                if (listChanged || listContent === d2.m_2.a) {
                    listContent = HomeSectionBuilder(lists, navigator, 4)
                    composer.n0(listContent)
                }
                // The list gets itemSpacing from spacingMedium between items, and listContent as
                // its content lambda.
                mf.b_2.c(listModifier, null, null, itemSpacing, null, null, false, listContent as (Any?) -> Unit, composer, 0, 238)
                val buttonModifier = androidx.compose.foundation.layout.b_2.m(
                    androidx.compose.foundation.layout.c_2.a, 0.0f, spacing, 0.0f, 0.0f, 13
                )
                val innerPolicy = q_2.a(arrangementTop, alignStart, composer, 0)
                val innerKeyHash = a0_2.s(composer)
                val innerLocalMap = composer.l()
                val innerMaterialized = q2.a_2.c(composer, buttonModifier)
                // Emit the button column's layout node
                composer.g0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.q0()
                }
                a0_2.C(composer, innerPolicy, setMeasurePolicy)
                a0_2.C(composer, innerLocalMap, setLocalMap)
                if (composer.S || composer.Q() != innerKeyHash) {
                    unnamed.a_2.x(innerKeyHash, composer, innerKeyHash, setKeyHash)
                }
                a0_2.C(composer, innerMaterialized, setModifier)
                // openAction watches no inputs, so it is built only when composer.Q() returns
                // d2.m_2.a; StateAction gets the shared showNewList state and code 19.
                var openAction = composer.Q()
                val showNewList = state
                if (openAction === d2.m_2.a) {
                    openAction = StateAction(showNewList, 19)
                    composer.n0(openAction)
                }
                AppButtons.button(
                    null, null, false, R.string.create_new_list, null, null, null, null, null, false, false,
                    "favouriteNewListBtn", openAction as () -> Unit, composer, 0, 3456, 4087
                )
                // The two q(true) calls match the two g0 calls, closing the button column first
                // and the outer column second.
                composer.q(true)
                composer.q(true)
                // showNewList must hold a Boolean; any other value throws ClassCastException.
                val visible = showNewList.value as Boolean
                // The create callback watches coroutineScope, viewModel and coordinator, and also
                // captures showNewList with code 5.
                val createChanged = composer.h(coroutineScope) or composer.h(viewModel) or composer.f(coordinator)
                var createCallback = composer.Q()
                if (createChanged || createCallback === d2.m_2.a) {
                    val callback = CreateListCallback(coroutineScope, viewModel, coordinator, showNewList, 5)
                    composer.n0(callback)
                    createCallback = callback
                }
                val onCreate = createCallback as Function3<Any?, Any?, Any?, Any?>
                var dismissAction = composer.Q()
                // Like openAction, the dismiss action is built once; it captures the same
                // showNewList state with code 20.
                if (dismissAction === d2.m_2.a) {
                    dismissAction = StateAction(showNewList, 20)
                    composer.n0(dismissAction)
                }
                // The new-list sheet is shown or hidden by visible, which is read from showNewList
                // on each invocation.
                NewListSheet.sheet(visible, null, coordinator, onCreate, dismissAction as () -> Unit, composer, 24576, 2)
                return Unit
            }

            2 -> {
                // The log list is taken from source, not from receiver, which this branch ignores
                // along with changedArg.
                val logs = source as List<*>
                val navigator = target as z_2
                val points = extra as e1_2
                val pointsLogs = handler as e1_2
                val composer = composerArg as s_2
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                val centerHorizontally = q2.c_2.k0
                val logsState = state
                // The content is rebuilt when logsState, logs or navigator changes; points and
                // pointsLogs are captured but not watched.
                val contentChanged = composer.f(logsState) or composer.h(logs) or composer.h(navigator)
                var content = composer.Q()
                if (contentChanged || content === d2.m_2.a) {
                    val listContent = PointLogsContent(logsState, points, pointsLogs, logs, navigator)
                    composer.n0(listContent)
                    content = listContent
                }
                // The list fills the available size and centres items horizontally.
                mf.b_2.c(fillMaxSize, null, null, null, centerHorizontally, null, false, content as (Any?) -> Unit, composer, 196614, 222)
                return Unit
            }

            else -> {
                // Reached for variant 3 and for any variant value outside 0 to 2.
                val coroutineScope = source as c0_2
                val coordinator = target as n6_2
                val onDismiss = handler as () -> Unit
                val onApply = extra as (Any?) -> Unit
                val composer = composerArg as s_2
                val changed = changedArg as Int
                // Same skip test as variant 0: changedArg values with (changed and 0x11) == 16
                // take the composer.W() path at the end.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val paddedModifier = androidx.compose.foundation.layout.b_2.l(
                        androidx.compose.foundation.layout.c_2.a, Dimens.spacingLarge, 0.0f, 2
                    )
                    val columnPolicy = q_2.a(i_2.c, q2.c_2.j0, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = q2.a_2.c(composer, paddedModifier)
                    val nodeFactory = j_2.b
                    // Emit the column's layout node
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    a0_2.C(composer, columnPolicy, j_2.f)
                    a0_2.C(composer, localMap, j_2.e)
                    val setKeyHash: h = j_2.g
                    if (composer.S || composer.Q() != keyHash) {
                        unnamed.a_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    a0_2.C(composer, materialized, j_2.d)
                    val alignEnd = HorizontalAlignElement(q2.c_2.l0)
                    // Unlike variant 0, onDismiss is also watched, because CloseSheetAction
                    // captures it together with code 3.
                    val closeChanged = composer.h(coroutineScope) or composer.f(coordinator) or composer.f(onDismiss)
                    var closeAction = composer.Q()
                    if (closeChanged || closeAction === d2.m_2.a) {
                        closeAction = CloseSheetAction(3, coordinator, coroutineScope, onDismiss)
                        composer.n0(closeAction)
                    }
                    val iconModifier = ClickModifiers.onClick(alignEnd, closeAction as () -> Unit, composer)
                    q3_2.a(dr.a0_2.b0(R.drawable.cross_icon, 0, composer), "", iconModifier, IconColors.primary, composer, 48, 0)
                    p8_2.b(
                        be.d_2.F(R.string.filter_options_lowercase, composer), null, 0L, 0L, 0L, null, null, 0L, 0,
                        false, 0, 0, null,
                        q0_2.a(
                            q0_2.a(ColorSet.bodyStyle(), 0L, FontWeightType.standard.value, null, ColorPalette.accent, 0L, 0L, null, 16777181),
                            TextColors.title, 0L, null, null, 0L, 0L, null, 16777214
                        ),
                        composer, 0, 0, 65534
                    )
                    val titleSpacing = Dimens.spacingXLarge
                    val modifierCompanion = q2.m_2.a
                    l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, titleSpacing))
                    // The per-option rows are emitted between this composer.c0 call and
                    // composer.q(false) after the loop.
                    composer.c0(-54932435)
                    // selected is the same object as state; the rows read it for the radio icons,
                    // and the StateUpdateAction and ApplyFilterAction objects capture it.
                    val selected: x2_2 = state
                    // One radio row per filter option
                    for (option in FilterOption.entries) {
                        val centerVertically = q2.c_2.h0
                        val horizontalArrangement: m0_2 = i_2.a
                        val rowSpacing = i_2.g(Dimens.spacingSmall)
                        val rowPadding = androidx.compose.foundation.layout.b_2.m(
                            modifierCompanion, 0.0f, 0.0f, 0.0f, Dimens.spacingMedium, 7
                        )
                        // The select action is keyed on option.ordinal, so each row keeps its own
                        // StateUpdateAction with code 7, the option and selected.
                        val optionChanged = composer.d(option.ordinal)
                        var selectAction = composer.Q()
                        if (optionChanged || selectAction === d2.m_2.a) {
                            selectAction = StateUpdateAction(7, option, selected)
                            composer.n0(selectAction)
                        }
                        // The whole padded row is clickable, so tapping the label as well as the
                        // icon triggers selectAction.
                        val rowModifier = ClickModifiers.onClick(rowPadding, selectAction as () -> Unit, composer)
                        val rowPolicy = l1.e1_2.a(rowSpacing, centerVertically, composer, 48)
                        val rowKeyHash = composer.T.hashCode()
                        val rowLocalMap = composer.l()
                        val rowMaterialized = q2.a_2.c(composer, rowModifier)
                        val rowNodeFactory = j_2.b
                        // Emit the row's layout node
                        composer.g0()
                        if (composer.S) {
                            composer.k(rowNodeFactory)
                        } else {
                            composer.q0()
                        }
                        a0_2.C(composer, rowPolicy, j_2.f)
                        a0_2.C(composer, rowLocalMap, j_2.e)
                        val rowSetKeyHash: h = j_2.g
                        if (composer.S || composer.Q() != rowKeyHash) {
                            unnamed.a_2.x(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                        }
                        a0_2.C(composer, rowMaterialized, j_2.d)
                        // The checked icon is chosen when selected.value equals this option, so at
                        // most one row shows it if the value is a single FilterOption; a
                        // non-FilterOption value throws ClassCastException.
                        q3_2.a(
                            dr.a0_2.b0(
                                if (selected.value as FilterOption == option) R.drawable.radio_button_checked_icon
                                else R.drawable.radio_button_unchecked_icon, 0, composer
                            ),
                            "", null, IconColors.primary, composer, 48, 4
                        )
                        // The label comes from option.labelRes, so each FilterOption entry needs a
                        // valid string resource.
                        p8_2.b(
                            be.d_2.F(option.labelRes, composer), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                            q0_2.a(
                                q0_2.a(ColorSet.bodyStyle(), 0L, FontFamilyType.standard.value, null, null, 0L, 0L, null, 16777213),
                                TextColors.body, 0L, null, null, 0L, 0L, null, 16777214
                            ),
                            composer, 0, 0, 65534
                        )
                        composer.q(true)
                    }
                    composer.q(false)
                    l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, Dimens.spacingHuge))
                    // applyAction watches onApply, coroutineScope, coordinator and onDismiss;
                    // selected is captured but not watched.
                    val applyChanged = composer.f(onApply) or composer.h(coroutineScope) or composer.f(coordinator) or composer.f(onDismiss)
                    var applyAction = composer.Q()
                    if (applyChanged || applyAction === d2.m_2.a) {
                        // ApplyFilterAction receives onApply, the selected state, the scope, the
                        // coordinator, onDismiss and code 3.
                        applyAction = ApplyFilterAction(onApply, selected, coroutineScope, coordinator, onDismiss, 3)
                        composer.n0(applyAction)
                    }
                    AppButtons.button(
                        null, null, false, R.string.apply, null, null, null, null, null, false, false,
                        "applyButton", applyAction as () -> Unit, composer, 0, 384, 4087
                    )
                    b1_2.t(modifierCompanion, Dimens.spacingMedium, composer, true)
                    return Unit
                }
                // The skip path when composer.T returns false: the sheet's column and rows are not
                // emitted.
                composer.W()
                return Unit
            }
        }
    }
}
