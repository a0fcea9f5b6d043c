/*
 * Draws a search bar: an outer section with a leading search icon, a weighted inner section
 * holding an animated placeholder and the text field, then a barcode icon or a cross icon. Each
 * section follows the same call order: g0, then k with the constructor or q0, then a0_2.C for
 * measure policy and locals, the key-hash check, a0_2.C for the modifier, the children, and
 * q(true). query feeds the field value and the placeholder check, clearVisible feeds the enabled
 * argument and picks the trailing icon, and active reaches only the focus-change lambda. Each
 * lambda comes from Q and is replaced via n0 only on an empty slot or a true h check.
 */
package app.ui.screens2

import ComposeOutline
import app.dispatch.q0_2
import actions.ClearSearchLambdas
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui2.q3_2
import callbacks.SharedLambdas
import com.selvovo.android.R
import app.cloud.a0_2
import app.cloud.e1_2
import app.cloud.x2_2
import handlers.StateLambdas
import modifiers.ModifierExt
import n3.n0
import navactions.NavigatorLambdas
import q8.z_2
import t1.s0_2
import t1.t0_2
import theme.BackgroundColors
import theme.BorderColors
import theme.ColorPalette
import theme.Corners
import theme.Dimens
import theme.TextColors
import theme.TextSizes
import theme.TextStyles

class SearchBar(
    @JvmField val isBarcodeEnabled: Boolean,
    @JvmField val navigator: z_2,
    @JvmField val searchHandler: v2.i_2,
    @JvmField val focusRequester: v2.o_2,
    @JvmField val context: Context,
    @JvmField val query: e1_2,
    placeholder: e1_2,
    @JvmField val clearVisible: e1_2,
    @JvmField val active: e1_2
) : (Any?, Any?) -> Any? {
    /**
     * Typed as x2_2 rather than e1_2 like the other states; only its value is read, cast to
     * String, as the placeholder text.
     */
    @JvmField
    val placeholder: x2_2 = placeholder

    override fun invoke(o1: Any?, o2: Any?): Any? {
        val composer = o1 as d2.s_2
        val flags = o2 as Int
        // T gets bit 0 of flags and whether the low two bits differ from 2: flags 2 gives false
        // for the second argument, flags 3 gives true. A false result sends control to W, so no
        // part of the bar is built.
        if (composer.T(flags and 1, (flags and 3) != 2)) {
            // Row holding the search icon, the input box and the trailing barcode or clear icon
            val horizontalArrangement = l1.i_2.a
            val verticalAlignment = q2.c_2.h0
            val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.a
            val paddedModifier = androidx.compose.foundation.layout.b_2.l(
                androidx.compose.foundation.layout.c_2.b(fillModifier, 40.0f),
                Dimens.horizontalPadding, 0.0f, 2
            )
            val borderWidth = Dimens.borderWidth
            val borderColor = BorderColors.searchBar
            val cornerRadius = Corners.searchBar
            val rowModifier = androidx.compose.foundation.a_2.a(
                rd.b_2.I(paddedModifier, borderWidth, borderColor, s1.e_2.a(cornerRadius)),
                BackgroundColors.searchBar,
                s1.e_2.a(cornerRadius)
            )
            val rowPolicy = l1.e1_2.a(horizontalArrangement, verticalAlignment, composer, 54)
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowMaterialized = q2.a_2.c(composer, rowModifier)
            val constructor = p3.j_2.b
            composer.g0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.q0()
            }
            val setMeasurePolicy = p3.j_2.f
            a0_2.C(composer, rowPolicy, setMeasurePolicy)
            val setLocals = p3.j_2.e
            a0_2.C(composer, rowLocals, setLocals)
            val setKeyHash = p3.j_2.g
            // The setter runs when S is set or Q returns a value other than rowKeyHash; the box
            // below repeats this check with its own hash.
            if (composer.S || composer.Q() != rowKeyHash) {
                ComposeOutline.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = p3.j_2.d
            a0_2.C(composer, rowMaterialized, setModifier)

            val searchIcon = dr.a0_2.b0(R.drawable.search_icon, 0, composer)
            val iconTint = ColorPalette.iconTint
            val iconPadding = Dimens.iconPadding
            val modifierCompanion = q2.m_2.a
            q3_2.a(
                searchIcon,
                "",
                androidx.compose.foundation.layout.b_2.m(modifierCompanion, iconPadding, 0.0f, 0.0f, 0.0f, 14),
                iconTint,
                composer,
                48,
                0
            )

            val weight = 1.0f
            if (!(1.0f > 0.0)) {
                val message = StringBuilder("invalid weight ").append(1.0f).append("; must be greater than zero")
                    .toString()
                throw IllegalArgumentException(message.toString())
            }
            val boxModifier = androidx.compose.foundation.layout.b_2.j(
                LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                Dimens.inputPadding
            )
            // The inner section reuses constructor and the four setters from the outer section;
            // only its policy, locals, hash and modifier are its own.
            val boxPolicy: n0 = l1.m_2.e(q2.c_2.a, false)
            val boxKeyHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxMaterialized = q2.a_2.c(composer, boxModifier)
            composer.g0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.q0()
            }
            a0_2.C(composer, boxPolicy, setMeasurePolicy)
            a0_2.C(composer, boxLocals, setLocals)
            if (composer.S || composer.Q() != boxKeyHash) {
                ComposeOutline.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            a0_2.C(composer, boxMaterialized, setModifier)

            val queryState = query
            // A value that is not a String makes this cast throw; an empty string is what selects
            // the placeholder branch.
            val queryLength = (queryState.value as String).length
            val emptySlot = d2.m_2.a
            // The animated placeholder is shown only while the query is empty
            if (queryLength == 0) {
                composer.c0(1265949912)
                val placeholderText = placeholder.value as String
                // SharedLambdas(3) is built only when Q returns the empty-slot marker d2.m_2.a and
                // is then passed to n0; otherwise whatever Q returned is cast and used as the
                // transition.
                var transitionSpec = composer.Q()
                if (transitionSpec === emptySlot) {
                    transitionSpec = SharedLambdas(3)
                    composer.n0(transitionSpec)
                }
                h3.c_2.b(
                    placeholderText,
                    null,
                    transitionSpec as (Any?) -> Any?,
                    null,
                    "SearchPlaceholderAnimation",
                    null,
                    composer,
                    1597824
                )
                composer.q(false)
            } else {
                // A non-empty query still makes one c0 call with its own constant and one
                // q(false), the same as the placeholder path.
                composer.c0(1266854213)
                composer.q(false)
            }

            var inputClick = composer.Q()
            val activeState = clearVisible
            if (inputClick === emptySlot) {
                // SearchInputClick captures the clearVisible state object itself and is built only
                // on an empty slot, never on a change in that state's value.
                inputClick = SearchInputClick(activeState, 0)
                composer.n0(inputClick)
            }
            val focusModifier = androidx.compose.ui.focus.a_2.a(
                ModifierExt.tagged(ModifierExt.clickable(fillModifier, inputClick as () -> Any?, composer), "searchInput"),
                focusRequester
            )
            var focusChanged = composer.Q()
            if (focusChanged === emptySlot) {
                // The focus-change lambda wraps the active state; this is the only place that
                // field is read.
                focusChanged = StateLambdas(active, 2)
                composer.n0(focusChanged)
            }
            val inputModifier = androidx.compose.ui.focus.a_2.b(focusModifier, focusChanged as (Any?) -> Any?)
            val textStyle = q0_2.a(
                q0_2.a(TextStyles.base(), 0L, TextSizes.medium.size, null, null, 0L, 0L, null, 16777213),
                TextColors.input, 0L, null, null, 0L, 0L, null, 16777214
            )
            // clearVisible's Boolean value fills the enabled position of the text field call and
            // also decides which trailing icon is built below.
            val enabled = activeState.value as Boolean
            val value = queryState.value as String
            val keyboardOptions = t0_2(7, 3, 115)
            val currentContext = context
            val contextChanged = composer.h(currentContext)
            val currentNavigator = navigator
            val navigatorChanged = contextChanged or composer.h(currentNavigator)
            val handler = searchHandler
            val changed = navigatorChanged or composer.h(handler)
            var onDone = composer.Q()
            // The three h results on context, navigator and handler are OR-ed, so a change in any
            // one of them, or an empty slot, builds a new SubmitSearchAction.
            if (changed || onDone === emptySlot) {
                val action = SubmitSearchAction(currentContext, currentNavigator, queryState, handler, activeState)
                composer.n0(action)
                onDone = action
            }
            val keyboardActions = s0_2(47, onDone as (Any?) -> Any?)
            var onValueChange = composer.Q()
            if (onValueChange === emptySlot) {
                onValueChange = SharedLambdas(4)
                composer.n0(onValueChange)
            }
            val activeFlag: x2_2 = activeState
            t1.j_2.b(
                value, onValueChange as (Any?) -> Any?, inputModifier, enabled, textStyle, keyboardOptions,
                keyboardActions, true, 0, 0, null, null, null, null, composer, 100663344, 0, 65040
            )
            // This q(true) matches the second g0; the trailing icons are built after it and before
            // the final q(true) that matches the first g0.
            composer.q(true)

            // Barcode icon only when isBarcodeEnabled is true and clearVisible is false; the cross
            // icon needs clearVisible true, so at most one of the two is built per call.
            if (isBarcodeEnabled && !(activeFlag.value as Boolean)) {
                composer.c0(-1630053067)
                val barcodeIcon = dr.a0_2.b0(R.drawable.scan_barcode_icon, 0, composer)
                val iconModifier =
                    androidx.compose.foundation.layout.b_2.m(modifierCompanion, 0.0f, 0.0f, iconPadding, 0.0f, 11)
                // onScan is rebuilt only on a navigator change or an empty slot, since
                // NavigatorLambdas captures nothing else.
                val barcodeChanged = composer.h(currentNavigator)
                var onScan = composer.Q()
                if (barcodeChanged || onScan === emptySlot) {
                    onScan = NavigatorLambdas(currentNavigator, 4)
                    composer.n0(onScan)
                }
                q3_2.a(
                    barcodeIcon,
                    "",
                    ModifierExt.tagged(ModifierExt.clickable(iconModifier, onScan as () -> Any?, composer), "barcodeIcon"),
                    iconTint,
                    composer,
                    48,
                    0
                )
                composer.q(false)
            } else {
                composer.c0(-1629472065)
                composer.q(false)
            }
            if (activeFlag.value as Boolean) {
                composer.c0(-1629395929)
                val crossIcon = dr.a0_2.b0(R.drawable.cross_icon, 0, composer)
                val iconModifier =
                    androidx.compose.foundation.layout.b_2.m(modifierCompanion, 0.0f, 0.0f, iconPadding, 0.0f, 11)
                // onClear captures handler, query and clearVisible but is rebuilt only when
                // handler's h check is true or the slot is empty; unlike the barcode icon, its
                // clickable modifier gets no tag.
                val handlerChanged = composer.h(handler)
                var onClear = composer.Q()
                if (handlerChanged || onClear === emptySlot) {
                    onClear = ClearSearchLambdas(handler, queryState, activeFlag, 1)
                    composer.n0(onClear)
                }
                q3_2.a(
                    crossIcon,
                    "",
                    ModifierExt.clickable(iconModifier, onClear as () -> Any?, composer),
                    iconTint,
                    composer,
                    48,
                    0
                )
                composer.q(false)
            } else {
                composer.c0(-1628985985)
                composer.q(false)
            }
            composer.q(true)
        } else {
            composer.W()
        }
        return Unit
    }
}
