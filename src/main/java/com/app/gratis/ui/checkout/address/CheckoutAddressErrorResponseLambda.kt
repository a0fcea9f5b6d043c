/*
 * Wraps the headers, status code and error body text of a failed Retrofit response into a
 * RioErrorResponse and gives it to onError, run as a one-step suspend block on a CoroutineScope.
 * invoke makes a new instance via create with the caller's continuation, then calls invokeSuspend
 * with a successful Unit result at label 0; nothing suspends, so the callback runs inside that
 * call.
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
internal class CheckoutAddressErrorResponseLambda: SuspendLambda, Function2<CoroutineScope, Continuation<in Unit>, Any?> {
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
                // A failure result passed in is rethrown here, so onError is not called in that
                // case.
                result.getOrThrow()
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
        (create(p1, p2) as CheckoutAddressErrorResponseLambda).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CheckoutAddressErrorResponseLambda(onError,  response, completion as Continuation<Any?>)
}
