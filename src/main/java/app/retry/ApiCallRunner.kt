/*
 * Starts one of three POST calls, chosen by kind: 0 is createCard, 1 is getAddresses and any other
 * value is sendVerificationEmail. Each branch casts its argument to CoroutineContext and builds a
 * CallRequest with no body or headers. It then copies AppConfig.cacheSettings onto the request and
 * passes it, with two ResultCallback wrappers, to f0_2.z. createCard goes through
 * SuspendTaskBranch, and the other two go through CloudCallTask.
 */
package app.retry

import ae.CallRequest
import app.multi2.AppConfig
import app.rio.HttpMethod
import app.selraren.CoroutineContext
import app.ui.home.d1_2
import app.ui.home.f0_2

class ApiCallRunner(
	val onSuccess: (Any?) -> Any?,
	val userAccountApi: UserAccountApi,
	val onFailure: (Any?) -> Any?,
	val kind: Int
) : (Any?) -> Any? {

	override fun invoke(cloudObj: Any?): Any? {
		when (kind) {

			// createCard
			0 -> {
				cloudObj as CoroutineContext
				val apiRequest = CallRequest(
					operationName = "createCard",
					method        = HttpMethod.POST,
					body          = null,
					headers       = emptyMap<String, String>()
				)
				// Codes 19, 24 and 28 are in ResultCallback's success set, so a non-null response
				// body reaches this.onSuccess. Codes 20, 25 and 29 are not in that set, so their
				// values go to ErrorHandler.handleError.
				val onSuccess = ResultCallback(19, this.onSuccess)
				val onFailure = ResultCallback(userAccountApi, this.onFailure, 20)
				apiRequest.cacheSettings = AppConfig.cacheSettings
				f0_2.z(
					d1_2.a, null, null,
					SuspendTaskBranch(apiRequest, cloudObj, onFailure, onSuccess, null, 29),
					3
				)
			}

			// getAddresses
			1 -> {
				cloudObj as CoroutineContext
				val apiRequest = CallRequest(
					operationName = "getAddresses",
					method        = HttpMethod.POST,
					body          = null,
					headers       = emptyMap<String, String>()
				)
				val onSuccess = ResultCallback(24, this.onSuccess)
				val onFailure = ResultCallback(userAccountApi, this.onFailure, 25)
				apiRequest.cacheSettings = AppConfig.cacheSettings
				f0_2.z(
					d1_2.a, null, null,
					CloudCallTask(apiRequest, cloudObj, onFailure, onSuccess, null, 4),
					3
				)
			}

			// sendVerificationEmail
			else -> {
				cloudObj as CoroutineContext
				val apiRequest = CallRequest(
					operationName = "sendVerificationEmail",
					method        = HttpMethod.POST,
					body          = null,
					headers       = emptyMap<String, String>()
				)
				val onSuccess = ResultCallback(28, this.onSuccess)
				val onFailure = ResultCallback(userAccountApi, this.onFailure, 29)
				apiRequest.cacheSettings = AppConfig.cacheSettings
				f0_2.z(
					d1_2.a, null, null,
					CloudCallTask(apiRequest, cloudObj, onFailure, onSuccess, null, 12),
					3
				)
			}
		}
		// Returns Unit on every path, so results arrive only through the callbacks.
		return Unit
	}

}
