/*
 * Runs one remote call with retries. Each attempt checks the token, executes the call through
 * SelraRenServiceImp, and inspects the returned Response. A successful response is parsed, wrapped
 * in a SelraRenSuccessResponse and passed to onSuccess. An exception, a null response, or a
 * failure code other than 570 goes to onError. Status 570 waits and tries again until the try
 * count reaches retry.count. Every callback runs on Dispatchers.Main, and a callback is followed
 * by return, so it ends all attempts.
 */
package com.app.gratis.ui.productDetail

import com.app.gratis.service.retterResponse.productDetail.RetterProductDetailResponse
import com.selradex.rio.RioLogger
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.cloud.RioServiceParam
import com.selradex.rio.service.cloud.SelraRenServiceImp
import com.selradex.rio.service.model.exception.NullBodyException
import com.selradex.rio.util.RioActions
import com.selradex.rio.util.TokenManager
import com.selradex.rio.util.parseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

suspend fun retryRioCall(
  callOptions: RioCallMethodOptions,
  cloudObject: SelraRenObject,
  onError: ((Throwable) -> Unit)? = null,
  onSuccess: ((Any?) -> Unit)? = null
) {
  // retry must be set, or this throws before any attempt. The first wait is delay times rate: a
  // delay of 1000 with a rate of 2 gives 2000 ms.
  val initialDelay = (callOptions.retry!!.delay * callOptions.retry!!.rate).toLong()
  var finalDelay = initialDelay
  val retryCount = callOptions.retry!!.count

  // A negative count runs no attempt and invokes neither callback.
  if (retryCount >= 0) {
    var currentTry = 0
    do {
      RioLogger.log("SelraRenObject.call current try count: $currentTry")

      // Exceptions from the token check or the call are captured here and reported below without
      // retrying.
      val result = runCatching {
        TokenManager.checkToken()

        return@runCatching SelraRenServiceImp.exec(
          RioActions.CALL,
          RioServiceParam(cloudObject.options, callOptions)
        ) as Response<ResponseBody>?
      }

      val exception = result.exceptionOrNull()

      if (exception != null) {
        RioLogger.log("SelraRenObject.call exception: ${exception.message}")

        withContext(Dispatchers.Main) { onError?.invoke(exception) }
        return
      } else {
        try {
          val response = result.getOrNull()

          if (response === null) {
            withContext(Dispatchers.Main) { onError?.invoke(NullBodyException("null body returned")) }
            return
          } else if (response!!.isSuccessful) {
            // When the options give no type, the body is parsed as RetterProductDetailResponse.
            val clazz = callOptions.type ?: RetterProductDetailResponse::class.java

            withContext(Dispatchers.Main) {
              onSuccess?.invoke(
                SelraRenSuccessResponse<Any?>(
                  response.headers(),
                  response.code(),
                  parseResponse(clazz, response.body()?.string())
                )
              )
            }
            return
          } else {
            // Only status 570 is retried; any other failure code is reported at once.
            if (response.code() == 570) {
              // reached max retry count
              if (currentTry == callOptions.retry!!.count) {
                // With a count of 2, attempts 0, 1 and 2 run, and a 570 on attempt 2 ends the loop
                // here.
                RioLogger.log("SelraRenObject.call reached max retry count = $currentTry and return exception")

                withContext(Dispatchers.Main) { onError?.invoke(HttpException(response)) }
                return
              }
              RioLogger.log("SelraRenObject.call delay($finalDelay millisecond) for attempt new request")

              delay(finalDelay)
              // Each wait is multiplied by rate, so with a rate of 2 the waits go 2000, 4000, then
              // 8000 ms.
              finalDelay = (finalDelay * callOptions.retry!!.rate).toLong()
            } else {
              withContext(Dispatchers.Main) { onError?.invoke(HttpException(response)) }
              return
            }
          }
        } catch (e: Exception) {
          // This also catches exceptions from reading or parsing the body, and exceptions rethrown
          // from the success callback, so they reach onError.
          RioLogger.log("SelraRenObject.call exception: ${e.message}")

          withContext(Dispatchers.Main) { onError?.invoke(e) }
          return
        }
      }
      // tries run from 0 up to and including the retry count
    } while (currentTry++ != retryCount)
  }
}
