/*
 * Builds one of two composable layouts from a single class, chosen by which constructor ran: a
 * sort-option sheet (variant 0) or a cart bar with an optional count badge (variant 1). Each
 * constructor stores its arguments in the same shared fields, and invoke switches on variant and
 * casts those fields back to what that constructor put there. The sort sheet lists every entry in
 * SortOption.options and marks the one held in state, then adds a footer apply button. The cart
 * layout draws a divider and shows a badge only for a non-empty summary. Both then hand state and
 * navigator to child content.
 */
package app.sort

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.ZIndexElement

import app.actions.IndexedAction
import app.actions.IndexedTripleAction
import app.cart.CartActions
import app.ui.screens2.CartBadgeContent
import app.cartbar.CartBarContent
import app.theme.BrandColors
import app.theme.Palette
import app.theme.Spacing
import app.theme.SurfaceColors
import app.ui.components.ArrowRowItem
import app.ui.components.ButtonSize
import app.ui.components.Separator
import app.ui.components.button
import app.ui.topbar.TopBar

import app.ui2.b3_2
import app.ui2.j5
import app.ui2.p0_2

import com.selvovo.android.R
import com.selvovo.android.core.client.models.CartSummary
import com.selvovo.android.core.client.models.CartSummaryResponse

import cr.c0_2

import app.cloud.a0_2
import app.cloud.e1_2
import app.cloud.m1_2
import app.cloud.s_2
import app.cloud.x2_2

import p3.j_2

import q8.z_2

import qr.a_2
import qr.c_2
import qr.e_2

import unnamed.Outlines

/**
 * Composable content shared by two screens: the review sort sheet (variant 0)
 * and the cart bar with its item-count badge (variant 1).
 */
class SortAndCartContent : e_2<Any?, Any?, Any?> {
    /**
     * Set only by the constructors, 0 for the sort sheet and 1 for the cart bar; any other value
     * falls into the cart branch of invoke.
     */
    val variant: Int
    /**
     * Holds onBack for the sort sheet and the cart state for the cart bar; invoke casts it
     * according to variant.
     */
    val source: Any?
    val subject: Any?
    val navigator: z_2
    /**
     * Holds onSortSelected for variant 0 and CartActions for variant 1, so a cast in the wrong
     * branch would fail with ClassCastException.
     */
    val sink: Any?
    val state: e1_2<*>

    /**
     * Cart-bar constructor; it sets variant to 1 so invoke takes its else branch.
     */
    constructor(cartState: m1_2<*>, items: List<*>, navigator: z_2, cartActions: CartActions, state: e1_2<*>) {
        variant = 1
        source = cartState
        subject = items
        this.navigator = navigator
        sink = cartActions
        this.state = state
    }

    /**
     * Emits the chosen layout when the composer check on the low bits of changedArg passes, and
     * otherwise calls W without emitting content; both branches return c0_2.a.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        return when (variant) {
            0 -> {
                val onBack = source as a_2<*>
                val currentSort = subject as SortOption
                val onSortSelected = sink as c_2<*, *>
                val composer = composerArg as s_2
                val changed = changedArg as Int
                val start = q2.c_2.j0
                // The second argument is true unless the two low bits of changed equal 2, for
                // example changed = 6 gives 6 and 3 = 2, so it is false.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val listModifier = db.i_2.G(
                        androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.c_2.c,
                            SurfaceColors.sheetBackground,
                            x2.f0_2.a
                        ),
                        "productListSortView"
                    )
                    // Column measuring policy for the whole sheet, aligned with start, built
                    // before the node is opened so it can be applied below.
                    val columnPolicy = l1.q_2.a(l1.i_2.c, start, composer, 0)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = q2.a_2.c(composer, listModifier)
                    val factory = j_2.b
                    composer.g0()
                    // On the S pass a new node is created from factory j_2.b; otherwise q0 is
                    // called instead.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.q0()
                    }
                    a0_2.C(composer, columnPolicy, j_2.f)
                    a0_2.C(composer, localMap, j_2.e)
                    val setHash = j_2.g
                    // The composite hash is written when S is set or when the stored slot no
                    // longer matches, so an unchanged hash is not rewritten.
                    if (composer.S || composer.Q() != hashCode) {
                        Outlines.setCompositeHash(hashCode, composer, hashCode, setHash)
                    }
                    a0_2.C(composer, materialized, j_2.d)
                    val title = be.d_2.F(R.string.categories_sort_topBar_title, composer)
                    // The back callback is rebuilt and stored with n0 only if onBack or the sort's
                    // ordinal changed or the slot still holds the empty marker; otherwise the
                    // cached object read by Q is reused.
                    val changedBack = composer.f(onBack) or composer.d(currentSort.ordinal)
                    var backAction = composer.Q()
                    val selectedSort = state
                    val empty = d2.m_2.a
                    if (changedBack || backAction === empty) {
                        backAction = SortSheetCallbacks(onBack, currentSort, selectedSort, 1)
                        composer.n0(backAction)
                    }
                    // The top bar receives the cached back action, so the same callback instance
                    // survives recompositions with unchanged inputs.
                    TopBar(navigator, true, null, title, null, false, backAction as a_2<*>, null, composer, 197040, 144)
                    // Opens a group around the option loop; the matching q(false) after the loop
                    // closes it, and the two must stay paired.
                    composer.c0(-1525913995)
                    for (option in SortOption.options) {
                        // Compared by identity against the current state value: if state holds
                        // option A, A's row gets the checked radio icon and every other row the
                        // unchecked one.
                        val icon: Int? = if (selectedSort.getValue() as SortOption === option) {
                            R.drawable.radio_button_checked_icon
                        } else {
                            R.drawable.radio_button_unchecked_icon
                        }
                        val label = be.d_2.F(option.titleRes, composer)
                        // Each row's test tag joins the prefix with the enum name, so an option
                        // named A gets the tag reviewSortList_A.
                        val tag = Outlines.concat("reviewSortList_", option.name)
                        // The row's select action is keyed on the option's ordinal, and it
                        // captures the state holder so selecting a row writes into the shared
                        // state.
                        val changedOption = composer.d(option.ordinal)
                        var selectAction = composer.Q()
                        if (changedOption || selectAction === empty) {
                            selectAction = IndexedAction(17, option, selectedSort)
                            composer.n0(selectAction)
                        }
                        ArrowRowItem(
                            null, 0L, 0.0f, icon, 0L, label, 0, null, 0, false, null, null, null, false, false,
                            false, null, tag, false, null, selectAction as a_2<*>, composer, 0, 0, 0, 917463
                        )
                    }
                    composer.q(false)
                    // The constant weight 1.0 always passes this check; it reflects the rule that
                    // a layout weight must be above zero.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // A LayoutWeightElement with weight 1 and fill true lets this element take the
                    // column's leftover height, which places the separator and footer after it.
                    l1.b_2.b(composer, LayoutWeightElement(1.0f, true))
                    Separator(0L, composer, 0, 1)
                    // The footer gets its own padded modifier and repeats the same node-opening
                    // sequence as the column above.
                    val footerModifier = androidx.compose.foundation.layout.b_2.k(
                        androidx.compose.foundation.layout.c_2.a,
                        Spacing.horizontal,
                        Spacing.vertical
                    )
                    val footerPolicy = l1.q_2.a(l1.i_2.c, start, composer, 0)
                    val footerHashCode = composer.T.hashCode()
                    val footerLocalMap = composer.l()
                    val footerMaterialized = q2.a_2.c(composer, footerModifier)
                    val footerFactory = j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(footerFactory)
                    } else {
                        composer.q0()
                    }
                    a0_2.C(composer, footerPolicy, j_2.f)
                    a0_2.C(composer, footerLocalMap, j_2.e)
                    val footerSetHash = j_2.g
                    if (composer.S || composer.Q() != footerHashCode) {
                        Outlines.setCompositeHash(footerHashCode, composer, footerHashCode, footerSetHash)
                    }
                    a0_2.C(composer, footerMaterialized, j_2.d)
                    val size = ButtonSize.Small
                    // The apply action is keyed only on the two callbacks; selectedSort is the
                    // state holder itself, not a snapshot of its value.
                    val changedApply = composer.f(onSortSelected) or composer.f(onBack)
                    var applyAction = composer.Q()
                    if (changedApply || applyAction === empty) {
                        applyAction = IndexedTripleAction(onSortSelected, onBack, selectedSort, 10)
                        composer.n0(applyAction)
                    }
                    button(
                        size, null, false, R.string.apply, null, null, null, null, null, false, false,
                        "applyButton", applyAction as a_2<*>, composer, 6, 384, 4086
                    )
                    // The first q(true) closes the footer node and the second closes the outer
                    // column; reversing or dropping either unbalances the composer.
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.W()
                }
                c0_2.a
            }
            else -> {
                // Cast to x2_2 although the constructor parameter is typed m1_2; the stored object
                // must satisfy both types.
                val cartState = source as x2_2<*>
                val items = subject as List<*>
                val cartActions = sink as CartActions
                val composer = composerArg as s_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    b3_2.g(null, 1f, Palette.divider, composer, 48, 1)
                    // A null response leaves summary null, so no badge is drawn.
                    val value = cartState.getValue() as CartSummaryResponse?
                    var summary: CartSummary? = null
                    if (value != null) {
                        val cartSummary = value.cartSummary
                        // The badge is shown only for a cart that actually holds products.
                        if (cartSummary != null && !cartSummary.items.isEmpty()
                            && cartSummary.productCount != 0L
                        ) {
                            // Example: a summary with two items but productCount 0 is rejected,
                            // and so is one with an empty item list.
                            summary = cartSummary
                        }
                    }
                    val modifierCompanion = q2.m_2.a
                    if (summary == null) {
                        // Separate group keys for the no-badge and badge paths keep their slots
                        // apart when the summary appears or disappears.
                        composer.c0(1019031809)
                        composer.q(false)
                    } else {
                        composer.c0(1019031810)
                        // A z-index of 1 draws the badge box above siblings with a lower z-index.
                        val boxModifier = androidx.compose.foundation.layout.c_2.a.k(ZIndexElement(1.0f))
                        val boxPolicy = l1.m_2.e(q2.c_2.e, false)
                        val hashCode = composer.T.hashCode()
                        val localMap = composer.l()
                        val materialized = q2.a_2.c(composer, boxModifier)
                        val factory = j_2.b
                        composer.g0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.q0()
                        }
                        a0_2.C(composer, boxPolicy, j_2.f)
                        a0_2.C(composer, localMap, j_2.e)
                        val setHash = j_2.g
                        if (composer.S || composer.Q() != hashCode) {
                            Outlines.setCompositeHash(hashCode, composer, hashCode, setHash)
                        }
                        a0_2.C(composer, materialized, j_2.d)
                        val badgeColor = BrandColors.accent
                        // The badge is offset 4 upward and given a border 2 wide in the outline
                        // color before being sized to 20 by 20.
                        val badgeModifier = rd.b_2.I(
                            androidx.compose.foundation.layout.b_2.h(modifierCompanion, 0.0f, -4f, 1),
                            2f,
                            Palette.outline,
                            s1.e_2.a
                        )
                        val badgeSize = 20f
                        p0_2.a(
                            androidx.compose.foundation.layout.c_2.a(badgeModifier, badgeSize, badgeSize),
                            badgeColor,
                            0L,
                            l2.d_2.e(-1101959924, CartBadgeContent(summary, 1), composer),
                            composer,
                            3072
                        )
                        // Closes the box node and then the badge group opened with key 1019031810.
                        composer.q(true)
                        composer.q(false)
                    }
                    // The bar is 112 high and its inner content receives items, navigator,
                    // cartActions and state.
                    j5.a(
                        androidx.compose.foundation.layout.c_2.b(modifierCompanion, 112f),
                        x2.p_2.g,
                        0L,
                        0.0f,
                        null,
                        l2.d_2.e(921273727, CartBarContent(items, navigator, cartActions, state, 8), composer),
                        composer,
                        196662
                    )
                } else {
                    composer.W()
                }
                c0_2.a
            }
        }
    }

    /**
     * Sort-sheet constructor; it sets variant to 0 and keeps onSortSelected in sink for the apply
     * button.
     */
    constructor(navigator: z_2, onBack: a_2<*>, currentSort: SortOption, state: e1_2<*>, onSortSelected: c_2<*, *>) {
        variant = 0
        this.navigator = navigator
        source = onBack
        subject = currentSort
        this.state = state
        sink = onSortSelected
    }
}
