/*
 * Wraps the body of a stored HTTP result in a ProductResult and passes it to a BodyTextCallback,
 * running as a coroutine body. invoke builds a fresh copy with create on the given continuation
 * and runs the copy's invokeSuspend with Unit, so this instance itself is never changed. The two
 * label values run identical code.
 */
package app.retry;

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

public final class ResponseBodyReaderC extends SuspendLambda2 implements Function2 {
    /**
     * 0 selects the first case; every other value goes to default, with the same effect.
     */
    public final int label;
    /**
     * Unlike the other two readers, the target here is a BodyTextCallback rather than a
     * CloudCallDelegate.
     */
    public final BodyTextCallback callback;
    public final HttpResult response;

    public ResponseBodyReaderC(BodyTextCallback bodyTextCallback, HttpResult httpResult, Continuation2 continuation2, int i) {
        super(2, continuation2);
        this.label = i;
        this.callback = bodyTextCallback;
        this.response = httpResult;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        switch (this.label) {
            case 0:
                HttpResult httpResult = this.response;
                return new ResponseBodyReaderC(this.callback, httpResult, continuation2, 0);
            default:
                HttpResult httpResult2 = this.response;
                return new ResponseBodyReaderC(this.callback, httpResult2, continuation2, 1);
        }
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0:
                ResponseBodyReaderC responseBodyReaderC = (ResponseBodyReaderC) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit = Unit.INSTANCE;
                responseBodyReaderC.invokeSuspend(unit);
                return unit;
            default:
                ResponseBodyReaderC responseBodyReaderC2 = (ResponseBodyReaderC) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit2 = Unit.INSTANCE;
                responseBodyReaderC2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Called before reading the body, so a throw here means the callback is not
                // reached.
                UiHelpers.throwIfFailure(obj);
                ResponseBody body;
                // A missing body becomes null inside the ProductResult; otherwise body.r()
                // supplies the value. The second argument is 0 in both branches.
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
