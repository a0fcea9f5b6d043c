/*
 * Composable body written as a Function2 of Composer and change flags. It emits a full-size column
 * and picks one of three filter views from the currently selected aggregation. A selection whose
 * filterId is "max_price" shows the price range filter, no selection shows the bottom-sheet list
 * of all filters, and any other selection shows that aggregation's detail screen. The callbacks
 * passed to each view are cached in the composition and rebuilt only when the inputs they capture
 * change, so recomposition reuses the same instances.
 */
package product.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.cache
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.dispatch3.ConstraintFlow
import app.filter2.FilterBottomSheetContent
import app.filter2.FilterDetailScreen
import app.filter2.PriceRangeFilter
import app.theme.ScreenBackground
import app.ui.home.Navigator
import app.screens.ErrorHandler
import app.ui.screens2.FilterStateSetter
import com.selvovo.android.core.client.models.Aggregation
import com.selvovo.android.core.client.models.PriceRange
import com.selvovo.android.core.client.models.Value

// ============================================================================
// AGGREGATION FILTER SCREEN
// ============================================================================

class AggregationFilterScreen(
    val aggregation: Aggregation, val defaultAggregation: Aggregation?, val priceRange: PriceRange?, val categories: List<Value?>, val scrollState: Navigator, val onAggregationChange: (PriceRange?) -> Unit, val onRangeChange: (List<Value?>) -> Unit, val rangeOptions: List<Value?>, val priceOptions: List<Value?>, val enabled: Boolean, val onEnabledChange: (Boolean) -> Unit, val onDismiss: () -> Unit, val aggregationState: MutableState<Aggregation?>, val valuesState: MutableState<List<Value>?>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 the caller reports no changed input, so
        // shouldExecute may allow skipping, and the else branch then calls skipToGroupEnd.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Full-size column on the screen background holding the active filter content
            val modifier = Modifier.fillMaxSize().background(ScreenBackground, RectangleShape)
            // Top arrangement with Start alignment stacks the children from the top-left of the
            // column.
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            // Node emission follows the inline layout pattern: create a node when inserting,
            // otherwise reuse the existing one, then apply measure policy, composition locals, key
            // hash and modifier before any child is emitted.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is stored in a remembered slot so it is reapplied only on first
            // insertion or when it differs from the stored value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

            // The safe call gives a null filterId when nothing is selected, so that case reaches
            // the else branch and then its null case.
            when (aggregationState.value?.filterId) {
                "max_price" -> {
                    // Each branch opens a replace group with its own key so the composer can tell
                    // the three layouts apart and discard the old group's slots when the branch
                    // changes.
                    composer.startReplaceGroup(1984387254)
                    // changedInstance compares by identity, so a new categories list with equal
                    // contents still rebuilds the action.
                    val resetAndSet = composer.cache(composer.changedInstance(categories)) {
                        ValueResetAction(categories, valuesState, aggregationState, 0)
                    }
                    PriceRangeFilter(aggregation, defaultAggregation, priceRange, resetAndSet, scrollState, onAggregationChange, composer, 0)
                    composer.endReplaceGroup()
                }

                else -> {
                    when (val selectedAggregation = aggregationState.value) {
                        null -> {
                            composer.startReplaceGroup(1986030812)
                            // The non-short-circuit or evaluates every changed call, which the
                            // composer needs because each call reads and advances its own slot.
                            val invalid = composer.changedInstance(categories) or composer.changedInstance(rangeOptions) or composer.changed(priceRange) or
                                composer.changed(enabled) or composer.changed(onRangeChange) or composer.changed(onAggregationChange) or
                                composer.changed(onEnabledChange) or composer.changed(onDismiss)
                            val onResetAndSetAggregation = composer.cache(invalid) {
                                FilterResetAction(categories, rangeOptions, priceRange, enabled, onRangeChange, onAggregationChange, onEnabledChange, onDismiss)
                            }
                            // cache(false) builds the handler on first composition and never
                            // rebuilds it, even if a different state object is later passed in.
                            val onValueChange = composer.cache(false) { ErrorHandler(aggregationState, 11) }
                            // Rebuilt only when onDismiss changes, since that is the only input it
                            // captures.
                            val onApply = composer.cache(composer.changed(onDismiss)) { ConstraintFlow(16, onDismiss) }
                            FilterBottomSheetContent(
                                priceOptions, scrollState, categories, rangeOptions, enabled, priceRange, onEnabledChange, onResetAndSetAggregation, onValueChange, onApply, composer, 100663296)
                            composer.endReplaceGroup()
                        }

                        else -> {
                            composer.startReplaceGroup(1985034131)
                            // Reading valuesState.value during composition subscribes this scope
                            // to it, so a change to the selected values triggers recomposition.
                            val selectedValues = valuesState.value
                            val onValueChange = composer.cache(false) { FilterStateSetter(aggregationState, 14) }
                            val onSelect = composer.cache(false) { ErrorHandler(valuesState, 10) }
                            val onSeeAll = composer.cache(composer.changedInstance(categories)) {
                                ValueResetAction(categories, valuesState, aggregationState, 1)
                            }
                            // Label, id and values come from the selected aggregation held in
                            // state, not from the aggregation constructor property.
                            FilterDetailScreen(
                                selectedAggregation.label, selectedAggregation.filterId, selectedAggregation.values, onRangeChange, rangeOptions, scrollState, categories, onValueChange, selectedValues, onSelect, onSeeAll, composer, 817889280)
                            composer.endReplaceGroup()
                        }
                    }
                }
            }
            // Closes the column node opened by startReusableNode; every branch above ends its own
            // replace group first, so groups stay balanced.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
