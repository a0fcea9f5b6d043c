/*
 * Passes a caught Exception to onError from inside a one-step suspend block on a CoroutineScope.
 * invoke clones the instance through create, bound to the caller's continuation, and runs
 * invokeSuspend at label 0 with a successful Unit result; the callback runs before invoke returns,
 * as nothing suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.app.gratis.ui.checkout.address

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Hands an exception raised during the call to the error callback.
 * Returns null when there is no callback.
 */
internal class CheckoutAddressExceptionLambda: SuspendLambda, Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    var label: Int = 0
    val onError: ((Throwable?) -> Unit)?
    val exception: Exception

    constructor(onError: ((Throwable?) -> Unit)?, exception: Exception, completion: Continuation<Any?>?) :
        super(2, completion) {
        this.onError = onError
        this.exception = exception
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {

        return when (this.label) {
            0 -> {
                result.getOrThrow()
                onError?.invoke(exception)
        }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override operator fun invoke(p1: CoroutineScope, p2: Continuation<in Unit>): Any? =
        (create(p1, p2) as CheckoutAddressExceptionLambda).invokeSuspend(Result.success(Unit))

    /**
     * value, the CoroutineScope, is dropped; the copy keeps onError and exception and gets its own
     * label starting at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CheckoutAddressExceptionLambda(onError, exception, completion as Continuation<Any?>)
}
