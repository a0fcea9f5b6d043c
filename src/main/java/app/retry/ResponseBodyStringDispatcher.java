/*
 * Converts an HTTP result into a ProductResult holding the body text and passes it to a
 * CloudCallDelegate, as a suspend lambda body. A call to invoke first obtains a copy bound to the
 * supplied continuation from create, then runs that copy's invokeSuspend, so reading and delivery
 * happen before invoke returns. A missing body gives a null string, and a failed read throws
 * instead of calling the delegate. The kind is kept as 0 or 1 but never changes what happens.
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
import app.ui.home.CoroutineScope;
import java.io.IOException;
import okhttp3.ResponseBody;

public final class ResponseBodyStringDispatcher extends SuspendLambda2 implements Function2 {
    /**
     * Only two behaviours are distinguishable in form, 0 and anything else, and create collapses
     * anything else to 1.
     */
    public final int kind;
    public final HttpResult response;
    public final CloudCallDelegate callback;

    public ResponseBodyStringDispatcher(CloudCallDelegate cloudCallDelegate, HttpResult httpResult, Continuation2 continuation2, int n) {
        super(2, continuation2);
        this.kind = n;
        this.callback = cloudCallDelegate;
        this.response = httpResult;
    }

    /**
     * Only p2 matters to the copy; create ignores the scope. The value from invokeSuspend is
     * discarded and Unit is returned.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        CoroutineScope p = (CoroutineScope)object;
        Continuation2 p2 = (Continuation2)object2;
        switch (n) {
            default: {
                ResponseBodyStringDispatcher responseBodyStringDispatcher = (ResponseBodyStringDispatcher)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                responseBodyStringDispatcher.invokeSuspend(unit);
                return unit;
            }
            case 0:
        }
        ResponseBodyStringDispatcher responseBodyStringDispatcher = (ResponseBodyStringDispatcher)this.create(p, p2);
        Unit unit = Unit.INSTANCE;
        responseBodyStringDispatcher.invokeSuspend(unit);
        return unit;
    }

    /**
     * The copy keeps the same delegate and HttpResult, so the original and its copy share one
     * response body.
     */
    @Override
    public final Continuation2 create(Object object, Continuation2 continuation2) {
        switch (this.kind) {
            default: {
                return new ResponseBodyStringDispatcher(this.callback, this.response, continuation2, 1);
            }
            case 0:
        }
        return new ResponseBodyStringDispatcher(this.callback, this.response, continuation2, 0);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int n = this.kind;
        Unit unit = Unit.INSTANCE;
        CloudCallDelegate cloudCallDelegate = this.callback;
        HttpResult httpResult = this.response;
        switch (n) {
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Any exception thrown by this check ends the run before the body is read.
                UiHelpers.throwIfFailure(object);
                String string = null;
                ResponseBody responseBody = httpResult.body;
                if (responseBody != null) {
                    try {
                        // Reads the full body and closes it. This relies on no earlier reader
                        // having consumed the same HttpResult body.
                        string = responseBody.string();
                    } catch (IOException e) {
                        // The IOException becomes an unchecked exception that propagates out of
                        // invoke, and the delegate is not called.
                        throw new RuntimeException(e);
                    }
                }
                // A null body still produces a call, as ProductResult(null, 0).
                cloudCallDelegate.invoke(new ProductResult(string, 0));
                return unit;
            }
            // Kind 0 continues after the switch with the same read and delivery.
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
        cloudCallDelegate.invoke(new ProductResult(string, 0));
        return unit;
    }
}
