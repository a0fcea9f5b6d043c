/*
 * Relays an HTTP result's body to a CloudCallDelegate, wrapped in a ProductResult, as a
 * two-argument suspend lambda. On invoke, create makes a fresh copy carrying the same delegate and
 * HttpResult, bound to the continuation given as p2. invokeSuspend then runs on that copy. It
 * passes its argument to UiHelpers.throwIfFailure, takes the body's String, or null when there is
 * no body, and calls the delegate once. The classId switch has two cases that do identical work.
 */
package app.retry;

import app.cloud.CloudCallDelegate;
import app.core.Unit;
import app.coroutine2.CoroutineSingletons;
import app.coroutines.Continuation2;
import app.functions.Function2;
import app.lambda.SuspendLambda2;
import app.net.retrofit.HttpResult;
import app.selraren.ProductResult;
import app.ui.helpers2.UiHelpers;
import okhttp3.ResponseBody;

public final class ResponseBodyForwarder extends SuspendLambda2 implements Function2 {
    /**
     * Picks the branch: 0 for the first case, everything else for the default, and create records
     * the latter as 1.
     */
    public final int classId;
    public final CloudCallDelegate $callback;
    public final HttpResult $response;

    public ResponseBodyForwarder(CloudCallDelegate callback, HttpResult response, Continuation2 completion, int classId) {
        // The arity 2 corresponds to invoke taking two arguments.
        super(2, completion);
        this.classId = classId;
        this.$callback = callback;
        this.$response = response;
    }

    public final Continuation2 create(Object value, Continuation2 continuation2) {
        switch (this.classId) {
            case 0:
                HttpResult httpResult = this.$response;
                return new ResponseBodyForwarder(this.$callback, httpResult, continuation2, 0);
            default:
                HttpResult httpResult2 = this.$response;
                return new ResponseBodyForwarder(this.$callback, httpResult2, continuation2, 1);
        }
    }

    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                // Only p2 matters, and it is cast to Continuation2; p1 passes through create
                // unused.
                return ((ResponseBodyForwarder) create(p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ResponseBodyForwarder) create(p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Passes the response body text (or null) to the callback.
    public final Object invokeSuspend(Object obj) {
        String str;
        switch (this.classId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                CloudCallDelegate cloudCallDelegate = this.$callback;
                HttpResult httpResult = this.$response;
                ResponseBody responseBody = httpResult.responseBody;
                // When the body is absent the delegate is still invoked, receiving null text
                // instead of an error.
                if (responseBody == null) {
                    str = null;
                } else {
                    str = responseBody.r();
                }
                cloudCallDelegate.invoke(new ProductResult(str, 0));
                // Ends with Unit on any path that does not throw; no branch returns the suspended
                // marker.
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                CloudCallDelegate cloudCallDelegate2 = this.$callback;
                HttpResult httpResult2 = this.$response;
                ResponseBody responseBody2 = httpResult2.responseBody;
                if (responseBody2 == null) {
                    str = null;
                } else {
                    str = responseBody2.r();
                }
                cloudCallDelegate2.invoke(new ProductResult(str, 0));
                return Unit.INSTANCE;
        }
    }
}
