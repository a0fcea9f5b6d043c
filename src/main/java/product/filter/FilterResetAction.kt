package product.filter

import com.selvovo.android.core.client.models.PriceRange
import com.selvovo.android.core.client.models.Value

// ============================================================================
// FILTER RESET
// ============================================================================

class FilterResetAction(val previousValues: List<Value?>, val currentValues: List<Value?>, val priceRange: PriceRange?, val enabled: Boolean, val onValuesChanged: (List<Value?>) -> Unit, val onPriceChanged: (PriceRange?) -> Unit, val onSeeAll: (Boolean) -> Unit, val selectedValues: () -> Unit) : Function0<Unit> {
    /**
     * A reset sets the values to currentValues, clears the price range and turns the flag off.
     */
    override fun invoke() {
        // Reset only when the values differ, a price range is set or the flag is on
        if (previousValues != currentValues || priceRange != null || enabled) {
            onValuesChanged.invoke(currentValues)
            onPriceChanged.invoke(null)
            onSeeAll.invoke(false)
        }
        // Runs whether or not a reset happened.
        selectedValues.invoke()
    }
}
