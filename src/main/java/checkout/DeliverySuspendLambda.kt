/*
 * Runs one delivery-related view model call inside a coroutine, reading its input from a
 * MutableState of unknown type whose expected content depends on kind.
 */
package checkout

import android.content.Context
import androidx.compose.runtime.MutableState
import variant.vm.ResultErrorHandler
import app.cloud.work.ResultDispatcher
import kotlinx.coroutines.CoroutineScope
import unnamed.DeliveryType

// kind 0 reads a DeliveryType from [state], any other kind a location string.
class DeliverySuspendLambda(
    private val viewModel: CheckoutViewModel,
    private val state: MutableState<*>,
    private val context: Context,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p0: CoroutineScope) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if the state holds anything other than a
                // DeliveryType; for ONLINE no request is made.
                if (state.value as DeliveryType == DeliveryType.STORE) {
                    val checkNotNull = ResultDispatcher(context, 3)
                    viewModel.fetchCartSummary(null, checkNotNull)
                }
            }
            else -> {
                // Casts to a non-null String, so a null value or any other type throws here.
                val value = state.value as String
                val checkNotNull = ResultErrorHandler(context, 5)

                // The second argument of updateLocation is passed as null.
                viewModel.updateLocation(value, null, checkNotNull)
            }
        }
    }
}
