/*
 * Holds an rmaNumber, a message and a cargoCompany, all strings.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class ReturnRequestResponse(
    val rmaNumber: String,
    val message: String,
    val cargoCompany: String
)
