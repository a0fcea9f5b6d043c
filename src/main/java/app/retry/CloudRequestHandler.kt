/*
 * Runs one of three cloud calls, fixed at construction: the overload chosen sets kind, and invoke
 * later turns the stored body, retry flag and callbacks into a request. getOrders is sent by POST
 * with a GetOrdersBody, while aggregate and search go by GET with the body as given. Each request
 * takes AppConfig.cacheSettings. Its error side is an ErrorCallback carrying errorHandler, onError
 * and retry, and its success side is a FlaggedResponseHandler carrying retry and onSuccess. All of
 * these are wrapped in SuspendTaskBranch and passed to f0_2.z.
 */
package app.retry

import ae.CallRequest
import app.giftcard.errors.ErrorCallback
import app.giftcard.errors.ErrorHandler
import app.multi2.AppConfig
import app.orders.OrderUpdateCallback
import app.rio.HttpMethod
import app.selraren.CoroutineContext
import app.ui4.ContextLambda
import app.ui.home.d1_2
import app.ui.home.f0_2
import search.SearchStateUpdater
import unnamed.GetOrdersBody

class CloudRequestHandler : (Any?) -> Any? {
	/**
	 * Held untyped because only kind 0 needs a GetOrdersBody, and invoke casts it back in that
	 * branch.
	 */
	val body: Any?
	val retry: Boolean
	val onSuccess: (Any?) -> Any?
	val errorHandler: ErrorHandler
	val onError: (Any?) -> Any?

	// getOrders
	constructor(
		body: GetOrdersBody?,
		retry: Boolean,
		onSuccess: OrderUpdateCallback,
		errorHandler: ErrorHandler,
		onError: ContextLambda
	) {
		this.kind = 0
		this.body = body
		this.retry = retry
		this.onSuccess = onSuccess
		this.errorHandler = errorHandler
		this.onError = onError
	}

	// aggregate
	constructor(
		body: Any?,
		retry: Boolean,
		onSuccess: SearchStateUpdater,
		errorHandler: ErrorHandler,
		onError: SearchStateUpdater
	) {
		this.kind = 1
		this.body = body
		this.retry = retry
		this.onSuccess = onSuccess
		this.errorHandler = errorHandler
		this.onError = onError
    }

	// search; the byte only tells this overload apart from the aggregate one
	constructor(
		body: Any?,
		retry: Boolean,
		onSuccess: SearchStateUpdater,
		errorHandler: ErrorHandler,
		onError: SearchStateUpdater,
		unused: Byte
	) {
		this.kind = 2
		this.body = body
		this.retry = retry
		this.onSuccess = onSuccess
		this.errorHandler = errorHandler
		this.onError = onError
	}

	/**
	 * Assigned only in the constructors: 0 for getOrders, 1 for aggregate and 2 for search. invoke
	 * treats any value other than 0 or 1 as search.
	 */
	val kind: Int

	override fun invoke(cloudObj: Any?): Any? {
		when (kind) {

			// The casts of body, onError and onSuccess here match the parameter types of the
			// getOrders constructor, which is the only one that sets kind 0.
			0 -> {
				// getOrders
				cloudObj as CoroutineContext
				f0_2.z(
					d1_2.a, null, null,
					SuspendTaskBranch(
						CallRequest(
							operationName = "getOrders",
							method = HttpMethod.POST,
							body = body as GetOrdersBody?,
							headers = emptyMap<String, String>()
						).apply {
							this.cacheSettings = AppConfig.cacheSettings
						},
						cloudObj,
						ErrorCallback(
							errorHandler, onError as ContextLambda,
							retry, 1
						),
						FlaggedResponseHandler(retry, onSuccess as OrderUpdateCallback, 0),
						null,
						6
					),
					3
				)
			}


			// The sub-codes differ per branch: ErrorCallback gets 1, 2 or 3 and
			// FlaggedResponseHandler gets 0, 1 or 2, for getOrders, aggregate and search in that
			// order.
			1 -> {
				// aggregate
				cloudObj as CoroutineContext
				f0_2.z(
					d1_2.a, null, null,
					SuspendTaskBranch(
						CallRequest(
							operationName = "aggregate",
							method = HttpMethod.GET,
							body = body,
							headers = emptyMap<String, String>()
						).apply {
							this.cacheSettings = AppConfig.cacheSettings
						},
						cloudObj,
						ErrorCallback(
							errorHandler,
							onError as SearchStateUpdater,
							retry, 2
						),
						FlaggedResponseHandler(retry, onSuccess as SearchStateUpdater, 1),
						null,
						17
					),
					3
				)
			}


			else -> {
				// search
				cloudObj as CoroutineContext
				f0_2.z(
					d1_2.a, null, null,
					SuspendTaskBranch(
						CallRequest(
							operationName = "search",
							method = HttpMethod.GET,
							body = body,
							headers = emptyMap<String, String>()
						).apply {
							this.cacheSettings = AppConfig.cacheSettings
						},
						cloudObj,
						ErrorCallback(
							errorHandler,
							onError as SearchStateUpdater,
							retry, 3
						),
						FlaggedResponseHandler(retry, onSuccess as SearchStateUpdater, 2),
						null,
						24
					),
					3
				)
			}
		}
		return Unit
	}
}
