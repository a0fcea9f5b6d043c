package app.retry

import app.call.RequestGate
import app.call.RequestKind
import app.callback.DeleteUserCallback
import app.cloud.CloudObject
import app.log.CloudLogger
import app.net.CloudExecutor
import app.request.CallParams
import com.selvovo.android.core.client.models.Addresses
import com.selvovo.android.core.client.models.DeleteUserResponse
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

class CloudCallRetry(
    val params: CallParams,
    val cloudObject: CloudObject,
    val callback: Any,
    val responseHandler: Any
) {

    suspend fun callDeleteUser() {
        // A callback of another type throws ClassCastException before any request is made.
        val deleteUserCallback = callback as DeleteUserCallback
        // A retry policy is required; the backoff starts at 50 ms * 1.5, grows by 1.5 and allows 3 tries.
        params.retryPolicy!!
        params.retryPolicy!!
        params.retryPolicy!!
        // Each retry waits 75, 112, then 168 ms, because the product is truncated by toLong, so at
        // most 355 ms of waiting in all.
        var delayMs = (50L * 1.5).toLong()
        val maxRetryCount = 3
        var tryCount = 0
        while (true) {
            CloudLogger.log("SelraRenObject.call current try count: $tryCount")
            // Failures while waiting on the gate or executing the request are not retried. They
            // skip the try block and are reported below with code 5.
            val result = runCatching {
                // Every attempt, retries included, waits on the gate again and builds fresh
                // CallParams.
                RequestGate.awaitReady()
                CloudExecutor.execute(RequestKind.CALL, CallParams(cloudObject.request, params))
            }
            if (result.isSuccess) {
                try {
                    val response: Response<ResponseBody>? = result.getOrNull()
                    // A null response is reported once and never retried.
                    if (response == null) {
                        withContext(Dispatchers.Main, NullResponseBlock(deleteUserCallback, null, 2))
                        return
                    }
                    val raw = response.raw()
                    if (raw.isSuccessful) {
                        // A responseType in params overrides the default DeleteUserResponse type.
                        val type: Type = params.responseType ?: DeleteUserResponse::class.java
                        // The body is read here, before switching to Main. A read failure, or a
                        // failed handler cast, lands in the catch with code 4.
                        val body = response.body()?.string()
                        withContext(
                            Dispatchers.Main,
                            SuccessResponseBlock(responseHandler as DeleteUserHandler, response, type, body, null, 8)
                        )
                        return
                    }
                    // Status 570 is retried with a growing delay.
                    if (raw.code == 570) {
                        params.retryPolicy!!
                        // Because this check comes before the delay, a 570 on the fourth request
                        // reports at once. That makes at most four requests: the first plus three
                        // retries.
                        if (tryCount == maxRetryCount) {
                            val message = "SelraRenObject.call reached max retry count = " + tryCount +
                                " and return exception"
                            CloudLogger.log(message)
                            withContext(Dispatchers.Main, ResponseErrorBlock(deleteUserCallback, response, null, 0))
                            return
                        }
                        val message = "SelraRenObject.call delay(" + delayMs +
                            " millisecond) for attempt new request"
                        CloudLogger.log(message)
                        delay(delayMs)
                        params.retryPolicy!!
                        // The delay grows only after the wait, so the first retry uses the
                        // starting 75 ms.
                        delayMs = (delayMs * 1.5).toLong()
                        if (tryCount != maxRetryCount) {
                            tryCount++
                            continue
                        }
                        return
                    }
                    // Any other non-success status is reported once, with no retry.
                    withContext(Dispatchers.Main, ResponseErrorBlock(deleteUserCallback, response, null, 1))
                    return
                } catch (e: Exception) {
                    CloudLogger.log("SelraRenObject.call exception: " + e.message)
                    withContext(Dispatchers.Main, ExceptionBlock(deleteUserCallback, e, null, 4))
                    return
                }
            }
            val exception = result.exceptionOrNull()
            CloudLogger.log("SelraRenObject.call exception: " + exception?.message)
            withContext(Dispatchers.Main, ExceptionBlock(deleteUserCallback, exception, null, 5))
            return
        }
    }

    suspend fun callAddresses() {
        val addressesCallback = callback as AddressesCallback
        // A retry policy is required; the backoff starts at 50 ms * 1.5, grows by 1.5 and allows 3 tries.
        params.retryPolicy!!
        params.retryPolicy!!
        params.retryPolicy!!
        // The schedule matches callDeleteUser: 75, 112 and 168 ms, with at most four requests.
        var delayMs = (50L * 1.5).toLong()
        val maxRetryCount = 3
        var tryCount = 0
        while (true) {
            CloudLogger.log("SelraRenObject.call current try count: $tryCount")
            val result = runCatching {
                RequestGate.awaitReady()
                CloudExecutor.execute(RequestKind.CALL, CallParams(cloudObject.request, params))
            }
            if (result.isSuccess) {
                try {
                    val response: Response<ResponseBody>? = result.getOrNull()
                    if (response == null) {
                        withContext(Dispatchers.Main, NullResponseBlock(addressesCallback, null, 3))
                        return
                    }
                    val raw = response.raw()
                    if (raw.isSuccessful) {
                        val type: Type = params.responseType ?: Addresses::class.java
                        // The body is read off Main. A read failure or a failed handler cast goes
                        // to the catch with code 6.
                        val body = response.body()?.string()
                        withContext(
                            Dispatchers.Main,
                            SuccessResponseBlock(responseHandler as AddressesCallback, response, type, body, null, 9)
                        )
                        return
                    }
                    // Status 570 is retried with a growing delay.
                    if (raw.code == 570) {
                        params.retryPolicy!!
                        // A 570 on the fourth request reports at once, without a further delay.
                        if (tryCount == maxRetryCount) {
                            val message = "SelraRenObject.call reached max retry count = " + tryCount +
                                " and return exception"
                            CloudLogger.log(message)
                            withContext(
                                Dispatchers.Main,
                                AddressesResponseErrorBlock(addressesCallback, response, null, 0)
                            )
                            return
                        }
                        val message = "SelraRenObject.call delay(" + delayMs +
                            " millisecond) for attempt new request"
                        CloudLogger.log(message)
                        delay(delayMs)
                        params.retryPolicy!!
                        delayMs = (delayMs * 1.5).toLong()
                        if (tryCount != maxRetryCount) {
                            tryCount++
                            continue
                        }
                        return
                    }
                    // Non-success statuses other than 570 are reported once, without retry.
                    withContext(Dispatchers.Main, AddressesResponseErrorBlock(addressesCallback, response, null, 1))
                    return
                } catch (e: Exception) {
                    CloudLogger.log("SelraRenObject.call exception: " + e.message)
                    withContext(Dispatchers.Main, ExceptionBlock(addressesCallback, e, null, 6))
                    return
                }
            }
            // A failure from the gate or the executor is reported with code 7 and is not retried.
            val exception = result.exceptionOrNull()
            CloudLogger.log("SelraRenObject.call exception: " + exception?.message)
            withContext(Dispatchers.Main, ExceptionBlock(addressesCallback, exception, null, 7))
            return
        }
    }
}
