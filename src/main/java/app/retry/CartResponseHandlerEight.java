/*
 * Turns a finished HTTP response into a ProductResult and passes it to a CloudCallDelegate. It is
 * shaped as a two-argument suspend lambda that takes a coroutine scope and a continuation. invoke
 * makes a fresh copy through create and runs invokeSuspend at once, so the body never actually
 * suspends. Both label values follow the same path.
 */
package app.retry;

import app.cloud.CloudCallDelegate;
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

public final class CartResponseHandlerEight extends SuspendLambda2 implements Function2 {
    /**
     * Branch selector carried into copies: create keeps 0 and maps any other value to 1. The two
     * branches below do identical work.
     */
    public final int label;
    public final CloudCallDelegate callback;
    public final HttpResult response;

    public CartResponseHandlerEight(CloudCallDelegate cloudCallDelegate, HttpResult httpResult, Continuation2 continuation2, int i) {
        super(2, continuation2);
        this.label = i;
        this.callback = cloudCallDelegate;
        this.response = httpResult;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (this.label) {
            case 0:
                return new CartResponseHandlerEight(this.callback, this.response, continuation, 0);
            default:
                return new CartResponseHandlerEight(this.callback, this.response, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.label;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation = (Continuation2) obj2;
        switch (i) {
            case 0:
                CartResponseHandlerEight create = (CartResponseHandlerEight) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                create.invokeSuspend(unit);
                return unit;
            default:
                CartResponseHandlerEight create2 = (CartResponseHandlerEight) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                create2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwIfFailure rethrows when the incoming result carries a failure, so the delegate is
        // only reached on success. A missing body becomes a null string, and the text is wrapped
        // with 0 in a ProductResult.
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        CloudCallDelegate cloudCallDelegate = this.callback;
        HttpResult httpResult = this.response;
        String str = null;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                ResponseBody responseBody = httpResult.body;
                // ResponseBody.string() reads the whole body and closes it, so each response can
                // be delivered only once.
                cloudCallDelegate.invoke(new ProductResult(responseBody != null ? responseBody.string() : str, 0));
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                ResponseBody responseBody2 = httpResult.body;
                cloudCallDelegate.invoke(new ProductResult(responseBody2 != null ? responseBody2.string() : str, 0));
                return unit;
        }
    }
}
