/*
 * Wraps an HTTP response's body text in a ProductResult for a CloudCallDelegate, inside a
 * two-argument suspend lambda over a scope and a continuation. invoke makes a copy through create
 * and runs invokeSuspend at once, so the work completes inside invoke. The label only picks
 * between two identical branches.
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

public final class CartResponseHandlerSeven extends SuspendLambda2 implements Function2 {
    /**
     * create keeps 0 as 0 and sends any other value to 1 in the new instance.
     */
    public final int label;
    public final CloudCallDelegate callback;
    public final HttpResult response;

    public CartResponseHandlerSeven(CloudCallDelegate cloudCallDelegate, HttpResult httpResult, Continuation2 continuation2, int i) {
        super(2, continuation2);
        this.label = i;
        this.callback = cloudCallDelegate;
        this.response = httpResult;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (this.label) {
            case 0:
                return new CartResponseHandlerSeven(this.callback, this.response, continuation, 0);
            default:
                return new CartResponseHandlerSeven(this.callback, this.response, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.label;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation = (Continuation2) obj2;
        switch (i) {
            case 0:
                CartResponseHandlerSeven create = (CartResponseHandlerSeven) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                create.invokeSuspend(unit);
                return unit;
            default:
                CartResponseHandlerSeven create2 = (CartResponseHandlerSeven) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                create2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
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
                // string() reads and closes the OkHttp body, so one response can be turned into
                // text only once.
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
