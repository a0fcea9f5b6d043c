package app.retry

import ae.CallRequest
import com.selvovo.android.core.client.models.AggregateResult
import com.selvovo.android.core.client.models.AnimatedText
import java.lang.reflect.Type
import app.selraren.CloudObject
import kotlin.coroutines.Continuation
import app.ui.screens3.CloudLog
import app.cloud.api.CloudRequests
import okhttp3.Response
import okhttp3.ResponseBody
import app.rio.CallKind
import app.rio.ConnectionGate
import r2.MessageLog
import app.giftcard.errors.AggregateResultCallback

// Steps of the retry loop that runs inside one resumption of the coroutine.
private const val STEP_ATTEMPT = 1
private const val STEP_CALL = 2
private const val STEP_CHECK_RESPONSE = 3
/**
 * Throwables from the gate or the cloud call go through STEP_FAILURE into the normal handling
 * step. Exceptions raised while handling or backing off go to STEP_ERROR and its error callback.
 */
private const val STEP_FAILURE = 4
private const val STEP_BACKOFF = 5
private const val STEP_HANDLE = 6
private const val STEP_ERROR = 7

/**
 * Holds the state of one retried cloud call across suspensions. Each saved field keeps a local of
 * the same role while the coroutine is suspended.
 */
class CloudCallRetry(
    @JvmField val request: CallRequest,
    @JvmField val cloudObject: CloudObject,
    @JvmField val callback: qr.c_2,
    @JvmField val resultHandler: qr.c_2,
    completion: Continuation<Any?>?
) : ir.i_2(2, completion), qr.e_2 {

    /**
     * Resume point, read by the when on label at the start of each invoke method.
     */
    @JvmField
    var label = 0

    @JvmField
    var savedScope: Any? = null

    @JvmField
    var savedCloudObject: CloudObject? = null

    @JvmField
    var savedRequest: CallRequest? = null

    @JvmField
    var savedDelayMillis = 0L

    @JvmField
    var savedTryCount = 0

    @JvmField
    var savedMaxTries = 0

    /**
     * Calls the cloud object and hands the response to the aggregate result handler.
     * A response code of 570 is retried with a growing delay until the retry limit is reached.
     */
    private fun invokeAggregateResultCall(result: Any?): Any? {
        // Both callbacks arrive as qr.c_2 and are cast here and where the jobs are built. A wrong
        // type thrown here is outside any try, so no error callback runs.
        val resultCallback = callback as AggregateResultCallback
        val suspended = hr.a_2.COROUTINE_SUSPENDED
        var scope: bs.c0_2? = null
        var maxTries = 0
        var tryCount = 0
        var delayMillis = 0L
        var cloudObjectToCall: CloudObject? = null
        var requestToSend: CallRequest? = null
        var callResult: Any? = null
        var outcome: Any? = null
        lateinit var failure: Throwable
        lateinit var error: Exception
        var step: Int
        // label records the last suspension point: 1 after the connection gate, 2 after the cloud
        // call and 6 after the backoff delay. Labels 3, 4, 5, 7, 8 and 9 follow a handed-off
        // result or error job, and all of them end the call.
        when (label) {
            0 -> {
                i0.d_2.K(result)
                scope = savedScope as bs.c0_2?
                request.retryPolicy!!
                request.retryPolicy!!
                request.retryPolicy!!
                // 50 * 1.5 truncates to 75 ms, the wait before the second call. STEP_BACKOFF then
                // multiplies by 1.5 and truncates each round, giving 112 ms and then 168 ms.
                delayMillis = (50L * 1.5).toLong()
                maxTries = 3
                tryCount = 0
                step = STEP_ATTEMPT
            }
            1 -> {
                maxTries = savedMaxTries
                tryCount = savedTryCount
                delayMillis = savedDelayMillis
                requestToSend = savedRequest
                cloudObjectToCall = savedCloudObject
                scope = savedScope as bs.c0_2?
                step = try {
                    i0.d_2.K(result)
                    STEP_CALL
                } catch (t: Throwable) {
                    failure = t
                    STEP_FAILURE
                }
            }
            2 -> {
                maxTries = savedMaxTries
                tryCount = savedTryCount
                delayMillis = savedDelayMillis
                scope = savedScope as bs.c0_2?
                step = try {
                    i0.d_2.K(result)
                    callResult = result
                    STEP_CHECK_RESPONSE
                } catch (t: Throwable) {
                    failure = t
                    STEP_FAILURE
                }
            }
            // A failure on resume after a result job was handed off still reaches the error
            // callback through STEP_ERROR.
            3, 4, 5, 7 -> {
                step = try {
                    i0.d_2.K(result)
                    return cr.c0_2.a
                } catch (e: Exception) {
                    error = e
                    STEP_ERROR
                }
            }
            // Resuming after the delay goes to STEP_BACKOFF, which grows the delay and counts the
            // attempt before calling again.
            6 -> {
                maxTries = savedMaxTries
                tryCount = savedTryCount
                delayMillis = savedDelayMillis
                scope = savedScope as bs.c0_2?
                step = try {
                    i0.d_2.K(result)
                    STEP_BACKOFF
                } catch (e: Exception) {
                    error = e
                    STEP_ERROR
                }
            }
            // Labels 8 and 9 follow an error job, so nothing here is caught, and a failure on
            // resume leaves the coroutine.
            8, 9 -> {
                i0.d_2.K(result)
                return cr.c0_2.a
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Each pass runs one step. Steps hand over by assigning step, and the loop only returns
        // when a call suspends or a job ends the call.
        while (true) {
            when (step) {
                STEP_ATTEMPT -> {
                    MessageLog.logCount("SelraRenObject.call current try count: ", tryCount, "message")
                    val target = cloudObject
                    step = try {
                        val gate = ConnectionGate.INSTANCE
                        // Every local that resumption needs is copied into the saved fields, and
                        // label is set, before the suspending call. Locals are lost when the
                        // method returns suspended, and resuming at label 1 reads these fields
                        // back.
                        savedScope = scope
                        savedCloudObject = target
                        savedRequest = request
                        savedDelayMillis = delayMillis
                        savedTryCount = tryCount
                        savedMaxTries = maxTries
                        label = 1
                        if (gate.awaitReady(this) === suspended) {
                            return suspended
                        }
                        cloudObjectToCall = target
                        requestToSend = request
                        STEP_CALL
                    } catch (t: Throwable) {
                        failure = t
                        STEP_FAILURE
                    }
                }
                STEP_CALL -> {
                    step = try {
                        val kind = CallKind.CALL
                        val callRequest = CallRequest(cloudObjectToCall!!.endpoint, requestToSend!!)
                        savedScope = scope
                        // The cloud object and request are cleared here because resuming at labels
                        // 2 and 6 never reads them.
                        savedCloudObject = null
                        savedRequest = null
                        savedDelayMillis = delayMillis
                        savedTryCount = tryCount
                        savedMaxTries = maxTries
                        label = 2
                        callResult = CloudRequests.execute(kind, callRequest, this)
                        if (callResult === suspended) {
                            return suspended
                        }
                        STEP_CHECK_RESPONSE
                    } catch (t: Throwable) {
                        failure = t
                        STEP_FAILURE
                    }
                }
                STEP_CHECK_RESPONSE -> {
                    step = try {
                        // A result of another type throws ClassCastException and is handled like a
                        // failed call.
                        outcome = callResult as ys.p0_2?
                        STEP_HANDLE
                    } catch (t: Throwable) {
                        failure = t
                        STEP_FAILURE
                    }
                }
                STEP_FAILURE -> {
                    outcome = i0.d_2.u(failure)
                    step = STEP_HANDLE
                }
                STEP_BACKOFF -> {
                    step = try {
                        val previousDelay = delayMillis.toDouble()
                        request.retryPolicy!!
                        delayMillis = (previousDelay * 1.5).toLong()
                        // tryCount runs from 0 to 3. The 570 limit check in STEP_HANDLE ends the
                        // loop first, so while both limits are 3 the else branch is not reached.
                        if (tryCount != maxTries) {
                            tryCount += 1
                            STEP_ATTEMPT
                        } else {
                            return cr.c0_2.a
                        }
                    } catch (e: Exception) {
                        error = e
                        STEP_ERROR
                    }
                }
                STEP_HANDLE -> {
                    // Outcomes of type cr.n_2 skip to the exception path below. Everything else is
                    // treated as a response, and a null response gets MissingResponseJob.
                    if (outcome !is cr.n_2) {
                        try {
                            val response = (if (outcome is cr.n_2) null else outcome) as ys.p0_2?
                            if (response == null) {
                                val job = MissingResponseJob(16, null, resultCallback)
                                savedScope = null
                                savedCloudObject = null
                                savedRequest = null
                                label = 3
                                if (bs.f0_2.H(gs.o_2.a, job, this) === suspended) {
                                    return suspended
                                }
                                return cr.c0_2.a
                            }
                            val raw: Response = response.a
                            if (raw.n0) {
                                val requestedType = request.responseType
                                // With no responseType on the request, the body is parsed as
                                // AggregateResult.
                                val type: Type = requestedType ?: AggregateResult::class.java
                                val body = response.b as ResponseBody?
                                val bodyText = body?.r()
                                // A null body gives a null bodyText, which is passed to the job as
                                // it is.
                                val job = ResponseParseJob(
                                    resultHandler as AggregateResultHandler, response, type, bodyText, null, 22
                                )
                                savedScope = null
                                savedCloudObject = null
                                savedRequest = null
                                label = 4
                                if (bs.f0_2.H(gs.o_2.a, job, this) === suspended) {
                                    return suspended
                                }
                                return cr.c0_2.a
                            }
                            // Only a response code of 570 is retried; any other code falls through
                            // to the error response job with no further attempt.
                            if (raw.d == 570) {
                                request.retryPolicy!!
                                // The limit is the literal 3 here but maxTries in STEP_BACKOFF,
                                // and both must stay equal. If maxTries ever differs, the backoff
                                // step can return without handing any job to a callback. With both
                                // at 3, four calls are made in all, and a fourth 570 ends in the
                                // error response job.
                                if (tryCount == 3) {
                                    val message = "SelraRenObject.call reached max retry count = " + tryCount +
                                            " and return exception"
                                    CloudLog.log(message)
                                    val job = AggregateErrorResponseJob(resultCallback, response, null, 0)
                                    savedScope = null
                                    savedCloudObject = null
                                    savedRequest = null
                                    label = 5
                                    if (bs.f0_2.H(gs.o_2.a, job, this) === suspended) {
                                        return suspended
                                    }
                                    return cr.c0_2.a
                                }
                                val message = "SelraRenObject.call delay(" + delayMillis +
                                        " millisecond) for attempt new request"
                                CloudLog.log(message)
                                savedScope = scope
                                savedCloudObject = null
                                savedRequest = null
                                savedDelayMillis = delayMillis
                                savedTryCount = tryCount
                                savedMaxTries = maxTries
                                label = 6
                                // The grown delay is not computed until resumption at label 6, so
                                // the saved delayMillis is the value just waited.
                                if (bs.f0_2.k(delayMillis, this) === suspended) {
                                    return suspended
                                }
                                step = STEP_BACKOFF
                                continue
                            }
                            val job = AggregateErrorResponseJob(resultCallback, response, null, 1)
                            savedScope = null
                            savedCloudObject = null
                            savedRequest = null
                            label = 7
                            if (bs.f0_2.H(gs.o_2.a, job, this) === suspended) {
                                return suspended
                            }
                            return cr.c0_2.a
                        } catch (e: Exception) {
                            error = e
                            step = STEP_ERROR
                            continue
                        }
                    }
                    val exception = cr.o_2.a(outcome)
                    MessageLog.logDetail("SelraRenObject.call exception: ", exception?.message, "message")
                    val job = ErrorCallbackJob(resultCallback, exception, null, 3)
                    savedScope = null
                    savedCloudObject = null
                    savedRequest = null
                    label = 9
                    if (bs.f0_2.H(gs.o_2.a, job, this) === suspended) {
                        return suspended
                    }
                    return cr.c0_2.a
                }
                STEP_ERROR -> {
                    MessageLog.logDetail("SelraRenObject.call exception: ", error.message, "message")
                    val job = ErrorCallbackJob(resultCallback, error, null, 2)
                    savedScope = null
                    savedCloudObject = null
                    savedRequest = null
                    label = 8
                    if (bs.f0_2.H(gs.o_2.a, job, this) === suspended) {
                        return suspended
                    }
                    return cr.c0_2.a
                }
            }
        }
    }

    /**
     * Calls the cloud object and hands the response to the animated text callback.
     * A response code of 570 is retried with a growing delay until the retry limit is reached.
     */
    private fun invokeAnimatedTextCall(result: Any?): Any? {
        // This follows the same flow as invokeAggregateResultCall but uses the animated text
        // callbacks. Both methods share this object's label and saved fields, so their labels and
        // steps must keep the same meaning.
        val textCallback = callback as AnimatedTextCallback
        val suspended = hr.a_2.COROUTINE_SUSPENDED
        var scope: bs.c0_2? = null
        var maxTries = 0
        var tryCount = 0
        var delayMillis = 0L
        var cloudObjectToCall: CloudObject? = null
        var requestToSend: CallRequest? = null
        var callResult: Any? = null
        var outcome: Any? = null
        lateinit var failure: Throwable
        lateinit var error: Exception
        var step: Int
        when (label) {
            0 -> {
                i0.d_2.K(result)
                scope = savedScope as bs.c0_2?
                request.retryPolicy!!
                request.retryPolicy!!
                request.retryPolicy!!
                delayMillis = (50L * 1.5).toLong()
                maxTries = 3
                tryCount = 0
                step = STEP_ATTEMPT
            }
            1 -> {
                maxTries = savedMaxTries
                tryCount = savedTryCount
                delayMillis = savedDelayMillis
                requestToSend = savedRequest
                cloudObjectToCall = savedCloudObject
                scope = savedScope as bs.c0_2?
                step = try {
                    i0.d_2.K(result)
                    STEP_CALL
                } catch (t: Throwable) {
                    failure = t
                    STEP_FAILURE
                }
            }
            2 -> {
                maxTries = savedMaxTries
                tryCount = savedTryCount
                delayMillis = savedDelayMillis
                scope = savedScope as bs.c0_2?
                step = try {
                    i0.d_2.K(result)
                    callResult = result
                    STEP_CHECK_RESPONSE
                } catch (t: Throwable) {
                    failure = t
                    STEP_FAILURE
                }
            }
            3, 4, 5, 7 -> {
                step = try {
                    i0.d_2.K(result)
                    return cr.c0_2.a
                } catch (e: Exception) {
                    error = e
                    STEP_ERROR
                }
            }
            6 -> {
                maxTries = savedMaxTries
                tryCount = savedTryCount
                delayMillis = savedDelayMillis
                scope = savedScope as bs.c0_2?
                step = try {
                    i0.d_2.K(result)
                    STEP_BACKOFF
                } catch (e: Exception) {
                    error = e
                    STEP_ERROR
                }
            }
            8, 9 -> {
                i0.d_2.K(result)
                return cr.c0_2.a
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        while (true) {
            when (step) {
                STEP_ATTEMPT -> {
                    MessageLog.logCount("SelraRenObject.call current try count: ", tryCount, "message")
                    // Unlike the aggregate path, the cloud object is set before waiting. If the
                    // wait suspends, resuming at label 1 restores it from savedCloudObject.
                    cloudObjectToCall = cloudObject
                    step = try {
                        val gate = ConnectionGate.INSTANCE
                        savedScope = scope
                        savedCloudObject = cloudObjectToCall
                        savedRequest = request
                        savedDelayMillis = delayMillis
                        savedTryCount = tryCount
                        savedMaxTries = maxTries
                        label = 1
                        if (gate.awaitReady(this) === suspended) {
                            return suspended
                        }
                        requestToSend = request
                        STEP_CALL
                    } catch (t: Throwable) {
                        failure = t
                        STEP_FAILURE
                    }
                }
                STEP_CALL -> {
                    step = try {
                        val kind = CallKind.CALL
                        val callRequest = CallRequest(cloudObjectToCall!!.endpoint, requestToSend!!)
                        savedScope = scope
                        savedCloudObject = null
                        savedRequest = null
                        savedDelayMillis = delayMillis
                        savedTryCount = tryCount
                        savedMaxTries = maxTries
                        label = 2
                        callResult = CloudRequests.execute(kind, callRequest, this)
                        if (callResult === suspended) {
                            return suspended
                        }
                        STEP_CHECK_RESPONSE
                    } catch (t: Throwable) {
                        failure = t
                        STEP_FAILURE
                    }
                }
                STEP_CHECK_RESPONSE -> {
                    step = try {
                        outcome = callResult as ys.p0_2?
                        STEP_HANDLE
                    } catch (t: Throwable) {
                        failure = t
                        STEP_FAILURE
                    }
                }
                STEP_FAILURE -> {
                    outcome = i0.d_2.u(failure)
                    step = STEP_HANDLE
                }
                STEP_BACKOFF -> {
                    step = try {
                        val previousDelay = delayMillis.toDouble()
                        request.retryPolicy!!
                        delayMillis = (previousDelay * 1.5).toLong()
                        if (tryCount != maxTries) {
                            tryCount += 1
                            STEP_ATTEMPT
                        } else {
                            return cr.c0_2.a
                        }
                    } catch (e: Exception) {
                        error = e
                        STEP_ERROR
                    }
                }
                STEP_HANDLE -> {
                    if (outcome !is cr.n_2) {
                        try {
                            val response = (if (outcome is cr.n_2) null else outcome) as ys.p0_2?
                            if (response == null) {
                                val job = MissingResponseJob(17, null, textCallback)
                                savedScope = null
                                savedCloudObject = null
                                savedRequest = null
                                label = 3
                                if (bs.f0_2.H(gs.o_2.a, job, this) === suspended) {
                                    return suspended
                                }
                                return cr.c0_2.a
                            }
                            val raw: Response = response.a
                            if (raw.n0) {
                                val requestedType = request.responseType
                                // With no responseType on the request, the body is parsed as
                                // AnimatedText.
                                val type: Type = requestedType ?: AnimatedText::class.java
                                val body = response.b as ResponseBody?
                                val bodyText = body?.r()
                                val job = ResponseParseJob(
                                    resultHandler as AnimatedTextCallback, response, type, bodyText, null, 23
                                )
                                savedScope = null
                                savedCloudObject = null
                                savedRequest = null
                                label = 4
                                if (bs.f0_2.H(gs.o_2.a, job, this) === suspended) {
                                    return suspended
                                }
                                return cr.c0_2.a
                            }
                            if (raw.d == 570) {
                                request.retryPolicy!!
                                if (tryCount == 3) {
                                    val message = "SelraRenObject.call reached max retry count = " + tryCount +
                                            " and return exception"
                                    CloudLog.log(message)
                                    val job = AnimatedTextErrorResponseJob(textCallback, response, null, 0)
                                    savedScope = null
                                    savedCloudObject = null
                                    savedRequest = null
                                    label = 5
                                    if (bs.f0_2.H(gs.o_2.a, job, this) === suspended) {
                                        return suspended
                                    }
                                    return cr.c0_2.a
                                }
                                val message = "SelraRenObject.call delay(" + delayMillis +
                                        " millisecond) for attempt new request"
                                CloudLog.log(message)
                                savedScope = scope
                                savedCloudObject = null
                                savedRequest = null
                                savedDelayMillis = delayMillis
                                savedTryCount = tryCount
                                savedMaxTries = maxTries
                                label = 6
                                if (bs.f0_2.k(delayMillis, this) === suspended) {
                                    return suspended
                                }
                                step = STEP_BACKOFF
                                continue
                            }
                            val job = AnimatedTextErrorResponseJob(textCallback, response, null, 1)
                            savedScope = null
                            savedCloudObject = null
                            savedRequest = null
                            label = 7
                            if (bs.f0_2.H(gs.o_2.a, job, this) === suspended) {
                                return suspended
                            }
                            return cr.c0_2.a
                        } catch (e: Exception) {
                            error = e
                            step = STEP_ERROR
                            continue
                        }
                    }
                    val exception = cr.o_2.a(outcome)
                    MessageLog.logDetail("SelraRenObject.call exception: ", exception?.message, "message")
                    val job = ErrorCallbackJob(textCallback, exception, null, 5)
                    savedScope = null
                    savedCloudObject = null
                    savedRequest = null
                    label = 9
                    if (bs.f0_2.H(gs.o_2.a, job, this) === suspended) {
                        return suspended
                    }
                    return cr.c0_2.a
                }
                STEP_ERROR -> {
                    MessageLog.logDetail("SelraRenObject.call exception: ", error.message, "message")
                    val job = ErrorCallbackJob(textCallback, error, null, 4)
                    savedScope = null
                    savedCloudObject = null
                    savedRequest = null
                    label = 8
                    if (bs.f0_2.H(gs.o_2.a, job, this) === suspended) {
                        return suspended
                    }
                    return cr.c0_2.a
                }
            }
        }
    }
}
