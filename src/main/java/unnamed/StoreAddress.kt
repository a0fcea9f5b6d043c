/*
 * Describes one store with its id, name, address parts, phone, working hours, three boolean flags
 * and coordinates, as one immutable record.
 */
package unnamed

import androidx.annotation.Keep
import com.selvovo.android.core.client.models.WorkingHour

@Keep
data class StoreAddress(
    val storeId: String,
    val name: String,
    val active: Boolean,
    val returnAccept: Boolean,
    val city: String,
    val district: String,
    val neighborhood: String,
    val street: String,
    val phoneNumber: String,
    val workingHours: List<WorkingHour>,
    val status: Boolean,
    val lat: String,
    val long: String,
    val addressText: String,
)
