/*
 * Invokable action that copies valueSource's current value into one of two view-model fields,
 * chosen by kind, then reloads.
 */
package app.filter

import nav.Navigator
import sort.SortOption
import app.ui.state.StoreViewModel

// Applies the chosen filters (kind 0) or sort option, then reloads.
class FilterSortAction(
    val state: StoreViewModel,
    val reloader: Navigator,
    val valueSource: d2.e1_2<*>,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val value = valueSource.value as List<*>
                state.mutableStores.value = value
                reloader.reload()
            }
            else -> {
                // Every kind other than 0 lands here, so valueSource must then hold a SortOption
                // or the cast throws.
                val value = valueSource.value as SortOption
                state.mutableSort.value = value
                reloader.reload()
            }
        }
    }
}
