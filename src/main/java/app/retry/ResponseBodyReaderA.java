/*
 * Sends the body of an HTTP result, wrapped in a ProductResult, to a CloudCallDelegate from inside
 * a coroutine body. invoke makes a fresh copy through create, bound to the given continuation, and
 * runs the copy's invokeSuspend with Unit. The copy reads the stored response and calls the
 * callback once. Both label values lead to the same work.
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

public final class ResponseBodyReaderA extends SuspendLambda2 implements Function2 {
    /**
     * Only 0 or anything else matters here. Every non-zero value acts like 1.
     */
    public final int label;
    public final CloudCallDelegate callback;
    public final HttpResult response;

    /**
     * Stores the callback and response without checks; a null response would only fail later, when
     * invokeSuspend reads its body.
     */
    public ResponseBodyReaderA(CloudCallDelegate cloudCallDelegate, HttpResult httpResult, Continuation2 continuation2, int i) {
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
                return new ResponseBodyReaderA(this.callback, httpResult, continuation2, 0);
            default:
                HttpResult httpResult2 = this.response;
                return new ResponseBodyReaderA(this.callback, httpResult2, continuation2, 1);
        }
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0:
                ResponseBodyReaderA responseBodyReaderA = (ResponseBodyReaderA) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit = Unit.INSTANCE;
                responseBodyReaderA.invokeSuspend(unit);
                return unit;
            default:
                ResponseBodyReaderA responseBodyReaderA2 = (ResponseBodyReaderA) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit2 = Unit.INSTANCE;
                responseBodyReaderA2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Runs before the body is read, so anything it throws stops the branch before the
                // callback is called.
                UiHelpers.throwIfFailure(obj);
                ResponseBody body;
                // A null body gives a ProductResult built from null; otherwise it is built from
                // body.r(). The second constructor argument is 0 in both branches.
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
