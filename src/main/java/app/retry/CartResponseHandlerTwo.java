/*
 * Turns an HTTP response into a ProductResult for a ResultCallback, packaged as a two-argument
 * suspend lambda over a scope and a continuation. invoke builds a fresh instance with create and
 * runs its invokeSuspend at once, so the body never suspends. The label picks between two
 * identical branches.
 */
package app.retry;

import app.coroutine2.CoroutineSingletons;
import app.coroutines.Continuation2;
import app.core.Unit;
import app.functions.Function2;
import app.net.retrofit.HttpResult;
import app.selraren.ProductResult;
import app.suspend.SuspendLambda2;
import app.ui.helpers2.UiHelpers;
import app.ui.home.CoroutineScope;
import okhttp3.ResponseBody;

public final class CartResponseHandlerTwo extends SuspendLambda2 implements Function2 {
    /**
     * create keeps 0 and maps any other value to 1 in the copy.
     */
    public final int label;
    public final ResultCallback callback;
    public final HttpResult response;

    public CartResponseHandlerTwo(ResultCallback resultCallback, HttpResult httpResult, Continuation2 continuation2, int i) {
        super(2, continuation2);
        this.label = i;
        this.callback = resultCallback;
        this.response = httpResult;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (this.label) {
            case 0:
                return new CartResponseHandlerTwo(this.callback, this.response, continuation, 0);
            default:
                return new CartResponseHandlerTwo(this.callback, this.response, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.label;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation = (Continuation2) obj2;
        switch (i) {
            case 0:
                CartResponseHandlerTwo create = (CartResponseHandlerTwo) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                create.invokeSuspend(unit);
                return unit;
            default:
                CartResponseHandlerTwo create2 = (CartResponseHandlerTwo) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                create2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        ResultCallback resultCallback = this.callback;
        HttpResult httpResult = this.response;
        String str = null;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                ResponseBody responseBody = httpResult.body;
                // Reading closes the OkHttp body, so one response can be delivered only once.
                resultCallback.invoke(new ProductResult(responseBody != null ? responseBody.string() : str, 0));
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                ResponseBody responseBody2 = httpResult.body;
                resultCallback.invoke(new ProductResult(responseBody2 != null ? responseBody2.string() : str, 0));
                return unit;
        }
    }
}
