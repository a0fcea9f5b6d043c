/*
 * Checks run in stages, and each stage runs only when the stages before it found no error. The
 * callback fires only when every stage passes. Errors set here stay until something else resets
 * them, as PriceInputHandler does on each keystroke.
 */
package app.filter2

import androidx.compose.runtime.MutableState
import com.selvovo.android.R
import com.selvovo.android.core.client.models.PriceRange

// Validates the entered prices and reports the chosen range, or null when the slider is untouched.
internal class PriceRangeValidator(
    val bounds: ClosedFloatingPointRange<Float>,
    val initialStart: Float,
    val initialEnd: Float,
    val onPriceRangeSelected: (PriceRange?) -> Unit,
    val minPrice: MutableState<Long?>,
    val minPriceError: MutableState<Int?>,
    val maxPrice: MutableState<Long?>,
    val maxPriceError: MutableState<Int?>,
    val selectedRange: MutableState<ClosedFloatingPointRange<Float>>,
) : () -> Unit {
    override fun invoke() {
        val emptyError: Int = R.string.price_empty_error
        var hasError = false
        // Both empty checks run, so both fields can show an error at once.
        if (minPrice.value == null) {
            minPriceError.value = emptyError
            hasError = true
        }
        if (maxPrice.value == null) {
            maxPriceError.value = emptyError
            hasError = true
        }
        if (!hasError) {
            // The bounds and the reported PriceRange are 100 times the entered prices.
            if (minPrice.value!! < bounds.start.toLong() / 100) {
                minPriceError.value = R.string.min_price_value_error
                hasError = true
            }
            // With bounds 1000.0..50000.0 the allowed prices are 10 to 500, so a minimum of 5 or a
            // maximum of 600 fails.
            if (maxPrice.value!! > bounds.endInclusive.toLong() / 100) {
                maxPriceError.value = R.string.max_price_value_error
                hasError = true
            }
            if (!hasError) {
                if (minPrice.value!! > maxPrice.value!!) {
                    minPriceError.value = R.string.min_price_max_error
                    hasError = true
                }
                // This tests the same condition as the check above, so a minimum above the maximum
                // marks both fields.
                if (maxPrice.value!! < minPrice.value!!) {
                    maxPriceError.value = R.string.max_price_min_error
                    hasError = true
                }
                if (!hasError) {
                    // This is an exact float comparison with the starting slider position; an
                    // unmoved slider reports null.
                    if (selectedRange.value.start == initialStart && selectedRange.value.endInclusive == initialEnd) {
                        onPriceRangeSelected(null)
                    } else {
                        // Prices are scaled back up, so 15 and 200 become PriceRange(1500, 20000).
                        onPriceRangeSelected(
                            PriceRange(
                                minPrice.value!! * 100,
                                maxPrice.value!! * 100
                            )
                        )
                    }
                }
            }
        }
    }
}
