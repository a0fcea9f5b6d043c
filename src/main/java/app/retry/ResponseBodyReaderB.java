/*
 * Delivers the body of a stored HTTP result to a CloudCallDelegate as a ProductResult, running as
 * a coroutine body. Each invoke call makes a new copy with create, tied to the passed
 * continuation, and runs that copy's invokeSuspend with Unit. The callback is called exactly once
 * per run unless the first check throws. Labels 0 and 1 do identical work.
 */
package app.retry;

import app.cloud.CloudCallDelegate;
import app.coroutine2.CoroutineSingletons;
import app.coroutines.Continuation2;
import app.coroutines.SuspendLambda2;
import app.functions.Function2;
import app.net.retrofit.HttpResult;
import app.selraren.ProductResult;
import app.ui.helpers2.UiHelpers;
import app.ui.home.CoroutineScope;
import kotlin.Unit;
import okhttp3.ResponseBody;

public final class ResponseBodyReaderB extends SuspendLambda2 implements Function2 {
    /**
     * Zero takes the first case; any other value takes the default branch, which behaves the same.
     */
    public final int label;
    public final CloudCallDelegate callback;
    public final HttpResult response;

    /**
     * No argument is checked here; the response is only dereferenced inside invokeSuspend.
     */
    public ResponseBodyReaderB(CloudCallDelegate cloudCallDelegate, HttpResult httpResult, Continuation2 continuation2, int i) {
        super(2, continuation2);
        this.label = i;
        this.callback = cloudCallDelegate;
        this.response = httpResult;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        switch (this.label) {
            case 0:
                HttpResult httpResult = this.response;
                return new ResponseBodyReaderB(this.callback, httpResult, continuation2, 0);
            default:
                HttpResult httpResult2 = this.response;
                return new ResponseBodyReaderB(this.callback, httpResult2, continuation2, 1);
        }
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0:
                ResponseBodyReaderB responseBodyReaderB = (ResponseBodyReaderB) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit = Unit.INSTANCE;
                responseBodyReaderB.invokeSuspend(unit);
                return unit;
            default:
                ResponseBodyReaderB responseBodyReaderB2 = (ResponseBodyReaderB) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit2 = Unit.INSTANCE;
                responseBodyReaderB2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Anything thrown here ends the branch before the body is touched or the callback
                // runs.
                UiHelpers.throwIfFailure(obj);
                ResponseBody body;
                // When body is null, null goes into the ProductResult; otherwise the value of
                // body.r() does. Both branches pass 0 as the second argument.
                this.callback.invoke(new ProductResult((body = this.response.body) != null ? body.r() : null, 0));
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                ResponseBody body2;
                this.callback.invoke(new ProductResult((body2 = this.response.body) != null ? body2.r() : null, 0));
                return Unit.INSTANCE;
        }
    }
}
