package app.retry

import com.selvovo.android.core.client.models.Addresses
import com.selvovo.android.core.client.models.StoreList

import java.lang.reflect.Type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import app.cloud.api.SelraRenManager
import client.CloudClient
import app.rio.CallKind
import app.rio.DelayProvider
import qr.c_2
import request.CallRequest
import app.ui.screens3.AppScreens
import app.net.retrofit.p0_2

/**
 * Runs a cloud call and retries only on status 570. Every outcome goes to a callback on
 * Dispatchers.Main instead of being returned.
 */
class CloudCallRetry(
    val request: CallRequest,
    val client: CloudClient,
    val owner: c_2,
    val responseHandler: c_2
) {

    /**
     * The owner cast to ApiCallback sits outside any catch, so a wrong type throws straight to the
     * caller.
     */
    private suspend fun callStoreListWithRetry(): Any? {
        val ownerCallback = owner as ApiCallback
        // The retry settings require the request's retry policy
        request.retryPolicy!!
        var delayMillis = 50L  // initial delay in milliseconds
        val multiplier = 1.5  // factor by which the delay grows after each attempt
        // The delay grows once before the first call, so the waits are 75, 112 and 168 ms
        // (50×1.5=75, 75×1.5=112.5→112, 112×1.5=168).
        delayMillis = (delayMillis * multiplier).toLong()
        // This is checked only after a 570 reply, so at most four calls are made: the first call
        // plus three retries.
        val maxAttempts = 3  // maximum number of retries
        var attemptCount = 0  // number of attempts so far
        while (true) {
            AppScreens.d("SelraRenObject.call current try count: $attemptCount")

            // runCatching catches any Throwable from the wait or the call. Such failures are
            // reported with code 19 and never retried.
            val result = runCatching {
                DelayProvider.await()
                SelraRenManager.execute(
                    CallKind.CALL,
                    CallRequest(client.endpoint, request)
                ) as p0_2?
            }
            // Check if exception was returned
            if (result.isFailure) {
                val e = result.exceptionOrNull()
                AppScreens.d("SelraRenObject.call exception: ${e?.message}")
                withContext(Dispatchers.Main, ErrorHandlerFactory(ownerCallback, e, null, 19))
                break
            }
            try {
                val response = result.getOrNull()
                // A null response ends the loop with code 24 and is not retried.
                if (response == null) {
                    withContext(
                        Dispatchers.Main,
                        ErrorResponseFactory(
                            24, null,
                            ownerCallback
                        )
                    )
                    break
                }
                if (response.a.n0) {
                    val jsonParser = (request.responseType as Type?)
                        ?: StoreList::class.java
                    // The body is read here, before switching to Main, and can be read only once.
                    // An IOException from it falls into the catch below with code 18.
                    val body = response.b as ResponseBody?
                    val rawResponse = body?.string()
                    withContext(
                        Dispatchers.Main,
                        ResponseParser(
                            responseHandler as CloudApi,
                            response,
                            jsonParser,
                            rawResponse,
                            null, 0
                        )
                    )
                    break
                } else if (response.a.d != 570) {
                    // Any status other than 570 is not retried
                    withContext(
                        Dispatchers.Main,
                        ErrorCallbackJob(
                            ownerCallback,
                            response,
                            null, 1
                        )
                    )
                    break
                }
                // Throws here and below happen inside the try, so they are reported through the
                // catch with code 18, unlike the check before the loop.
                request.retryPolicy!!
                // Check if we've reached max attempts
                if (attemptCount == maxAttempts) { // We've exhausted our retries
                    AppScreens.d(
                        "SelraRenObject.call reached max retry count = " +
                                "$attemptCount and return exception"
                    )
                    withContext(
                        Dispatchers.Main,
                        ErrorCallbackJob(ownerCallback, response, null, 0)
                    )
                    break
                }
                // Wait before the next attempt
                AppScreens.d("SelraRenObject.call delay($delayMillis millisecond) for attempt new request")
                delay(delayMillis)

                request.retryPolicy!!
                delayMillis = (delayMillis * multiplier).toLong()  // grow the delay for the next attempt

                attemptCount++  // increase attempt count on next cycle
            } catch (e: Exception) {
                // This catches failures while handling a response, such as the responseHandler
                // cast or the body read. It uses code 18, apart from the 19 used for call
                // failures.
                AppScreens.d("SelraRenObject.call exception: ${e.message}")
                withContext(Dispatchers.Main, ErrorHandlerFactory(ownerCallback, e, null, 18))
                break
            }
        }
        // This always returns Unit, so callers get results only through the callbacks.
        return Unit
    }

    /**
     * Same retry scheme as callStoreListWithRetry, but it parses to Addresses by default, reports
     * through ErrorResultJob, and uses codes 21, 20 and 25.
     */
    private suspend fun callAddressesWithRetry(): Any? {
        val ownerCallback = owner as ApiCallback
        // The retry settings require the request's retry policy
        request.retryPolicy!!
        var delayMillis = 50L  // initial delay in milliseconds
        val multiplier = 1.5  // factor by which the delay grows after each attempt
        delayMillis = (delayMillis * multiplier).toLong()
        val maxAttempts = 3  // maximum number of retries
        var attemptCount = 0  // number of attempts so far
        while (true) {
            AppScreens.d("SelraRenObject.call current try count: $attemptCount")

            val result = runCatching {
                DelayProvider.await()
                SelraRenManager.execute(
                    CallKind.CALL,
                    CallRequest(client.endpoint, request)
                ) as p0_2?
            }
            // Check if exception was returned
            if (result.isFailure) {
                val e = result.exceptionOrNull()
                AppScreens.d("SelraRenObject.call exception: ${e?.message}")
                withContext(
                    Dispatchers.Main,
                    ErrorHandlerFactory(
                        ownerCallback,
                        e, null, 21
                    )
                )
                break
            }
            try {
                val response = result.getOrNull()
                if (response == null) {
                    withContext(
                        Dispatchers.Main,
                        ErrorResponseFactory(
                            25, null,
                            ownerCallback
                        )
                    )
                    break
                }
                if (response.a.n0) {
                    val jsonParser = (request.responseType as Type?)
                        ?: Addresses::class.java
                    // The body is read once, before switching to Main. An IOException here is
                    // reported with code 20.
                    val body = response.b as ResponseBody?
                    val rawResponse = body?.string()
                    withContext(
                        Dispatchers.Main,
                        ResponseParser(
                            responseHandler as ApiCallback,
                            response,
                            jsonParser,
                            rawResponse,
                            null, 1
                        )
                    )
                    break
                } else if (response.a.d != 570) {
                    // Any status other than 570 is not retried
                    withContext(
                        Dispatchers.Main,
                        ErrorResultJob(
                            ownerCallback,
                            response,
                            null, 1
                        )
                    )
                    break
                }
                // Throws from here on are caught below and reported with code 20.
                request.retryPolicy!!
                // Check if we've reached max attempts
                if (attemptCount == maxAttempts) { // We've exhausted our retries
                    AppScreens.d(
                        "SelraRenObject.call reached max retry count = " +
                                "$attemptCount and return exception"
                    )
                    withContext(
                        Dispatchers.Main,
                        ErrorResultJob(ownerCallback, response, null, 0)
                    )
                    break
                }
                // Wait before the next attempt
                AppScreens.d("SelraRenObject.call delay($delayMillis millisecond) for attempt new request")
                delay(delayMillis)

                request.retryPolicy!!
                delayMillis = (delayMillis * multiplier).toLong()  // grow the delay for the next attempt

                attemptCount++  // increase attempt count on next cycle
            } catch (e: Exception) {
                AppScreens.d("SelraRenObject.call exception: ${e.message}")
                withContext(Dispatchers.Main, ErrorHandlerFactory(ownerCallback, e, null, 20))
                break
            }
        }
        return Unit
    }
}
