/*
 * Emits an HTTP result's body to a ResponseHandler inside a ProductResult, written as a
 * two-argument suspend lambda. invoke asks create for a duplicate holding the same handler and
 * HttpResult, bound to the continuation passed as the second argument. It then runs invokeSuspend
 * on the duplicate. That method runs UiHelpers.throwIfFailure on its argument, reads the body if
 * there is one and calls the handler a single time. classId picks a branch, but both branches
 * behave the same.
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

public final class ResponseBodyEmitter extends SuspendLambda2 implements Function2 {
    /**
     * Branch id: 0 runs the first case, any other number runs the default, and create writes 1
     * into copies for those.
     */
    public final int classId;
    public final ResponseHandler $callback;
    public final HttpResult $response;

    public ResponseBodyEmitter(ResponseHandler callback, HttpResult response, Continuation2 completion, int classId) {
        // 2 is the arity, equal to invoke's parameter count.
        super(2, completion);
        this.classId = classId;
        this.$callback = callback;
        this.$response = response;
    }

    public final Continuation2 create(Object value, Continuation2 continuation2) {
        switch (this.classId) {
            case 0:
                HttpResult httpResult = this.$response;
                return new ResponseBodyEmitter(this.$callback, httpResult, continuation2, 0);
            default:
                HttpResult httpResult2 = this.$response;
                return new ResponseBodyEmitter(this.$callback, httpResult2, continuation2, 1);
        }
    }

    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                // p1 goes to create and is unused there; p2 must be a Continuation2 or the cast
                // fails.
                return ((ResponseBodyEmitter) create(p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ResponseBodyEmitter) create(p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Passes the response body text (or null) to the callback.
    public final Object invokeSuspend(Object obj) {
        String str;
        switch (this.classId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                ResponseHandler responseHandler = this.$callback;
                HttpResult httpResult = this.$response;
                ResponseBody responseBody = httpResult.responseBody;
                // No body still produces a callback call, with null as the text.
                if (responseBody == null) {
                    str = null;
                } else {
                    str = responseBody.r();
                }
                responseHandler.invoke(new ProductResult(str, 0));
                // Only Unit is returned when nothing throws; the suspended marker never comes back
                // from here.
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                ResponseHandler responseHandler2 = this.$callback;
                HttpResult httpResult2 = this.$response;
                ResponseBody responseBody2 = httpResult2.responseBody;
                if (responseBody2 == null) {
                    str = null;
                } else {
                    str = responseBody2.r();
                }
                responseHandler2.invoke(new ProductResult(str, 0));
                return Unit.INSTANCE;
        }
    }
}
