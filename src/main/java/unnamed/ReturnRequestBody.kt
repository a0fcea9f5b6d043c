/*
 * Wraps a list of ReturnItem entries as one body value.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class ReturnRequestBody(val items: List<ReturnItem>)
