/*
 * Parses a successful Retrofit response body into the type clazz and hands it, with the headers
 * and status code, to onSuccess inside a SelraRenSuccessResponse, run as a one-step suspend block
 * on a CoroutineScope. invoke copies the instance through create with the caller's continuation
 * and starts it at label 0 with a successful Unit result; there is no suspension point, so parsing
 * and the callback finish within that call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.app.gratis.ui.checkout.address

import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.parseResponse
import java.lang.reflect.Type
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Hands a successful cloud response, with its body parsed into [clazz], to the success callback.
 * Returns null when there is no callback.
 */
internal class CheckoutAddressSuccessLambda: SuspendLambda, Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    var label: Int = 0
    val onSuccess: ((SelraRenSuccessResponse<Any?>) -> Unit)?
    val response: Response<ResponseBody>
    val clazz: Type?

    constructor(onSuccess: ((SelraRenSuccessResponse<Any?>) -> Unit)?, response: Response<ResponseBody>, clazz: Type?, completion: Continuation<Any?>?) :
        super(2, completion) {
        this.onSuccess = onSuccess
        this.response = response
        this.clazz = clazz
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {

        return when (this.label) {
            0 -> {
                result.getOrThrow()
                // clazz must be non-null or !! throws NullPointerException before onSuccess runs;
                // a missing body passes null text to parseResponse, and string() consumes the
                // body.
                onSuccess?.invoke(
                    SelraRenSuccessResponse(
                        response.headers(),
                        response.code(),
                        parseResponse(clazz!!, response.body()?.string())))
        }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }


    override operator fun invoke(p1: CoroutineScope, p2: Continuation<in Unit>): Any? =
        (create(p1, p2) as CheckoutAddressSuccessLambda).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CheckoutAddressSuccessLambda(onSuccess,  response, clazz, completion as Continuation<Any?>)
}
