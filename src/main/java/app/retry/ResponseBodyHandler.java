/*
 * Passes an HTTP result's body to a ResponseCallback as a ProductResult, structured as a
 * two-argument suspend lambda. invoke has create build a new instance with the same callback and
 * HttpResult and the continuation given as its second argument. It then calls invokeSuspend on it.
 * invokeSuspend first runs UiHelpers.throwIfFailure on its input. It then reads the body into a
 * String, or uses null when none exists, and invokes the callback one time. Both classId branches
 * run identical code.
 */
package app.retry;

import app.core.Unit;
import app.coroutine2.CoroutineSingletons;
import app.coroutines.Continuation2;
import app.functions.Function2;
import app.lambda.SuspendLambda2;
import app.net.retrofit.HttpResult;
import app.selraren.ProductResult;
import app.transform.ResponseCallback;
import app.ui.helpers2.UiHelpers;
import okhttp3.ResponseBody;

public final class ResponseBodyHandler extends SuspendLambda2 implements Function2 {
    /**
     * Chooses the case: 0 runs the first one, other values fall to the default, and create stores
     * 1 for those copies.
     */
    public final int classId;
    public final ResponseCallback $callback;
    public final HttpResult $response;

    public ResponseBodyHandler(ResponseCallback callback, HttpResult response, Continuation2 completion, int classId) {
        // 2 gives the lambda's arity, matching invoke(p1, p2).
        super(2, completion);
        this.classId = classId;
        this.$callback = callback;
        this.$response = response;
    }

    public final Continuation2 create(Object value, Continuation2 continuation2) {
        switch (this.classId) {
            case 0:
                HttpResult httpResult = this.$response;
                return new ResponseBodyHandler(this.$callback, httpResult, continuation2, 0);
            default:
                HttpResult httpResult2 = this.$response;
                return new ResponseBodyHandler(this.$callback, httpResult2, continuation2, 1);
        }
    }

    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                // create discards p1; p2 is cast to Continuation2 and throws if it is another
                // type.
                return ((ResponseBodyHandler) create(p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ResponseBodyHandler) create(p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Passes the response body text (or null) to the callback.
    public final Object invokeSuspend(Object obj) {
        String str;
        switch (this.classId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                ResponseCallback responseCallback = this.$callback;
                HttpResult httpResult = this.$response;
                ResponseBody responseBody = httpResult.responseBody;
                // A missing body yields a callback with null text; nothing is skipped or raised.
                if (responseBody == null) {
                    str = null;
                } else {
                    str = responseBody.r();
                }
                responseCallback.invoke(new ProductResult(str, 0));
                // Returns Unit whenever nothing throws, and never the suspended marker.
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                ResponseCallback responseCallback2 = this.$callback;
                HttpResult httpResult2 = this.$response;
                ResponseBody responseBody2 = httpResult2.responseBody;
                if (responseBody2 == null) {
                    str = null;
                } else {
                    str = responseBody2.r();
                }
                responseCallback2.invoke(new ProductResult(str, 0));
                return Unit.INSTANCE;
        }
    }
}
