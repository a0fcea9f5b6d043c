/*
 * Runs as a single-step suspend block that turns a failed Retrofit response into a
 * RioErrorResponse holding its headers, status code and error body text, and passes it to onError.
 * invoke builds a fresh copy through create, tied to the caller's continuation, and runs it from
 * label 0 with a successful Unit result; with no suspension point, the body finishes in that call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.RioErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Hands a failed cloud response, with its error body as text, to the error callback.
 * Returns null when there is no callback.
 */
internal class CheckoutAddressErrorLambda: SuspendLambda, Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    var label: Int = 0
    val onError: ((Throwable?) -> Unit)?
    val response: Response<*>

    constructor(onError: ((Throwable?) -> Unit)?, response: Response<*>, completion: Continuation<Any?>?) :
        super(2, completion) {
        this.onError = onError
        this.response = response
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {

        return when (this.label) {
            0 -> {
                result.getOrThrow()
                // string() reads and closes the OkHttp body, so it is consumed here; no error body
                // gives null text.
                onError?.invoke(
                    RioErrorResponse(
                        response.headers(),
                        response.code(),
                        response.errorBody()?.string()))
        }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override operator fun invoke(p1: CoroutineScope, p2: Continuation<in Unit>): Any? =
        (create(p1, p2) as CheckoutAddressErrorLambda).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CheckoutAddressErrorLambda(onError,  response, completion as Continuation<Any?>)
}
