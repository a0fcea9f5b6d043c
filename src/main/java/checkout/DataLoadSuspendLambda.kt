/*
 * Each invocation issues exactly one repository request chosen by kind: addresses, cities or
 * stores. Each request pairs a StateUpdateHandler, which writes the result into the view model,
 * with an error handler built from the context.
 */
package checkout

import android.content.Context
import variant.vm.ResultErrorHandler
import app.repositories.AddressRepository
import app.repositories.CityRepository
import app.repositories.StoreRepository
import app.cloud.work.ResultDispatcher

// Loads checkout data; [kind] selects the request.
class DataLoadSuspendLambda(
    private val viewModel: CheckoutViewModel,
    private val context: Context,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            0 -> {
                // Handler kind 7 stores the addresses and may select the last purchased store, so
                // its outcome depends on whether viewModel.stores is already filled when the
                // result arrives.
                AddressRepository.getAddresses(StateUpdateHandler(viewModel, 7), ResultDispatcher(context, 2))
            }
            1 -> {
                // Passes null as the first argument; results go through handler kind 6, which
                // fills cityOptions.
                CityRepository.getCities(null, StateUpdateHandler(viewModel, 6), ResultErrorHandler(context, 9))
            }
            2 -> {
                StoreRepository.getStores(StateUpdateHandler(viewModel, 2), ResultErrorHandler(context, 10))
            }
            else -> {
                // Same store request as kind 2, with only the error handler number changed from 10
                // to 13, so kind 3 and any other unmatched kind land here.
                StoreRepository.getStores(StateUpdateHandler(viewModel, 2), ResultErrorHandler(context, 13))
            }
        }
    }
}
