/*
 * Each keystroke clears this field's error, passes both prices to updatePriceRangeState and stores
 * the parsed price.
 */
package app.filter2

import androidx.compose.runtime.MutableState

// Text change handler of the minimum (value == 0) or maximum price field.
internal class PriceInputHandler(
    val errorState: MutableState<Int?>,
    val otherPrice: MutableState<Long?>,
    val range: ClosedFloatingPointRange<Float>,
    val priceRangeState: MutableState<ClosedFloatingPointRange<Float>>,
    val priceState: MutableState<Long?>,
    val value: Int,
) : (String) -> Unit {
    override fun invoke(text: String) {
        when (value) {
            0 -> {
                errorState.value = null
                // The typed price goes in as the lower value and the other field's price as the
                // upper one; the max branch swaps them.
                updatePriceRangeState(range, priceRangeState, text.toLongOrNull(), otherPrice.value)
                // toLongOrNull gives null for empty, non-numeric or too large text, so the field
                // then holds null.
                priceState.value = text.toLongOrNull()
            }

            else -> {
                errorState.value = null
                updatePriceRangeState(range, priceRangeState, otherPrice.value, text.toLongOrNull())
                priceState.value = text.toLongOrNull()
            }
        }
    }
}
