/*
 * Supplies several Compose UI bodies through one three-argument function object, with the body
 * chosen by the index fixed at construction. Each invoke treats the second argument as the d2.s_2
 * composer. Every body except 7 reads the third argument as an Int flags word and tests it before
 * drawing. Indexes 0 to 8 have their own bodies, and any other value falls through to the last
 * one. Body 7 alone reads the first argument, and every body returns Unit.
 */
package app.ui.screens2

import app.review.ui.ReviewComposables
import app.search2.SearchComposables
import app.store.map.StoreMapComposables
import app.theme.AppColors
import app.theme.AppFonts
import app.theme.AppTypography
import app.theme.CaptionFont
import app.theme.Corners
import app.theme.Dimens
import app.theme.HeaderFont
import app.ui.components.MessageStyle
import app.ui.components.MessageTone
import app.ui.components.StatusMessage
import com.selvovo.android.R

/**
 * Composable lambdas merged into one class; [index] selects which body runs.
 */
class ComposableSlotContent(
    val index: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The casts throw ClassCastException when an argument has the wrong type, so callers must pass
     * the composer second and an Int third.
     */
    override fun invoke(scope: Any?, composerArg: Any?, flags: Any?): Any? = when (index) {
        0 -> {
            val composer = composerArg as d2.s_2
            val changed = flags as Int
            // The second argument to composer.T is false only when bits 0 and 4 of flags read 0
            // and 1. For example, flags 16 gives 16 and 0x11 = 16, which yields false, while flags
            // 17 gives 17, which yields true. Bit 0 is passed separately as the first argument.
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                // A null category takes the branch that puts nothing between c0 and q(false). A
                // non-null value is handed to be.d_2.F in the same way the R.string ids are in
                // bodies 4, 8 and the fallback.
                val labelRes = SearchDraftState.draftCategory.value as Int?
                if (labelRes == null) {
                    composer.c0(2019104695)
                    composer.q(false)
                } else {
                    composer.c0(2019104696)
                    val spacing = Dimens.actionSpacing
                    val modifier = q2.m_2.a
                    val rowModifier = androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, 0.0f, spacing, 0.0f, 11)
                    val measurePolicy = l1.e1_2.a(l1.i_2.g(spacing), q2.c_2.g0, composer, 6)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = q2.a_2.c(composer, rowModifier)
                    val factory = p3.j_2.b
                    // From g0 to q(true), the node is set up in a fixed order. The factory is
                    // passed to k when composer.S is true, otherwise q0 is called. Then come the
                    // measure policy, the local map, the key hash check and, last, the
                    // materialized modifier. Bodies 3 and 4 repeat this sequence.
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.q0()
                    }
                    d2.a0_2.C(composer, measurePolicy, p3.j_2.f)
                    d2.a0_2.C(composer, localMap, p3.j_2.e)
                    val setCompositeKeyHash = p3.j_2.g
                    // The hash setter runs when composer.S is true, or when composer.Q() no longer
                    // returns the current compositeKeyHash.
                    if (composer.S || composer.Q() != compositeKeyHash) {
                        unnamed.a_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    d2.a0_2.C(composer, materialized, p3.j_2.d)
                    val label = be.d_2.F(labelRes, composer)
                    // The inner call sets the caption font size on the base style, and the outer
                    // call then adds the action label colour.
                    val style = a4.q0_2.a(
                        a4.q0_2.a(AppTypography.baseStyle(), 0L, CaptionFont.metrics.size, null, null, 0L, 0L, null, 16777213),
                        AppColors.actionLabel, 0L, null, null, 0L, 0L, null, 16777214,
                    )
                    // When composer.Q() returns the sentinel d2.m_2.a, a new DefaultProviders(0)
                    // is stored through composer.n0. Any other value is reused as the handler.
                    // DefaultProviders(0) runs whatever SearchDraftState.onActionClick holds at
                    // click time.
                    var onClick = composer.Q()
                    if (onClick == d2.m_2.a) {
                        onClick = DefaultProviders(0)
                        composer.n0(onClick)
                    }
                    // The click handler is attached through db.i_2.F, and the tag
                    // "topAppBarActionLabel" through db.i_2.G.
                    b2.p8_2.b(
                        label,
                        db.i_2.G(db.i_2.F(modifier, onClick as () -> Any?, composer), "topAppBarActionLabel"),
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65532,
                    )
                    // The two closing calls pair in reverse order with the g0 and the
                    // c0(2019104696) above, just as the null branch pairs its c0 with one
                    // q(false).
                    composer.q(true)
                    composer.q(false)
                }
            } else {
                composer.W()
            }
            Unit
        }
        1 -> {
            val composer = composerArg as d2.s_2
            val changed = flags as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                // Body 1 puts nothing between c0 and q(false).
                composer.c0(-2124843169)
                composer.q(false)
            } else {
                composer.W()
            }
            Unit
        }
        2 -> {
            val composer = composerArg as d2.s_2
            val changed = flags as Int
            // When the flags test passes, body 2 delegates entirely to
            // SearchComposables.EmptySearchState.
            if (composer.T(changed and 1, (changed and 0x11) != 16)) SearchComposables.EmptySearchState(0, composer)
            else composer.W()
            Unit
        }
        3 -> {
            val composer = composerArg as d2.s_2
            val changed = flags as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                // Body 3 builds its container with l1.q_2.a and gives it a single text child. That
                // child's first argument comes from r2.a_2.g with the filter_options string and
                // Dimens.sectionSpacing.
                val padding = Dimens.contentPadding
                val modifier = q2.m_2.a
                val columnModifier = androidx.compose.foundation.layout.b_2.m(modifier, padding, 0.0f, 0.0f, 0.0f, 14)
                val measurePolicy = l1.q_2.a(l1.i_2.c, q2.c_2.j0, composer, 0)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = q2.a_2.c(composer, columnModifier)
                val factory = p3.j_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                d2.a0_2.C(composer, measurePolicy, p3.j_2.f)
                d2.a0_2.C(composer, localMap, p3.j_2.e)
                val setCompositeKeyHash = p3.j_2.g
                if (composer.S || composer.Q() != compositeKeyHash) {
                    unnamed.a_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                d2.a0_2.C(composer, materialized, p3.j_2.d)
                // The header font family and size are layered onto the base style, and then the
                // header colour.
                b2.p8_2.b(
                    r2.a_2.g(modifier, Dimens.sectionSpacing, composer, R.string.filter_options, composer),
                    null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                    a4.q0_2.a(
                        a4.q0_2.a(AppTypography.baseStyle(), 0L, HeaderFont.metrics.size, null, AppFonts.headerFamily, 0L, 0L, null, 16777181),
                        AppColors.header, 0L, null, null, 0L, 0L, null, 16777214,
                    ),
                    composer, 0, 0, 65534,
                )
                composer.q(true)
            } else {
                composer.W()
            }
            Unit
        }
        4 -> {
            val composer = composerArg as d2.s_2
            val changed = flags as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                val fillWidth = androidx.compose.foundation.layout.c_2.a
                val padding = Dimens.contentPadding
                // The modifier starts from androidx.compose.foundation.layout.c_2.a and applies
                // Dimens.contentPadding through both b_2.m and b_2.l. Then fg.u1_2.G adds a shape
                // from s1.e_2.a(12).
                val cardModifier = fg.u1_2.G(
                    androidx.compose.foundation.layout.b_2.l(
                        androidx.compose.foundation.layout.b_2.m(fillWidth, 0.0f, padding, 0.0f, 0.0f, 13),
                        padding, 0.0f, 2,
                    ),
                    6, s1.e_2.a(12), 28,
                )
                val measurePolicy = l1.q_2.a(l1.i_2.c, q2.c_2.j0, composer, 0)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = q2.a_2.c(composer, cardModifier)
                val factory = p3.j_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                d2.a0_2.C(composer, measurePolicy, p3.j_2.f)
                d2.a0_2.C(composer, localMap, p3.j_2.e)
                val setCompositeKeyHash = p3.j_2.g
                if (composer.S || composer.Q() != compositeKeyHash) {
                    unnamed.a_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                d2.a0_2.C(composer, materialized, p3.j_2.d)
                val tone = MessageTone.Neutral
                val messageStyle = MessageStyle.Card
                val text = be.d_2.F(R.string.create_review_disabled_info, composer)
                // Shows a neutral, card-styled StatusMessage with the create_review_disabled_info
                // text and a shape from s1.e_2.a(Corners.card).
                StatusMessage(
                    tone, 0, messageStyle, s1.e_2.a(Corners.card), text, null, 0.0f, 0L, 0.0f, null, null, null,
                    composer, 390, 4066,
                )
                composer.q(true)
            } else {
                composer.W()
            }
            Unit
        }
        5 -> {
            val composer = composerArg as d2.s_2
            val changed = flags as Int
            // When the flags test passes, body 5 delegates to ReviewComposables.emptyReviewsState.
            if (composer.T(changed and 1, (changed and 0x11) != 16)) ReviewComposables.emptyReviewsState(0, composer)
            else composer.W()
            Unit
        }
        6 -> {
            val composer = composerArg as d2.s_2
            val changed = flags as Int
            // Body 6 draws nothing in either case; it only calls composer.W() when the flags test
            // fails.
            if (!composer.T(changed and 1, (changed and 0x11) != 16)) {
                composer.W()
            }
            Unit
        }
        7 -> {
            // Body 7 never reads flags. It formats cluster.b() with grouping separators for the
            // default locale, so 12345 becomes "12,345" under an English locale. A non-integral
            // value makes String.format throw IllegalFormatConversionException.
            val cluster = scope as zi.a_2
            val composer = composerArg as d2.s_2
            // Arrays.copyOf keeps the one-element array, so exactly one format argument reaches
            // "%,d".
            val count = java.lang.String.format(
                "%,d",
                *java.util.Arrays.copyOf(arrayOf<Any?>(
                    cluster.b(),
                ), 1),
            )
            StoreMapComposables.showErrorMessage(count, composer, 0)
            Unit
        }
        8 -> {
            val composer = composerArg as d2.s_2
            val changed = flags as Int
            // Body 8 shows only the location dialog's proceed text, passing no style argument.
            if (composer.T(changed and 1, (changed and 0x11) != 16)) b2.p8_2.b(
                be.d_2.F(R.string.location_dialog_proceed_button, composer),
                null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
            )
            else composer.W()
            Unit
        }
        else -> {
            // Every index outside 0 to 8, negatives included, lands here and shows the location
            // dialog's decline text.
            val composer = composerArg as d2.s_2
            val changed = flags as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) b2.p8_2.b(
                be.d_2.F(R.string.location_dialog_decline_button, composer),
                null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
            )
            else composer.W()
            Unit
        }
    }

    /**
     * The owner argument is ignored, so this constructor always selects body 1.
     */
    constructor(owner: q8.z_2) : this(1)

}
