/*
 * Runs remote method calls and instance listings for one cloud object on background coroutines and
 * reports each outcome on the main thread. Both call and listInstances check the token, wrap the
 * options in a RioServiceParam, pass it to SelraRenServiceImp.exec, then send the response to
 * onSuccess or onError through Dispatchers.Main. Only call retries, and only on status 570, with a
 * wait that grows by the retry rate. The three state objects are built from the same options, and
 * unsubscribeStates removes their listeners.
 */
package com.selradex.rio.cloud

import com.selradex.rio.RioConfig
import com.selradex.rio.RioLogger
import com.selradex.rio.service.cloud.SelraRenServiceImp
import com.selradex.rio.service.model.RioInstanceResponse
import com.selradex.rio.service.model.exception.NullBodyException
import com.selradex.rio.util.RioActions
import com.selradex.rio.util.RioHttpMethod
import com.selradex.rio.util.TokenManager
import com.selradex.rio.util.parseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The options are sent unchanged by call, while listInstances copies only their classId into fresh
 * options.
 */
class SelraRenObject constructor(
    val options: SelraRenObjectOptions,
    var instance: RioInstanceResponse? = null
) {

    /**
     * These are vars, so unsubscribeStates acts on whichever state objects they hold at that
     * moment.
     */
    var user = SelraRenUserObjectState(options)
    var role = SelraRenRoleObjectState(options)
    var `public` = SelraRenPublicObjectState(options)

    /**
     * Being inline with reified T lets T::class.java serve as the default parse type; the
     * callbacks are noinline because the launched coroutine captures them. onError receives an
     * Any: either a thrown exception or a RioErrorResponse.
     */
    inline fun <reified T> call(
        callOptions: RioCallMethodOptions,
        noinline onSuccess: ((SelraRenSuccessResponse<T>) -> Unit)? = null,
        noinline onError: ((Any) -> Unit)? = null
    ) {
        // The default is written back into the caller's callOptions, so reusing that object keeps
        // this retry config.
        if (callOptions.retry == null) {
            callOptions.retry = RioConfig.getRetryConfig()
        }
        GlobalScope.launch {
            launch(Dispatchers.IO) {
                // The first wait is already delay times rate, not delay alone: with delay 1000 and
                // rate 2 the waits are 2000, then 4000, then 8000 milliseconds, with toLong
                // truncating any fraction.
                var delay = (callOptions.retry!!.delay * callOptions.retry!!.rate).toLong()

                // The range is inclusive, so there are count + 1 attempts: a count of 3 allows one
                // first try and three retries.
                for (currentTry in 0..callOptions.retry!!.count) {
                    RioLogger.log("SelraRenObject.call current try count: $currentTry")

                    // A failure in the token check or the request itself ends the call at once
                    // through onError; only a 570 status reaches the retry path.
                    val response = runCatching {
                        TokenManager.checkToken()
                        val requestParam = RioServiceParam(options, callOptions)
                        SelraRenServiceImp.exec(RioActions.CALL, requestParam)
                    }

                    if (response.isFailure) {
                        RioLogger.log("SelraRenObject.call exception: ${response.exceptionOrNull()?.message}")
                        withContext(Dispatchers.Main) {
                            onError?.invoke(response.exceptionOrNull()!!)
                        }
                        return@launch
                    }

                    try {
                        when {
                            // A null response is reported as a NullBodyException rather than
                            // handed to the success callback.
                            response.getOrNull() == null -> {
                                val exceptionBody = NullBodyException("null body returned")
                                withContext(Dispatchers.Main) {
                                    onError?.invoke(exceptionBody)
                                }
                                return@launch
                            }
                            response.getOrNull()!!.isSuccessful -> {
                                // An explicit type in callOptions takes precedence over T, so the
                                // body may be parsed into a class other than the one the callback
                                // declares.
                                val type = callOptions.type ?: T::class.java
                                withContext(Dispatchers.Main) {
                                    onSuccess?.invoke(
                                        SelraRenSuccessResponse(
                                            response.getOrNull()!!.headers(),
                                            response.getOrNull()!!.code(),
                                            parseResponse(type, response.getOrNull()?.body()?.string())
                                        )
                                    )
                                }
                                return@launch
                            }
                            else -> {
                                val exception = when (response.getOrNull()!!.code()) {
                                    // 570 asks the client to retry the request
                                    570 -> {
                                        // Only attempts before the last one wait and loop; when
                                        // currentTry equals count, the 570 response is passed on
                                        // as an error response.
                                        if (currentTry != callOptions.retry!!.count) {
                                            RioLogger.log("SelraRenObject.call delay($delay millisecond) for attempt new request")
                                            delay(delay)
                                            // The wait grows geometrically and is only applied
                                            // before the next attempt, so the final grown value is
                                            // never used.
                                            delay = (delay * callOptions.retry!!.rate).toLong()
                                            continue
                                        } else {
                                            RioLogger.log("SelraRenObject.call reached max retry count = $currentTry and return exception")

                                            RioErrorResponse(
                                                response.getOrNull()!!.headers(),
                                                response.getOrNull()!!.code(),
                                                response.getOrNull()?.errorBody()?.string()
                                            )
                                        }
                                    }
                                    else -> {
                                        // Every other non-success status becomes an error response
                                        // carrying headers, code and the error body text, with no
                                        // retry.
                                        RioErrorResponse(
                                            response.getOrNull()!!.headers(),
                                            response.getOrNull()!!.code(),
                                            response.getOrNull()?.errorBody()?.string()
                                        )
                                    }
                                }

                                withContext(Dispatchers.Main) {
                                    onError?.invoke(exception)
                                }
                                return@launch
                            }
                        }
                    } catch (e: Exception) {
                        // Errors raised while reading or parsing a body land here and end the
                        // call; they are never retried.
                        RioLogger.log("SelraRenObject.call exception: ${e.message}")
                        withContext(Dispatchers.Main) {
                            onError?.invoke(e)
                        }
                        return@launch
                    }
                }
            }
        }
    }

    fun listInstances(
        onSuccess: ((SelraRenListResponse) -> Unit)? = null,
        onError: ((Any) -> Unit)? = null
    ) {
        GlobalScope.launch {
            launch(Dispatchers.IO) {

                val result = runCatching {
                    TokenManager.checkToken()
                    // New options carry only the classId, so nothing else from this object's
                    // options is sent with the listing request, and the request is always a GET.
                    val newOptions = SelraRenObjectOptions()
                    newOptions.classId = options.classId
                    val callOptions = RioCallMethodOptions()
                    callOptions.httpMethod = RioHttpMethod.GET
                    val requestParam = RioServiceParam(newOptions, callOptions)
                    SelraRenServiceImp.exec(RioActions.LIST, requestParam)
                }

                when {
                    result.isFailure -> {
                        withContext(Dispatchers.Main) {
                            onError?.invoke(result.exceptionOrNull()!!)
                        }
                        return@launch
                    }
                    else -> {
                        try {
                            // As in call, a null response is turned into a NullBodyException for
                            // onError.
                            if (result.getOrNull() == null) {
                                val exceptionBody = NullBodyException("null body returned")
                                withContext(Dispatchers.Main) {
                                    onError?.invoke(exceptionBody)
                                }
                                return@launch
                            }

                            // A successful body is always parsed as SelraRenListResponse, whatever
                            // the caller's options say.
                            if (result.getOrNull()!!.isSuccessful) {
                                withContext(Dispatchers.Main) {
                                    onSuccess?.invoke(
                                        parseResponse(
                                            SelraRenListResponse::class.java,
                                            result.getOrNull()!!.body()?.string()
                                        )
                                    )
                                }
                                return@launch
                            } else {
                                // Unlike call, a 570 here is not retried and is reported like any
                                // other error status.
                                val exception = RioErrorResponse(
                                    result.getOrNull()!!.headers(),
                                    result.getOrNull()!!.code(),
                                    result.getOrNull()?.errorBody()?.string()
                                )


                                withContext(Dispatchers.Main) {
                                    onError?.invoke(exception)
                                }
                                return@launch
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                onError?.invoke(e)
                            }
                            return@launch
                        }

                    }
                }
            }
        }
    }

    /**
     * Only the listeners are removed; the state objects stay in place and can be used again.
     */
    fun unsubscribeStates() {
        user.removeListener()
        role.removeListener()
        `public`.removeListener()
    }
}
