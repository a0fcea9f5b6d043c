/*
 * Builds one GET request when invoked with a CloudObject and hands it off inside a SyncCoroutine.
 * Mode 0 requests getClarificationText; every other mode requests getGratisBrands. Before the
 * request is bundled, the success and failure callbacks are wrapped in ResultTransform objects.
 * The service is wrapped with the failure callback. Each branch then returns Unit.
 */
package app.retry

import app.cart.checkout.SyncCoroutine
import app.multi2.AppConfig
import app.request.CallRequest
import app.rio.HttpMethod
import app.selraren.CloudObject
import app.transform.ResultTransform

/**
 * successHandler and failureHandler are only stored here and wrapped again on each call, and
 * service reaches only the failure transform.
 */
class CloudFetchAction(
	val successHandler: (Any?) -> Any?,
	val service: CloudService,
	val failureHandler: (Any?) -> Any?,
	val mode: Int
) : (Any?) -> Any {

	init {
		when (mode) {
			1 -> {
				val method = HttpMethod.GET
			}
			else -> {
				val method = HttpMethod.GET
			}
		}
	}

	override fun invoke(p1: Any?): Any {
		when (mode) {
			0 -> {
				// p1 must be a CloudObject; anything else throws ClassCastException before any
				// request is built.
				val cloudObj = p1 as CloudObject
				val onSuccess = successHandler
				val successTransform = ResultTransform(25, onSuccess)
				val onFailure = failureHandler
				val cloudService = service
				val failureTransform = ResultTransform(cloudService, onFailure, 26)
				val callRequest = CallRequest("getClarificationText", HttpMethod.GET, null, sp = emptyMap())
				// Cache settings are read from AppConfig on every invocation, before the request
				// goes into the coroutine.
				callRequest.cacheSettings = AppConfig.cacheSettings
				// The failure transform comes before the success transform in this argument list,
				// which is the reverse of the order they were built in.
				val syncCoroutine = SyncCoroutine(callRequest, cloudObj, failureTransform, successTransform, null, 12)
				bs.f0_2.z(bs.d1_2.a, null, null, syncCoroutine, 3)
				return Unit
			}
			else -> {
				val cloudObj = p1 as CloudObject
				val onSuccess = successHandler
				val successTransform = ResultTransform(27, onSuccess)
				val onFailure = failureHandler
				val cloudService = service
				val failureTransform = ResultTransform(cloudService, onFailure, 28)
				val callRequest = CallRequest("getGratisBrands", HttpMethod.GET, null, sp = emptyMap())
				callRequest.cacheSettings = AppConfig.cacheSettings
				val syncCoroutine = SyncCoroutine(callRequest, cloudObj, failureTransform, successTransform, null, 16)
				bs.f0_2.z(bs.d1_2.a, null, null, syncCoroutine, 3)
				return Unit
			}
		}
	}
}
