/*
 * Runs a remote call on the IO dispatcher and retries with a growing wait while the server answers
 * status 570. The result goes to onSuccess or onError on the main dispatcher. Each attempt checks
 * the token before it runs the call action.
 */
package com.app.gratis.ui.gratisCard

import com.app.gratis.service.retterResponse.RetterProfileResponse
import com.selradex.rio.RioLogger
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.RioServiceParam
import com.selradex.rio.service.cloud.SelraRenServiceImp
import com.selradex.rio.util.RioActions
import com.selradex.rio.util.TokenManager
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

internal fun CoroutineScope.startCall(callOptions: RioCallMethodOptions, selraRenObject: SelraRenObject, onError: (t: Throwable?) -> Unit, onSuccess: (response: Response<*>, type: Type) -> Unit) {
	launch(Dispatchers.IO) {
		// The first wait is already scaled by rate: delay 1000 and rate 2 give 2000 ms, then 4000,
		// then 8000.
		var delay: Long = (callOptions.retry!!.delay * callOptions.retry!!.rate).toLong()
		val maxRetryCount = callOptions.retry!!.count

		// The range is inclusive, so count 3 allows four attempts, and only a 570 before the last
		// attempt reaches the next iteration.
		for (currTryCount in 0..maxRetryCount) {
			RioLogger.log("SelraRenObject.call current try count: $currTryCount")

			// Token and call failures are captured here and reported through the else branch
			// below.
			val result = runCatching {
				TokenManager.checkToken()

				SelraRenServiceImp.exec(
					action = RioActions.CALL,
					param = RioServiceParam(requestOptions = selraRenObject.options, callOptions = callOptions)
				) as Response<*>
			}

			if (result.isSuccess) {
				try {
					val response = result.getOrNull()
					if (response == null) {
						withContext(Dispatchers.Main) {
							onError(NullPointerException())
						}
						return@launch
					}

					if (response.isSuccessful) {
						// Without a type in the options, the success callback receives
						// RetterProfileResponse.
						val returnType = callOptions.type ?: RetterProfileResponse::class.java

						withContext(Dispatchers.Main) {
							onSuccess(
								response,
								returnType
							)
						}
						return@launch
					} else {
						when (response.code()) {
							570 -> {
								// On the last attempt a 570 becomes an error instead of another
								// wait.
								if (currTryCount == callOptions.retry!!.count) {
									//Reached max retry count
									RioLogger.log("SelraRenObject.call reached max retry count = $currTryCount and return exception")
									withContext(Dispatchers.Main) {
										onError(
											Exception(
												response.toString()
											)
										)
									}
									return@launch
								} else {
									RioLogger.log("SelraRenObject.call delay($delay millisecond) for attempt new request")
									// After the wait, the delay grows by rate for the next
									// attempt.
									delay(delay)

									//upgrade values
									delay =
										(delay.toDouble() * callOptions.retry!!.rate).toLong()
								}
							}
							else -> {
								// Any other unsuccessful status fails at once without a retry.
								withContext(Dispatchers.Main) {
									onError(
										Exception(
											response.toString()
										)
									)
								}
								return@launch
							}
						}
					}
				} catch (e: Exception) {
					// Exceptions thrown inside the callbacks also land here.
					RioLogger.log("SelraRenObject.call exception: ${e.message}")
					withContext(Dispatchers.Main) {
						onError(e)
					}
					return@launch
				}
			} else {
				val e = result.exceptionOrNull()
				RioLogger.log("SelraRenObject.call exception: ${e?.message}")
				withContext(Dispatchers.Main) {
					onError(e)
				}
				return@launch
			}
		}
	}
}
