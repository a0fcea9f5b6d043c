package unnamed

import androidx.annotation.Keep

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
