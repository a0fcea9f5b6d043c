package app.retry

import app.call.CallRequest
import app.client.CloudClient
import app.cloud.api.SelraRenManager
import app.log.messageVerbose
import app.rio.CallKind
import app.rio.DelayJob
import com.selvovo.android.core.client.models.Addresses
import com.selvovo.android.core.client.models.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.lang.reflect.Type

private const val INITIAL_DELAY_IN_MILLI_SECOND = 50L
private const val MULTIPLIER = 1.5
private const val MAX_RETRY_COUNT = 3
private const val HTTP_RETRY = 570

// Calls the cloud API and retries while it answers HTTP 570, waiting longer before each new attempt.
class CloudCallRetry(
    private val request: CallRequest,
    private val client: CloudClient,
    private val owner: ResponseHandler,
    private val responseHandler: ResponseHandler
) {

    private val messageLogger = "SelraRenObject.call"

    suspend fun executeUser() = execute(User::class.java)

    suspend fun executeAddresses() = execute(Addresses::class.java)

    private suspend fun execute(defaultType: Type) {
        // The retry policy has to be set before any attempt is made
        request.retryPolicy!!
        // Delays grow by MULTIPLIER before each retry: 75, 112 and 168 ms, since each product is
        // truncated by toLong().
        var delayInMills = (INITIAL_DELAY_IN_MILLI_SECOND * MULTIPLIER).toLong()

        // Runs four attempts in all (0..3), so at most three of them are retries.
        for (currentTryCount in 0..MAX_RETRY_COUNT) {
            messageVerbose("$messageLogger current try count: $currentTryCount")

            val result = runCatching {
                DelayJob.await()
                SelraRenManager.execute(CallKind.CALL, CallRequest(client.api, request))
            }

            // A thrown call is reported once and never retried; only HTTP 570 leads to another
            // attempt.
            if (result.isFailure) {
                val error = result.exceptionOrNull()
                messageVerbose("$messageLogger exception: ${error?.message}")
                withContext(Dispatchers.Main) { owner.onException(error) }
                return
            }

            try {
                val response = result.getOrNull() ?: run {
                    withContext(Dispatchers.Main) { owner.onExceptionOrNull() }
                    return
                }

                if (response.raw().isSuccessful) {

                    // A response type set on the request overrides the type given by executeUser
                    // or executeAddresses.
                    val executionType = request.responseType ?: defaultType

                    // The body is read into a string here, off the main thread, and only once,
                    // because OkHttp's string() consumes the body.
                    val responseText = (response.body() as ResponseBody?)?.string()

                    // Success goes to responseHandler, while every failure and exception goes to
                    // owner.
                    withContext(Dispatchers.Main) {
                        responseHandler.onSuccess(
                            ResponseResult(
                                response = response,
                                rawResponse = responseText,
                                type = executionType,
                            )
                        )
                    }
                    return
                }

                // Any unsuccessful code other than 570 ends the call at once, without a retry.
                if (response.raw().code != HTTP_RETRY) {
                    withContext(Dispatchers.Main) {
                        owner.onFailure(
                            ResponseResult(
                                response = response,
                                rawResponse = null,
                                type = null
                            )
                        )
                    }
                    return
                }

                request.retryPolicy!!
                // On the last attempt a 570 is reported the same way as any other failure.
                if (currentTryCount == MAX_RETRY_COUNT) {
                    messageVerbose(
                        message = "$messageLogger reached max retry count = $currentTryCount and return exception"
                    )
                    withContext(Dispatchers.Main) {
                        owner.onFailure(
                            ResponseResult(
                                response = response,
                                rawResponse = null,
                                type = null
                            )
                        )
                    }
                    return
                } else {
                    messageVerbose("$messageLogger delay($delayInMills millisecond) for attempt new request")
                    delay(delayInMills)
                    request.retryPolicy!!
                    delayInMills = (delayInMills * MULTIPLIER).toLong()
                }
            } catch (e: Exception) {
                messageVerbose("$messageLogger exception: ${e.message}")
                withContext(Dispatchers.Main) { owner.onException(e) }
                return
            }
        }
    }

}
