/*
 * Holds a suspend effect body that writes derived values into Compose states; it does not use the
 * scope argument.
 */
package app.filter2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.defaults.ExternalLinks

// Effect body: copies the price bounds into the two fields (value == 0) or filters a list by a query.
@Suppress("UNCHECKED_CAST")
internal class PriceBoundsCoroutine(
    val source: MutableState<Any?>,
    val first: MutableState<Any?>,
    val second: MutableState<Any?>,
    val value: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (value) {
            0 -> {
                // toLong truncates the float, and integer division by 100 then drops the
                // remainder, so 1999.0..50050.0 gives 19 and 500.
                first.value = (source.value as ClosedFloatingPointRange<Float>).start.toLong() / 100
                second.value = (source.value as ClosedFloatingPointRange<Float>).endInclusive.toLong() / 100
            }

            else -> {
                // A null list leaves second unchanged. The query in first is uppercased with the
                // Turkish locale before each item is tested.
                val items = source.value as List<String>?
                if (items != null) {
                    second.value = items.filter {
                        yr.k.V(it, (first.value as String).uppercase(ExternalLinks.turkishLocale))
                    }
                }
            }
        }
    }
}
