/*
 * Draws the entry for one index of items, with kind choosing the item type and widget. Strings
 * become AppButton chips in kinds 0, 1, 2, 3 and 5, ReasonCode values become ArrowRowItem radio
 * rows in kind 4, and FaqInnerItem values go to StoreUiUtils.showQuantityToggle otherwise. When
 * ChipRowContent builds it, the count passed alongside is items.size, so index stays within items.
 * Each branch combines the changed flags into a dirty mask that decides whether only composer.W
 * runs. Otherwise it brackets its output between c0 and q(false) and marks the entry whose value
 * equals selection.value.
 */
package app.home

import app.ui.components.AppButton
import app.ui.components.ArrowRowItem
import app.ui.components.ButtonVariant
import app.ui.compose.ClickAction
import app.map.ComposeContentLambda
import app.util4.StoreUiUtils
import com.selvovo.android.R
import com.selvovo.android.core.client.models.FaqInnerItem
import app.cloud.e1_2
import app.cloud.m_2
import app.cloud.s_2
import app.cloud.x2_2
import kotlin.jvm.internal.Lambda
import app.compose.c_2
import unnamed.ReasonCode

/**
 * Extending Lambda with arity 4 matches the four parameters of invoke: the scope, the index, the
 * composer and the changed flags.
 */
class FilterChipListItem(val items: List<*>, val selection: e1_2<*>, val kind: Int) :
    Lambda<Any>(4), (Any?, Any?, Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (kind) {
            0 -> {
                val selectionScope = p1 as c_2
                // p2 and p4 are read as Number and converted, so any boxed numeric type is
                // accepted, whereas HomePagerPage casts its index directly to Int.
                val index = (p2 as Number).toInt()
                val composer = p3 as s_2
                val changed = (p4 as Number).toInt()
                // If changed has no bits in 6, the mask gets 4 or 2 from composer.f on the scope.
                // If changed has no bits in 0x30, it gets 32 or 16 from composer.d on the index.
                // With changed = 128 and both calls false, dirty = 128 or 2 or 16 = 146, which
                // passes the 0x93 test and leaves the choice to composer.F. With changed = 0, bit
                // 128 is never set, so the test fails and the chip is drawn.
                var dirty = if ((changed and 6) == 0) (if (composer.f(selectionScope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) dirty = dirty or (if (composer.d(index)) 32 else 16)
                if ((dirty and 0x93) == 146 && composer.F()) {
                    composer.W()
                } else {
                    // The cast assumes items holds Strings for this kind; any other element type
                    // throws ClassCastException.
                    val s = items[index] as String
                    composer.c0(226260836)
                    val b1 = selection
                    val variant = if (b1.value as String? == s) ButtonVariant.Primary else ButtonVariant.Neutral
                    val s2 = "• $s"
                    val s3 = "filterChip_$s"
                    // Unlike FilterChipItem, the action captures the item. So it is rebuilt
                    // whenever composer.f(s) returns true, as well as when Q returns the m_2.a
                    // marker.
                    val changedItem = composer.f(s)
                    var onClick = composer.Q()
                    if (changedItem || onClick === m_2.a) {
                        onClick = TextSetterAction(s, b1, 0)
                        composer.n0(onClick)
                    }
                    AppButton(null, variant, null, s2, null, null, false, s3, onClick as () -> Unit, composer, 0, 117)
                    // q(false) pairs with the c0 call above. Every drawing branch ends this way,
                    // while the W path calls neither.
                    composer.q(false)
                }
            }
            1 -> {
                val selectionScope2 = p1 as c_2
                val index2 = (p2 as Number).toInt()
                val composer2 = p3 as s_2
                val changed2 = (p4 as Number).toInt()
                var dirty2 = if ((changed2 and 6) == 0) (if (composer2.f(selectionScope2)) 4 else 2) or changed2 else changed2
                if ((changed2 and 0x30) == 0) dirty2 = dirty2 or (if (composer2.d(index2)) 32 else 16)
                if ((dirty2 and 0x93) == 146 && composer2.F()) {
                    composer2.W()
                } else {
                    val s4 = items[index2] as String
                    // Kind 1 matches kind 0 except for its c0 key and the kind passed to
                    // TextSetterAction.
                    composer2.c0(1852814954)
                    val b3 = selection
                    val variant3 = if (b3.value as String? == s4) ButtonVariant.Primary else ButtonVariant.Neutral
                    val s6 = "• $s4"
                    val s7 = "filterChip_$s4"
                    val changedItem3 = composer2.f(s4)
                    var onClick3 = composer2.Q()
                    if (changedItem3 || onClick3 === m_2.a) {
                        onClick3 = TextSetterAction(s4, b3, 1)
                        composer2.n0(onClick3)
                    }
                    AppButton(null, variant3, null, s6, null, null, false, s7, onClick3 as () -> Unit, composer2, 0, 117)
                    composer2.q(false)
                }
            }
            2 -> {
                val selectionScope3 = p1 as c_2
                val index3 = (p2 as Number).toInt()
                val composer3 = p3 as s_2
                val changed3 = (p4 as Number).toInt()
                var dirty3 = if ((changed3 and 6) == 0) (if (composer3.f(selectionScope3)) 4 else 2) or changed3 else changed3
                if ((changed3 and 0x30) == 0) dirty3 = dirty3 or (if (composer3.d(index3)) 32 else 16)
                if ((dirty3 and 0x93) == 146 && composer3.F()) {
                    composer3.W()
                } else {
                    val s8 = items[index3] as String
                    composer3.c0(847019396)
                    val b5 = selection
                    val variant5 = if (b5.value as String? == s8) ButtonVariant.Primary else ButtonVariant.Neutral
                    // Kind 2 shows the plain item text and joins the tag without a separator, so
                    // an item "Milk" is tagged "buyAgainCategoryMilk".
                    val s10 = "buyAgainCategory$s8"
                    val changedItem5 = composer3.f(s8)
                    var onClick5 = composer3.Q()
                    if (changedItem5 || onClick5 === m_2.a) {
                        onClick5 = TextSetterAction(s8, b5, 2)
                        composer3.n0(onClick5)
                    }
                    AppButton(null, variant5, null, s8, null, null, false, s10, onClick5 as () -> Unit, composer3, 0, 117)
                    composer3.q(false)
                }
            }
            3 -> {
                val selectionScope4 = p1 as c_2
                val index4 = (p2 as Number).toInt()
                val composer4 = p3 as s_2
                val changed4 = (p4 as Number).toInt()
                var dirty4 = if ((changed4 and 6) == 0) (if (composer4.f(selectionScope4)) 4 else 2) or changed4 else changed4
                if ((changed4 and 0x30) == 0) dirty4 = dirty4 or (if (composer4.d(index4)) 32 else 16)
                if ((dirty4 and 0x93) == 146 && composer4.F()) {
                    composer4.W()
                } else {
                    val it = items[index4] as String
                    composer4.c0(-1478018551)
                    val b7 = selection
                    // Kinds 3 and 5 put the item on the left of the comparison. String equality
                    // gives the same result either way, and a null selection never matches.
                    val variant7 = if (it == b7.value as String?) ButtonVariant.Primary else ButtonVariant.Neutral
                    val changedItem7 = composer4.f(it)
                    var onClick7 = composer4.Q()
                    if (changedItem7 || onClick7 === m_2.a) {
                        onClick7 = TextSetterAction(it, b7, 3)
                        composer4.n0(onClick7)
                    }
                    // Kind 3 passes no test tag. ChipRowContent pairs it with a key factory,
                    // unlike kinds 0 and 1.
                    AppButton(null, variant7, null, it, null, null, false, null, onClick7 as () -> Unit, composer4, 0, 245)
                    composer4.q(false)
                }
            }
            4 -> {
                val selectionScope5 = p1 as c_2
                val index5 = (p2 as Number).toInt()
                val composer5 = p3 as s_2
                val changed5 = (p4 as Number).toInt()
                var dirty5 = if ((changed5 and 6) == 0) (if (composer5.f(selectionScope5)) 4 else 2) or changed5 else changed5
                if ((changed5 and 0x30) == 0) dirty5 = dirty5 or (if (composer5.d(index5)) 32 else 16)
                if ((dirty5 and 0x93) == 146 && composer5.F()) {
                    composer5.W()
                } else {
                    val reasonCode = items[index5] as ReasonCode
                    composer5.c0(918667730)
                    val s11 = reasonCode.meaning
                    val s12 = "returnReason_" + reasonCode.meaning
                    val b9: x2_2<*> = selection
                    // The checked radio icon appears only when selection.value equals this
                    // ReasonCode. The row text is its meaning, and the tag is "returnReason_"
                    // followed by that meaning.
                    val integer = if (b9.value as ReasonCode? == reasonCode) R.drawable.radio_button_checked_icon else R.drawable.radio_button_unchecked_icon
                    val changedItem9 = composer5.f(reasonCode)
                    var onClick9 = composer5.Q()
                    if (changedItem9 || onClick9 === m_2.a) {
                        // ClickAction receives 8 together with the row's ReasonCode and the
                        // selection. It is rebuilt when composer.f(reasonCode) returns true.
                        onClick9 = ClickAction(8, reasonCode, b9)
                        composer5.n0(onClick9)
                    }
                    ArrowRowItem(null, 0L, 0.0f, integer, 0L, s11, 0, null, 0, false, null, null, null, false, false,
                        false, null, s12, false, null, onClick9 as () -> Unit, composer5, 0, 0, 0, 917463)
                    composer5.q(false)
                }
            }
            5 -> {
                val selectionScope6 = p1 as c_2
                val index6 = (p2 as Number).toInt()
                val composer6 = p3 as s_2
                val changed6 = (p4 as Number).toInt()
                var dirty6 = if ((changed6 and 6) == 0) (if (composer6.f(selectionScope6)) 4 else 2) or changed6 else changed6
                if ((changed6 and 0x30) == 0) dirty6 = dirty6 or (if (composer6.d(index6)) 32 else 16)
                if ((dirty6 and 0x93) == 146 && composer6.F()) {
                    composer6.W()
                } else {
                    val stringValue = items[index6] as String
                    composer6.c0(1170942858)
                    val b11 = selection
                    val variant11 = if (stringValue == b11.value as String?) ButtonVariant.Primary else ButtonVariant.Neutral
                    val s13 = "filterChip_$stringValue"
                    // Kind 5 also builds an onDoubleTap value from ComposeContentLambda over the
                    // item and selection, mirroring the kind 4 header in FilterChipItem.
                    val onDoubleTap = l2.d_2.e(305295583, ComposeContentLambda(4, stringValue, b11), composer6)
                    val changedItem11 = composer6.f(stringValue)
                    var onClick11 = composer6.Q()
                    if (changedItem11 || onClick11 === m_2.a) {
                        onClick11 = TextSetterAction(stringValue, b11, 4)
                        composer6.n0(onClick11)
                    }
                    AppButton(null, variant11, null, stringValue, onDoubleTap, null, false, s13, onClick11 as () -> Unit, composer6, 24576, 101)
                    composer6.q(false)
                }
            }
            else -> {
                val selectionScope7 = p1 as c_2
                val index7 = (p2 as Number).toInt()
                val composer7 = p3 as s_2
                val changed7 = (p4 as Number).toInt()
                var dirty7 = if ((changed7 and 6) == 0) (if (composer7.f(selectionScope7)) 4 else 2) or changed7 else changed7
                if ((changed7 and 0x30) == 0) dirty7 = dirty7 or (if (composer7.d(index7)) 32 else 16)
                if ((dirty7 and 0x93) == 146 && composer7.F()) {
                    composer7.W()
                } else {
                    val faqInnerItem = items[index7] as FaqInnerItem
                    composer7.c0(-410733840)
                    val question = faqInnerItem.question
                    val answer = faqInnerItem.answer
                    val question2 = faqInnerItem.question
                    val b13: x2_2<*> = selection
                    val value = b13.value as FaqInnerItem?
                    val zAreEqual = question2 == value?.question
                    val changedItem13 = composer7.f(faqInnerItem)
                    var onClick13 = composer7.Q()
                    if (changedItem13 || onClick13 === m_2.a) {
                        // ClickAction receives 10 together with the tapped FaqInnerItem and the
                        // selection. As in the other branches, it is rebuilt whenever composer.f
                        // returns true for the item.
                        onClick13 = ClickAction(10, faqInnerItem, b13)
                        composer7.n0(onClick13)
                    }
                    StoreUiUtils.showQuantityToggle(question, answer, "helpAndSupportContent_", zAreEqual, onClick13 as () -> Unit, composer7, 384)
                    composer7.q(false)
                }
            }
        }
        return Unit
    }
}
