/*
 * Hands an HTTP result's body to a ResultCallback, wrapped in a ProductResult, as a two-argument
 * suspend lambda. invoke builds a copy through create that keeps the same callback and HttpResult
 * but binds the continuation it was given. It then runs invokeSuspend on that copy. invokeSuspend
 * checks the incoming result with UiHelpers.throwIfFailure before reading anything, then reads the
 * body and calls the callback exactly once. The two classId branches perform the same steps.
 */
package app.retry;

import app.core.Unit;
import app.coroutine2.CoroutineSingletons;
import app.coroutines.Continuation2;
import app.functions.Function2;
import app.lambda.SuspendLambda2;
import app.net.retrofit.HttpResult;
import app.selraren.ProductResult;
import app.ui.helpers2.UiHelpers;
import okhttp3.ResponseBody;

public final class ResponseBodyConsumer extends SuspendLambda2 implements Function2 {
    /**
     * Chooses the switch branch; 0 selects the first case, every other value the default, and
     * copies made by create hold 1 for those.
     */
    public final int classId;
    public final ResultCallback $callback;
    public final HttpResult $response;

    public ResponseBodyConsumer(ResultCallback callback, HttpResult response, Continuation2 completion, int classId) {
        // The 2 is the lambda's arity, matching invoke(p1, p2).
        super(2, completion);
        this.classId = classId;
        this.$callback = callback;
        this.$response = response;
    }

    public final Continuation2 create(Object value, Continuation2 continuation2) {
        switch (this.classId) {
            case 0:
                HttpResult httpResult = this.$response;
                return new ResponseBodyConsumer(this.$callback, httpResult, continuation2, 0);
            default:
                HttpResult httpResult2 = this.$response;
                return new ResponseBodyConsumer(this.$callback, httpResult2, continuation2, 1);
        }
    }

    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                // The first argument only reaches create, which does not use it; the second is
                // cast to Continuation2 and throws if it is anything else.
                return ((ResponseBodyConsumer) create(p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ResponseBodyConsumer) create(p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Passes the response body text (or null) to the callback.
    public final Object invokeSuspend(Object obj) {
        String str;
        switch (this.classId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                ResultCallback resultCallback = this.$callback;
                HttpResult httpResult = this.$response;
                ResponseBody responseBody = httpResult.responseBody;
                // With no body the callback is still called, carrying null text rather than being
                // skipped.
                if (responseBody == null) {
                    str = null;
                } else {
                    str = responseBody.r();
                }
                resultCallback.invoke(new ProductResult(str, 0));
                // Returns Unit on each non-throwing path; it never returns the suspended marker.
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                ResultCallback resultCallback2 = this.$callback;
                HttpResult httpResult2 = this.$response;
                ResponseBody responseBody2 = httpResult2.responseBody;
                if (responseBody2 == null) {
                    str = null;
                } else {
                    str = responseBody2.r();
                }
                resultCallback2.invoke(new ProductResult(str, 0));
                return Unit.INSTANCE;
        }
    }
}
