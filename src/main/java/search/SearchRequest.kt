/*
 * Builds one search call for a SearchViewModel and hands it to ApiClients, choosing callback codes
 * and the CloudRequestHandler constructor by variant. run resumes as soon as execute returns, so
 * outcomes reach the view model later through the two Callback2 objects.
 */
package search

import app.selraren.ApiRequest
import com.selvovo.android.core.client.models.SearchBody
import app.giftcard.errors.ErrorCallback
import network.ApiClients
import app.retry.CloudRequestHandler
import app.retry.CmsSearchRequests
import app.auth3.MainScreen
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SearchRequest(
	val body: SearchBody,
	val forceRefresh: Boolean,
	val viewModel: SearchViewModel,
	val variant: Int
) {

	suspend fun run() {
		val callbacks = CmsSearchRequests
		// Variant 0 pairs success code 5 with error code 6; any other variant uses 7 and 8.
		val onSuccess = Callback2(viewModel, if (variant == 0) 5 else 7)
		val onError = Callback2(viewModel, if (variant == 0) 6 else 8)

		// The continuation resumes once the request is dispatched; results arrive through the callbacks
		suspendCoroutine<Unit> {
			// The loading indicator is shown only for forced refreshes.
			if (forceRefresh) {
				MainScreen.showLoading()
			}

			ApiClients.get().execute(
				ApiRequest("Search", "default"),
				if (variant == 0) {
					CloudRequestHandler(body, forceRefresh, onSuccess, callbacks, onError, 0.toByte())
				} else {
					CloudRequestHandler(body, forceRefresh, onSuccess, callbacks, onError)
				},
				ErrorCallback(callbacks, onError, forceRefresh, 0)
			)
			it.resume(Unit)
		}
	}

}
