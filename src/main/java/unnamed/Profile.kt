/*
 * Holds one user's name, contact details, card, CRM id and SMS and email consent flags, and @Keep
 * keeps it through code shrinking.
 */
package unnamed

import androidx.annotation.Keep
import com.selvovo.android.core.client.models.GratisCard

@Keep
data class Profile(
    val userId: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val email: String,
    val registrationChannel: String,
    val gratisCard: GratisCard,
    val crmId: String,
    val receiveSms: Boolean,
    val receiveEmail: Boolean
)
