/*
 * Delivers an HTTP result's body to an ErrorCallback as a ProductResult, packaged as a
 * two-argument suspend lambda. A caller invokes it with a continuation. invoke uses create to copy
 * the captured callback and HttpResult into a fresh instance bound to that continuation, then runs
 * invokeSuspend, which checks the incoming result, reads the body and fires the callback once.
 * Both classId branches do the same work, so the id only decides which value the copy carries.
 */
package app.retry;

import app.core.Unit;
import app.coroutine2.CoroutineSingletons;
import app.coroutines.Continuation2;
import app.functions.Function2;
import app.giftcard.errors.ErrorCallback;
import app.lambda.SuspendLambda2;
import app.net.retrofit.HttpResult;
import app.selraren.ProductResult;
import app.ui.helpers2.UiHelpers;
import okhttp3.ResponseBody;

public final class ResponseBodyCallbackRelay extends SuspendLambda2 implements Function2 {
    /**
     * Branch selector: 0 picks the first case and any other value takes the default, which create
     * then records as 1.
     */
    public final int classId;
    public final ErrorCallback $callback;
    public final HttpResult $response;

    public ResponseBodyCallbackRelay(ErrorCallback callback, HttpResult response, Continuation2 completion, int classId) {
        // Arity 2 matches the two-argument invoke below.
        super(2, completion);
        this.classId = classId;
        this.$callback = callback;
        this.$response = response;
    }

    public final Continuation2 create(Object value, Continuation2 continuation2) {
        switch (this.classId) {
            case 0:
                HttpResult httpResult = this.$response;
                return new ResponseBodyCallbackRelay(this.$callback, httpResult, continuation2, 0);
            default:
                HttpResult httpResult2 = this.$response;
                return new ResponseBodyCallbackRelay(this.$callback, httpResult2, continuation2, 1);
        }
    }

    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                // p1 is handed to create, which ignores it; p2 must be a Continuation2 or the cast
                // throws ClassCastException.
                return ((ResponseBodyCallbackRelay) create(p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ResponseBodyCallbackRelay) create(p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Passes the response body text (or null) to the callback.
    public final Object invokeSuspend(Object obj) {
        String str;
        switch (this.classId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                ErrorCallback errorCallback = this.$callback;
                HttpResult httpResult = this.$response;
                ResponseBody responseBody = httpResult.responseBody;
                // A missing body is not treated as an error: the callback still fires, with null
                // text, so receivers must accept null.
                if (responseBody == null) {
                    str = null;
                } else {
                    str = responseBody.r();
                }
                errorCallback.invoke(new ProductResult(str, 0));
                // Every path that does not throw returns Unit, so this lambda never hands back the
                // suspended marker.
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                ErrorCallback errorCallback2 = this.$callback;
                HttpResult httpResult2 = this.$response;
                ResponseBody responseBody2 = httpResult2.responseBody;
                if (responseBody2 == null) {
                    str = null;
                } else {
                    str = responseBody2.r();
                }
                errorCallback2.invoke(new ProductResult(str, 0));
                return Unit.INSTANCE;
        }
    }
}
