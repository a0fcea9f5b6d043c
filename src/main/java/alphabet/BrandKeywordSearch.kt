/*
 * Scrolls a lazy list to the first brand whose keyword starts with the given letter, ignoring
 * case, in one suspend call.
 */
package alphabet

import androidx.compose.foundation.lazy.LazyListState
import com.selvovo.android.core.client.models.Brand
import kotlinx.coroutines.CoroutineScope

class BrandKeywordSearch(
    private val brands: List<Brand>?,                    // list of brands
    private val letter: Char,                            // target letter
    private val listState: LazyListState                 // state of the list to scroll
) {
    suspend fun run(scope: CoroutineScope) {
        // A null list, empty keywords and no match all leave index null, so no scroll happens; for
        // example, 'b' finds "Bose" at 0.
        val index = brands
            ?.indexOfFirst { brand ->
                brand.keyword.takeIf { it.isNotEmpty() }
                    ?.firstOrNull()
                    ?.equals(letter, ignoreCase = true) == true
            }
            ?.takeIf { it >= 0 }  // replace -1 with null

        index?.let {
            listState.scrollToItem(it)
        }
    }
}
