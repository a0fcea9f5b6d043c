/*
 * Draws the leading "all" chip of a chip row, choosing the branch by kind; the fallback kind draws
 * a badge instead. Kinds 0 to 4 draw only when composer.T accepts the changed flags, and otherwise
 * just call composer.W. They label an AppButton from a string resource and mark it Primary when
 * the selection holds that kind's "all" value. They reuse whatever composer.Q returns as the click
 * action, unless Q yields the m_2.a marker; then a new action is built and passed to n0.
 * ChipRowContent uses kinds 0, 1, 3 and 4 as headers.
 */
package app.home

import app.actions4.MarkerClickLambda
import app.ui.actions.StateClickAction
import app.ui.components.AppButton
import app.ui.components.ButtonVariant
import app.ui.components.ToastContent
import app.ui.components.renderBadge
import app.ui.screens2.FilterStateSetter
import com.selvovo.android.R
import app.cloud.e1_2
import app.cloud.m_2
import app.cloud.s_2
import e1.r_2
import app.compose.c_2

/**
 * For kinds 0 to 4, selection must hold a String?, and for any other kind a ToastContent?.
 * Otherwise the cast in invoke throws ClassCastException.
 */
class FilterChipItem(val selection: e1_2<*>, val kind: Int) : (Any?, Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val lazyItemScope = p1 as c_2
                val composer = p2 as s_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Kinds 0 and 1 prefix the resource text with a bullet. This matches the
                    // bulleted labels that FilterChipListItem kinds 0 and 1 give the chips after
                    // it.
                    val s = "• " + be.d_2.F(R.string.all_campaigns, composer)
                    val b1 = selection
                    val variant = if (b1.value as String? == null) ButtonVariant.Primary else ButtonVariant.Neutral
                    var onClick = composer.Q()
                    // The click action captures only selection, so it is built only when Q returns
                    // the m_2.a marker and is not rebuilt when the label changes.
                    if (onClick === m_2.a) {
                        onClick = FilterStateSetter(b1, 5)
                        composer.n0(onClick)
                    }
                    AppButton(null, variant, null, s, null, null, false, "filterChipAll", onClick as () -> Unit, composer, 113246208, 117)
                } else {
                    composer.W()
                }
            }
            1 -> {
                val lazyItemScope2 = p1 as c_2
                val composer2 = p2 as s_2
                val changed2 = p3 as Int
                if (composer2.T(changed2 and 1, (changed2 and 0x11) != 16)) {
                    val s2 = "• " + be.d_2.F(R.string.all_products, composer2)
                    val b2 = selection
                    // Here the chip counts as selected for the literal "all", whereas kinds 0, 3
                    // and 4 treat a null selection as selected.
                    val variant2 = if (b2.value as String? == "all") ButtonVariant.Primary else ButtonVariant.Neutral
                    var onClick2 = composer2.Q()
                    if (onClick2 === m_2.a) {
                        onClick2 = FilterStateSetter(b2, 6)
                        composer2.n0(onClick2)
                    }
                    AppButton(null, variant2, null, s2, null, null, false, "filterChipAll", onClick2 as () -> Unit, composer2, 113246208, 117)
                } else {
                    composer2.W()
                }
            }
            2 -> {
                val lazyItemScope3 = p1 as c_2
                val composer3 = p2 as s_2
                val changed3 = p3 as Int
                if (composer3.T(changed3 and 1, (changed3 and 0x11) != 16)) {
                    val s3 = be.d_2.F(R.string.all, composer3)
                    val b3 = selection
                    // Kind 2 compares against a fixed literal rather than null. It tags the button
                    // "buyAgainAll" instead of "filterChipAll".
                    val variant3 = if (b3.value as String? == "") ButtonVariant.Primary else ButtonVariant.Neutral
                    var onClick3 = composer3.Q()
                    if (onClick3 === m_2.a) {
                        onClick3 = FilterStateSetter(b3, 17)
                        composer3.n0(onClick3)
                    }
                    AppButton(null, variant3, null, s3, null, null, false, "buyAgainAll", onClick3 as () -> Unit, composer3, 113246208, 117)
                } else {
                    composer3.W()
                }
            }
            3 -> {
                val lazyItemScope4 = p1 as c_2
                val composer4 = p2 as s_2
                val changed4 = p3 as Int
                if (composer4.T(changed4 and 1, (changed4 and 0x11) != 16)) {
                    val s4 = be.d_2.F(R.string.all, composer4)
                    val b4 = selection
                    val variant4 = if (b4.value as String? == null) ButtonVariant.Primary else ButtonVariant.Neutral
                    var onClick4 = composer4.Q()
                    if (onClick4 === m_2.a) {
                        onClick4 = FilterStateSetter(b4, 28)
                        composer4.n0(onClick4)
                    }
                    // Kind 3 passes no test tag, and the trailing integer arguments change along
                    // with it.
                    AppButton(null, variant4, null, s4, null, null, false, null, onClick4 as () -> Unit, composer4, 100663296, 245)
                } else {
                    composer4.W()
                }
            }
            4 -> {
                val lazyItemScope5 = p1 as c_2
                val composer5 = p2 as s_2
                val changed5 = p3 as Int
                if (composer5.T(changed5 and 1, (changed5 and 0x11) != 16)) {
                    val s5 = be.d_2.F(R.string.all, composer5)
                    val b5 = selection
                    val variant5 = if (b5.value as String? == null) ButtonVariant.Primary else ButtonVariant.Neutral
                    // Kind 4 also builds an onDoubleTap value from MarkerClickLambda over the same
                    // selection and passes it in the fifth AppButton slot. Its click action is a
                    // StateClickAction rather than a FilterStateSetter.
                    val onDoubleTap = l2.d_2.e(1973903669, MarkerClickLambda(b5, 19), composer5)
                    var onClick5 = composer5.Q()
                    if (onClick5 === m_2.a) {
                        onClick5 = StateClickAction(b5, 4)
                        composer5.n0(onClick5)
                    }
                    AppButton(null, variant5, null, s5, onDoubleTap, null, false, "filterChipAll", onClick5 as () -> Unit, composer5, 113270784, 101)
                } else {
                    composer5.W()
                }
            }
            else -> {
                val anyBadge = p1 as r_2
                val composer6 = p2 as s_2
                p3 as Int
                // The fallback kind calls renderBadge only when the selection holds a non-null
                // ToastContent.
                val currentType = selection.value as ToastContent?
                if (currentType == null) {
                    // Both paths pair c0 with q(false), using a different key for the empty case
                    // and the badge case.
                    composer6.c0(85472256)
                    composer6.q(false)
                } else {
                    composer6.c0(85472257)
                    renderBadge(currentType, composer6, 0)
                    composer6.q(false)
                }
            }
        }
        return Unit
    }
}
