/*
 * Starts one of two product loads for a VariantViewModel and hands results to ProductDataCallback.
 * Kind 0 requests the product resource through the shared client and, on success, fills stockData.
 * Any other kind builds a manager call for related sales items and fills imageData. Both paths use
 * ErrorHandler(7) for failures and resume the suspended caller without waiting for a response.
 */
package variant.vm

import app.selraren.ApiRequest
import api.CachedRequest
import app.giftcard.errors.ErrorCallback
import callbacks.ResponseCallback
import app.giftcard.errors.ErrorHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.CallRequest
import app.retry.ProductFetcher
import app.retry.ResponseHandler
import repository.ResultCallback
import app.retry.SuspendTaskBranch
import requests.RequestKind
import rio.RioProvider
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class ProductFetchCoroutine(
    private val productId: String,
    private val owner: VariantViewModel,
    private val kind: Int,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val productFetcher = ProductFetcher
                val onSuccess = ProductDataCallback(owner, 1)
                val onError = ErrorHandler(7)
                val resultCallback = ResultCallback(onSuccess, 1)

                // The continuation is resumed once the request has been issued.
                suspendCoroutine<Unit> {
                    // onError is handed to both ResponseCallback and ErrorCallback, so either
                    // failure route reports through the same handler.
                    RioProvider.client().request(
                        ApiRequest("Product", productId),
                        ResponseCallback(resultCallback, productFetcher, onError),
                        ErrorCallback(productFetcher, onError, false, 0)
                    )
                    it.resume(Unit)
                }
            }

            else -> {
                val onSuccess = ProductDataCallback(owner, 2)
                val onError = ErrorHandler(7)

                // The continuation is resumed once the fetch has been launched.
                suspendCoroutine<Unit> {
                    RioProvider.client()
                    val params = mapOf("productId" to productId)
                    val request = ApiRequest(
                        "ProductAnalyticsManager",
                        operation = "getRelatedSalesItems",
                        params = params
                    )
                    val validator = ResponseHandler(onSuccess, 8)
                    val cachedRequest = CachedRequest(request, null)

                    // The request's path, method, body, headers and query are copied into a
                    // CallRequest so its kind can be set to MANAGER before execution.
                    val callRequest = CallRequest(
                        request.path,
                        request.httpMethod,
                        request.body,
                        request.headers,
                        request.query
                    )
                    callRequest.kind = RequestKind.MANAGER
                    val executor = SuspendTaskBranch(
                        callRequest,
                        cachedRequest,
                        onError,
                        validator,
                        14
                    )

                    // A GlobalScope launch is not cancelled when the calling coroutine or the view
                    // model's scope is cancelled.
                    GlobalScope.launch { executor.run() }
                    it.resume(Unit)
                }
            }
        }
    }
}
