package app.retry

import api.CallType
import api.CloudSession
import cloud.CloudObject
import com.selvovo.android.core.client.models.Campaigns
import handlers.ContractHandler
import app.net.retrofit.HttpResult
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logger.AppLog
import logging.LogFormat
import network.CloudCaller
import okhttp3.ResponseBody
import request.CallRequest
import unnamed.SalesContract

/**
 * Holds one cloud call and retries it on status 570; the callback and result handler are cast to
 * the types each loop expects, so a mismatched type fails with ClassCastException.
 */
class CloudCallRetry(
    val kind: Int,
    val request: CallRequest,
    val cloudObject: CloudObject,
    val callback: Function<*>,
    val resultHandler: Function<*>,
) : Function2<Any?, Any?, Any?> {

    /**
     * At most four calls are made: the first plus three retries, waiting 75, 112 and 168 ms, about
     * 355 ms in all.
     */
    private suspend fun retryCampaigns() {
        val responseHandler = callback as CampaignHandler
        // The retry settings are fixed values; only their presence is checked.
        checkNotNull(request.retryConfig)
        checkNotNull(request.retryConfig)
        checkNotNull(request.retryConfig)
        // 50 × 1.5 gives the first wait of 75 ms; each later wait is 1.5 times the last,
        // truncated.
        var delayTime = (50L * 1.5).toLong()
        var times = 3
        var retryCount = 0
        while (true) {
            LogFormat.logNumber("SelraRenObject.call current try count: ", retryCount, "message")
            // A failure to prepare the session or make the call ends the loop at once with error
            // code 9 and is not retried.
            val service = runCatching {
                CloudSession.ensureReady()
                CloudCaller.call(CallType.CALL, CallRequest(cloudObject.endpoint, request)) as HttpResult?
            }
            if (service.isFailure) {
                val throwable = service.exceptionOrNull()
                LogFormat.logText("SelraRenObject.call exception: ", throwable?.message, "message")
                withContext(Dispatchers.Main, ErrorLambda(responseHandler, throwable, null, 9))
                return
            }
            try {
                val response = service.getOrNull()
                // A null result is reported as its own case (code 4), not as an error.
                if (response == null) {
                    withContext(Dispatchers.Main, EmptyResponseLambda(responseHandler, null, 4))
                    return
                }
                val raw = response.raw
                if (raw.isSuccessful) {
                    // With no response type on the request, the body is parsed as Campaigns.
                    val result = (request.responseType as Type?) ?: Campaigns::class.java
                    // The body is read before the switch to Main, so only the parse callback runs
                    // on the main thread.
                    val bodyText = response.body as ResponseBody?
                    val body = bodyText?.string()
                    withContext(
                        Dispatchers.Main,
                        ParseLambda(resultHandler as ResultParser, response, result, body, null, 10)
                    )
                    return
                }
                // Any unsuccessful status other than 570 goes to the handler once, with code 1.
                if (raw.code != 570) {
                    withContext(Dispatchers.Main, ResponseLambda(responseHandler, response, null, 1))
                    return
                }
                // Status 570 is retried after a growing delay.
                checkNotNull(request.retryConfig)
                // Once three retries are used, the last 570 response goes to the handler with code
                // 0.
                if (retryCount == 3) {
                    AppLog.write("SelraRenObject.call reached max retry count = $retryCount and return exception")
                    withContext(Dispatchers.Main, ResponseLambda(responseHandler, response, null, 0))
                    return
                }
                AppLog.write("SelraRenObject.call delay($delayTime millisecond) for attempt new request")
                delay(delayTime)
                checkNotNull(request.retryConfig)
                delayTime = (delayTime * 1.5).toLong()
                if (retryCount == times) {
                    return
                }
                ++retryCount
            } catch (e: Exception) {
                // Errors after the call returns, such as reading the body, are reported with code
                // 8 and end the loop.
                LogFormat.logText("SelraRenObject.call exception: ", e.message, "message")
                withContext(Dispatchers.Main, ErrorLambda(responseHandler, e, null, 8))
                return
            }
        }
    }

    /**
     * Same loop as retryCampaigns, but with ContractHandler and SalesContract as the default type;
     * only the callback codes differ.
     */
    private suspend fun retrySalesContract() {
        val responseHandler = callback as ContractHandler
        // The retry settings are fixed values; only their presence is checked.
        checkNotNull(request.retryConfig)
        checkNotNull(request.retryConfig)
        checkNotNull(request.retryConfig)
        var delayTime = (50L * 1.5).toLong()
        var times = 3
        var retryCount = 0
        while (true) {
            LogFormat.logNumber("SelraRenObject.call current try count: ", retryCount, "message")
            val service = runCatching {
                CloudSession.ensureReady()
                CloudCaller.call(CallType.CALL, CallRequest(cloudObject.endpoint, request)) as HttpResult?
            }
            if (service.isFailure) {
                val throwable = service.exceptionOrNull()
                LogFormat.logText("SelraRenObject.call exception: ", throwable?.message, "message")
                withContext(Dispatchers.Main, HandlerErrorLambda(responseHandler, throwable, null, 15))
                return
            }
            try {
                val response = service.getOrNull()
                if (response == null) {
                    withContext(Dispatchers.Main, MissingResponseLambda(7, null, responseHandler))
                    return
                }
                val raw = response.raw
                if (raw.isSuccessful) {
                    val result = (request.responseType as Type?) ?: SalesContract::class.java
                    val bodyText = response.body as ResponseBody?
                    val body = bodyText?.string()
                    withContext(
                        Dispatchers.Main,
                        ParseResponseLambda(resultHandler as ResultParser, response, result, body, null, 13)
                    )
                    return
                }
                if (raw.code != 570) {
                    withContext(Dispatchers.Main, HandlerResponseLambda(responseHandler, response, null, 1))
                    return
                }
                // Status 570 is retried after a growing delay.
                checkNotNull(request.retryConfig)
                if (retryCount == 3) {
                    AppLog.write("SelraRenObject.call reached max retry count = $retryCount and return exception")
                    withContext(Dispatchers.Main, HandlerResponseLambda(responseHandler, response, null, 0))
                    return
                }
                AppLog.write("SelraRenObject.call delay($delayTime millisecond) for attempt new request")
                delay(delayTime)
                checkNotNull(request.retryConfig)
                delayTime = (delayTime * 1.5).toLong()
                if (retryCount == times) {
                    return
                }
                ++retryCount
            } catch (e: Exception) {
                LogFormat.logText("SelraRenObject.call exception: ", e.message, "message")
                withContext(Dispatchers.Main, HandlerErrorLambda(responseHandler, e, null, 14))
                return
            }
        }
    }
}
