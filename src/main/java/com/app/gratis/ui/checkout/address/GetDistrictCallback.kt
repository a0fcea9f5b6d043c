/*
 * Loads a list of strings for the checkout address screen. invoke builds GET options for
 * getPlaces, fills in default retry settings and starts the call on the IO dispatcher.
 * getDistrictCall runs each attempt through retry, parses a successful body for the success
 * callback, and turns every failure into error callbacks. As a result, onError can fire several
 * times for one request.
 */
package com.app.gratis.ui.checkout.address

import com.selradex.rio.RioConfig
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.RioServiceParam
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.service.cloud.SelraRenServiceImp
import com.selradex.rio.util.RioActions
import com.selradex.rio.util.RioHttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Fetches the place list with a GET to "getPlaces", sending request as query parameters; results
 * go to GetBillDistrictSuccess or GetBillDistrictError for the fragment.
 */
class GetDistrictCallback(private val request: Map<String, String>, private val fragment: CheckoutAddressFragment) : (SelraRenObject) -> Unit {
    override fun invoke(cloudObject: SelraRenObject) {
        val callMethodOptions: RioCallMethodOptions = RioCallMethodOptions(
            methodName = "getPlaces",
            httpMethod = RioHttpMethod.GET,
            query = request
        )
        val onSuccess: (SelraRenSuccessResponse<List<String>>) -> Unit = GetBillDistrictSuccess(fragment)
        val onError: (Throwable?) -> Unit = GetBillDistrictError(fragment)
        // getDistrictCall dereferences retry with !!, so it must be set before the call starts.
        if (callMethodOptions.retry == null) {
            callMethodOptions.retry = RioConfig.retryConfig
        }
        // The request runs on the IO dispatcher; onSuccess, like onError for errors, is invoked on
        // the main thread.
        GlobalScope.launch {
            async(Dispatchers.IO) {
                getDistrictCall<List<String>>(callMethodOptions, cloudObject, onError, onSuccess)
            }
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend inline fun <reified T : Any?>getDistrictCall(
        options: RioCallMethodOptions,
        cloudObject: SelraRenObject,
        noinline onError: ((Throwable?) -> Unit)? = null,
        noinline onSuccess: ((SelraRenSuccessResponse<T>) -> Unit)? = null
    ) {
        // The attempt count, first wait and growth factor come from the retry settings, while
        // maxDelay keeps its 1000 ms default.
        retry(
            times = options.retry!!.count,
            initialDelay = options.retry!!.delay,
            factor = options.retry!!.rate,
            block = {
                val response = SelraRenServiceImp.exec(RioActions.CALL, RioServiceParam(cloudObject.options, options))
                    ?: throw Exception("null body returned")

                if (response.isSuccessful) {
                    // typeOf with the reified T passes the full generic type, such as
                    // List<String>, to the parser.
                    withContext(Dispatchers.Main) { notifySuccess(onSuccess, response, typeOf<T>().javaType) }
                } else {
                    notifyResponseError(onError, response)
                    // Throwing marks the attempt as failed, so retry calls onFail and tries again.
                    // A failed response therefore reaches onError twice per attempt.
                    throw Exception("Failed to execute call!")
                }
            },
            onFail = {
                if (it is Exception) {
                    // A null response and the failed-call exception both arrive here, since retry
                    // only catches Exception.
                    notifyException(onError, it)
                } else if (it is Throwable) {
                    notifyThrowable(onError, it)
                } else {
                    notifyNullBody(onError)
                }
            }
        )
    }

    // Runs the block until it succeeds, waiting with an exponential backoff between failed attempts
    private suspend inline fun <T> retry(
        times: Int = Int.MAX_VALUE,
        initialDelay: Long = 10L, // 0.01 second
        maxDelay: Long = 1000L, // 1 second
        factor: Double = 2.0,
        block: () -> T,
        onFail: (Any?) -> Unit
    ) {
        var currentDelay = initialDelay
        // Runs at most times attempts; a times of 0 or less never runs the block.
        repeat(times) {
            try {
                block()
                // block is inline, so this return leaves retry itself after the first success, and
                // no more attempts or delays follow.
                return
            } catch (e: Exception) {
                // onFail runs for every failed attempt, not only the last one.
                onFail.invoke(e)
            }
            // The wait also follows the final failed attempt. With delay 100 and factor 2,
            // failures wait 100, 200, then 400 ms, capped at maxDelay.
            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
    }
}
