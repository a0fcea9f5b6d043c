package unnamed

import androidx.annotation.Keep

/**
 * Sipariş iadesi için neden başlıklarını tutar.
 */
@Keep
data class ReasonCodes(val returnReasonCodes: List<ReasonCode>)
