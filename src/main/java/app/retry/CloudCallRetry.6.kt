package app.retry

import callback.ResultListener
import com.selvovo.android.core.client.models.RioResponseCreateReview
import endpoint.CloudEndpoint
import java.lang.reflect.Type
import logging.AppLogger
import logutil.LogFormatter
import model.CallRequest
import network.CallGate
import network.RequestKind
import okhttp3.Response
import okhttp3.ResponseBody
import retry.RetryPolicy
import transport.CloudTransport
import unnamed.ReturnRequestResponse

/**
 * Runs one cloud call and retries only on HTTP 570 replies. Each outcome is reported through a
 * task handed to bs.f0_2.H.
 */
class CloudCallRetry(
    val request: CallRequest,
    val client: CloudEndpoint,
    val owner: qr.c_2,
    val responseHandler: qr.c_2
) : ir.i_2(), qr.e_2 {

    var label: Int = 0
    var result: Any? = null

    var savedClient: CloudEndpoint? = null

    var savedRequest: CallRequest? = null
    var delayMillis: Long = 0L
    var attemptCount: Int = 0
    var maxAttempts: Int = 0

    private suspend fun retryReturnRequest(o: Any?): Any {
        val h0 = owner as ResultListener
        var o2: Any?
        i0.d_2.K(o)
        kotlin.jvm.internal.m_2.c(request.retryPolicy as RetryPolicy?)
        kotlin.jvm.internal.m_2.c(request.retryPolicy as RetryPolicy?)
        kotlin.jvm.internal.m_2.c(request.retryPolicy as RetryPolicy?)
        // The delay starts at 75 ms (50 × 1.5) and grows 1.5× after each 570 reply, truncated each
        // time: 75, 112, 168. As i2 runs from 0 to 3, at most four calls are made before giving
        // up.
        var l1 = (50L * 1.5).toLong()
        val i1 = 3
        var i2 = 0
        while (true) {
            LogFormatter.logNumber("SelraRenObject.call current try count: ", i2, "message")
            try {
                // The gate is awaited before every attempt, retries included. Anything the gate or
                // transport throws is caught and kept in o2 rather than escaping the loop.
                CallGate.awaitReady()
                o2 = CloudTransport.execute(RequestKind.CALL, CallRequest(client.target, request)) as ys.p0_2?
            } catch (e: Throwable) {
                o2 = i0.d_2.u(e)
            }
            if (o2 !is cr.n_2) {
                try {
                    // A null result goes to EmptyResponseTask and is never retried.
                    val p0 = o2 as ys.p0_2?
                    if (p0 == null) {
                        bs.f0_2.H(gs.o_2.a, EmptyResponseTask(8, null, h0))
                        return cr.c0_2.a
                    }
                    val response : Response = p0.a
                    if (response.isSuccessful) {
                        // This falls back to ReturnRequestResponse when the request names no
                        // response type.
                        val type : Type = (request.responseType as Type?) ?: ReturnRequestResponse::class.java
                        // The body is read to a String here, before the task is created. OkHttp
                        // lets a body be read only once, and a null body passes a null string.
                        val b2 = p0.b as ResponseBody?
                        val s = b2?.string()
                        bs.f0_2.H(gs.o_2.a, SuccessResponseTask(responseHandler as ResponseListener, p0, type, s, null, 14))
                        return cr.c0_2.a
                    }
                    // 570: retry with a growing delay until the retry limit is reached
                    if (response.code == 570) {
                        kotlin.jvm.internal.m_2.c(request.retryPolicy as RetryPolicy?)
                        // The fourth 570 reply (i2 == 3) ends the loop with ErrorResponseTask flag
                        // 0, which sets an exhausted retry apart from a plain error reply, which
                        // passes 1.
                        if (i2 == 3) {
                            val message = "SelraRenObject.call reached max retry count = $i2 and return exception"
                            kotlin.jvm.internal.m_2.f(message, "message")
                            AppLogger.log(message)
                            bs.f0_2.H(gs.o_2.a, ErrorResponseTask(h0, p0, null, 0))
                            return cr.c0_2.a
                        } else {
                            val message = "SelraRenObject.call delay($l1 millisecond) for attempt new request"
                            kotlin.jvm.internal.m_2.f(message, "message")
                            AppLogger.log(message)
                            bs.f0_2.k(l1)
                            val d4 = l1.toDouble()
                            kotlin.jvm.internal.m_2.c(request.retryPolicy as RetryPolicy?)
                            // This multiplies as a Double and truncates, so 112.5 becomes 112.
                            l1 = (d4 * 1.5).toLong()
                            if (i2 != i1) {
                                i2++
                                continue
                            }
                            return cr.c0_2.a
                        }
                    }
                    // Non-success codes other than 570 fail at once with flag 1.
                    bs.f0_2.H(gs.o_2.a, ErrorResponseTask(h0, p0, null, 1))
                    return cr.c0_2.a
                } catch (e: Exception) {
                    // Any exception while handling the reply, such as a failed body read, ends the
                    // call through CallFailureTask and is not retried.
                    LogFormatter.logText("SelraRenObject.call exception: ", e.message, "message")
                    bs.f0_2.H(gs.o_2.a, CallFailureTask(h0, e, null, 16))
                    return cr.c0_2.a
                }
            }
            val e4 = cr.o_2.a(o2)
            LogFormatter.logText("SelraRenObject.call exception: ", e4?.message, "message")
            bs.f0_2.H(gs.o_2.a, CallFailureTask(h0, e4, null, 17))
            return cr.c0_2.a
        }

    }

    /**
     * This follows the same retry flow as retryReturnRequest, but owner is cast to
     * ResponseListener. Error replies go to ReviewErrorResponseTask, and the default response type
     * is RioResponseCreateReview.
     */
    private suspend fun retryCreateReview(o: Any?): Any {
        val h0 = owner as ResponseListener
        var o2: Any?
        i0.d_2.K(o)
        kotlin.jvm.internal.m_2.c(request.retryPolicy as RetryPolicy?)
        kotlin.jvm.internal.m_2.c(request.retryPolicy as RetryPolicy?)
        kotlin.jvm.internal.m_2.c(request.retryPolicy as RetryPolicy?)
        var l1 = (50L * 1.5).toLong()
        val i1 = 3
        var i2 = 0
        while (true) {
            LogFormatter.logNumber("SelraRenObject.call current try count: ", i2, "message")
            try {
                CallGate.awaitReady()
                o2 = CloudTransport.execute(RequestKind.CALL, CallRequest(client.target, request)) as ys.p0_2?
            } catch (e: Throwable) {
                o2 = i0.d_2.u(e)
            }
            if (o2 is cr.n_2) {
                val e4 = cr.o_2.a(o2)
                LogFormatter.logText("SelraRenObject.call exception: ", e4?.message, "message")
                bs.f0_2.H(gs.o_2.a, CallFailureTask(h0, e4, null, 19))
                return cr.c0_2.a
            }
            try {
                val p0 = o2 as ys.p0_2?
                if (p0 == null) {
                    bs.f0_2.H(gs.o_2.a, EmptyResponseTask(9, null, h0))
                    return cr.c0_2.a
                }
                val response = p0.a
                if (response.isSuccessful) {
                    val type : Type = (request.responseType as Type?) ?: RioResponseCreateReview::class.java
                    val b2 = p0.b as ResponseBody?
                    val s = b2?.string()
                    bs.f0_2.H(gs.o_2.a, SuccessResponseTask(responseHandler as ResponseListener, p0, type, s, null, 15))
                    return cr.c0_2.a
                }
                // Only 570 is retried; any other non-success code fails at once with flag 1.
                if (response.code != 570) {
                    bs.f0_2.H(gs.o_2.a, ReviewErrorResponseTask(h0, p0, null, 1))
                    return cr.c0_2.a
                }
                // 570: retry with a growing delay until the retry limit is reached
                kotlin.jvm.internal.m_2.c(request.retryPolicy as RetryPolicy?)
                if (i2 == 3) {
                    val message = "SelraRenObject.call reached max retry count = $i2 and return exception"
                    kotlin.jvm.internal.m_2.f(message, "message")
                    AppLogger.log(message)
                    bs.f0_2.H(gs.o_2.a, ReviewErrorResponseTask(h0, p0, null, 0))
                    return cr.c0_2.a
                } else {
                    val str = "SelraRenObject.call delay($l1 millisecond) for attempt new request"
                    kotlin.jvm.internal.m_2.f(str, "message")
                    AppLogger.log(str)
                    bs.f0_2.k(l1)
                    val d4 = l1.toDouble()
                    kotlin.jvm.internal.m_2.c(request.retryPolicy as RetryPolicy?)
                    l1 = (d4 * 1.5).toLong()
                    if (i2 != i1) {
                        i2++
                        continue
                    }
                    return cr.c0_2.a
                }
            } catch (e: Exception) {
                LogFormatter.logText("SelraRenObject.call exception: ", e.message, "message")
                bs.f0_2.H(gs.o_2.a, CallFailureTask(h0, e, null, 18))
                return cr.c0_2.a
            }
        }

    }
}
