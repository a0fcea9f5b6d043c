/*
 * Turns an HTTP result into a ResponseHolder and passes it to a callback picked by index. Calling
 * invoke builds a fresh copy through create and runs invokeSuspend right away; that method takes
 * the raw response headers, decodes a body from name with the given Type, and hands both to
 * deliver.
 */
package app.retry

import app.actions2.SelectionLambda
import app.selraren.ResponseHolder
import app.coroutine2.CoroutineSingletons
import app.coroutines.Continuation2
import app.functions.Callback2
import app.functions.Function2
import app.lambdas.SuspendLambda2
import app.net.retrofit.HttpResult
import app.shared2.AbstractTypedDecoder
import app.ui.helpers2.UiHelpers
import app.ui.home.CoroutineScope
import java.lang.reflect.Type

class HeadersFetchContinuation(
    val callback: Callback2,
    val response: HttpResult,
    val type: Type,
    val name: String,
    completion: Continuation2<*>?,
    val index: Int
) : SuspendLambda2(2, completion), Function2<CoroutineScope, Continuation2<Unit>, Any?> {
    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> {
        // Copies every constructor value except completion, which comes from the caller, so the
        // copy reaches the same callback.
        return HeadersFetchContinuation(callback, response, type, name, completion, index)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation2<Unit>): Any? {
        // The scope goes in as create's value, which create ignores; whatever invokeSuspend
        // returns is dropped and Unit is returned.
        val continuation = create(p1, p2) as HeadersFetchContinuation
        continuation.invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        CoroutineSingletons.COROUTINE_SUSPENDED
        UiHelpers.throwIfFailure(result)
        val headers = response.raw.headers
        val body = AbstractTypedDecoder.parseJson(name, type)
        deliver(ResponseHolder(headers, body))
        return Unit
    }

    // The index selects which kind of callback this continuation was built for.
    private fun deliver(holder: ResponseHolder) {
        // Indices 11 and 22, negatives and anything above 28 match no list and go to
        // FlaggedResponseHandler; a callback of the wrong type for its branch makes the cast throw
        // ClassCastException.
        when (index) {
            6, 16, 17 -> (callback as ApiCallback).invoke(holder)
            10, 12, 13, 14, 15, 18, 19, 20, 21, 23, 24, 25, 26, 27, 28 ->
                (callback as CloudApi).invoke(holder)
            0, 1, 2, 3, 4, 5, 7, 8, 9 -> (callback as SelectionLambda).invoke(holder)
            else -> (callback as FlaggedResponseHandler).invoke(holder)
        }
    }
}
