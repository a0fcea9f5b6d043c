/*
 * Reads an HTTP result's body into a ProductResult and hands it to a ResultCallback from inside a
 * suspend lambda. invoke makes a copy bound to the given continuation through create, and at once
 * runs that copy's invokeSuspend. invokeSuspend reads the whole body as text, or keeps null when
 * there is no body, and calls the callback once. Kind 0 and every other kind take the same steps;
 * the kind survives copying only as 0 or 1.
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
import app.ui.home.CoroutineScope;
import java.io.IOException;
import okhttp3.ResponseBody;

public final class ResponseBodyConsumerContinuation extends SuspendLambda2 implements Function2 {
    /**
     * Any non-zero value becomes 1 in copies made by create. Both values lead to identical work.
     */
    public final int kind;
    public final HttpResult response;
    public final ResultCallback callback;

    public ResponseBodyConsumerContinuation(ResultCallback resultCallback, HttpResult httpResult, Continuation2 continuation2, int n) {
        super(2, continuation2);
        this.kind = n;
        this.callback = resultCallback;
        this.response = httpResult;
    }

    /**
     * The scope is only forwarded to create, which ignores it. The callback has already run by the
     * time Unit is returned.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        CoroutineScope p = (CoroutineScope)object;
        Continuation2 p2 = (Continuation2)object2;
        switch (n) {
            default: {
                ResponseBodyConsumerContinuation responseBodyConsumerContinuation = (ResponseBodyConsumerContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                responseBodyConsumerContinuation.invokeSuspend(unit);
                return unit;
            }
            case 0:
        }
        ResponseBodyConsumerContinuation responseBodyConsumerContinuation = (ResponseBodyConsumerContinuation)this.create(p, p2);
        Unit unit = Unit.INSTANCE;
        responseBodyConsumerContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation2 create(Object object, Continuation2 continuation2) {
        switch (this.kind) {
            default: {
                return new ResponseBodyConsumerContinuation(this.callback, this.response, continuation2, 1);
            }
            case 0:
        }
        return new ResponseBodyConsumerContinuation(this.callback, this.response, continuation2, 0);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int n = this.kind;
        Unit unit = Unit.INSTANCE;
        ResultCallback resultCallback = this.callback;
        HttpResult httpResult = this.response;
        switch (n) {
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If throwIfFailure throws for this object, the body is never read and the
                // callback is not called.
                UiHelpers.throwIfFailure(object);
                String string = null;
                // With no body the string stays null and the callback gets ProductResult(null, 0),
                // so the callback must accept a null string.
                ResponseBody responseBody = httpResult.body;
                if (responseBody != null) {
                    try {
                        // OkHttp's string() reads the entire body into memory and closes it, so
                        // each HttpResult body can be consumed only once.
                        string = responseBody.string();
                    } catch (IOException e) {
                        // A read failure is rethrown unchecked, so the callback is skipped and the
                        // error leaves invokeSuspend and invoke.
                        throw new RuntimeException(e);
                    }
                }
                resultCallback.invoke(new ProductResult(string, 0));
                return unit;
            }
            // Kind 0 leaves the switch and runs the same read-and-deliver steps below.
            case 0:
        }
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(object);
        String string = null;
        ResponseBody responseBody = httpResult.body;
        if (responseBody != null) {
            try {
                string = responseBody.string();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        resultCallback.invoke(new ProductResult(string, 0));
        return unit;
    }
}
