/*
 * Converts an HTTP response into a ProductResult for a CloudCallDelegate, inside a two-argument
 * suspend lambda over a scope and a continuation. invoke builds a fresh instance through create
 * and runs its invokeSuspend directly, so no real suspension happens. Both label values take the
 * same route. A read failure surfaces as a RuntimeException that wraps the IOException.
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
import java.io.IOException;
import okhttp3.ResponseBody;

public final class CartResponseHandlerFour extends SuspendLambda2 implements Function2 {
    /**
     * Propagated into every copy as 0 or 1; the code for each value is identical.
     */
    public final int label;
    public final CloudCallDelegate callback;
    public final HttpResult response;

    public CartResponseHandlerFour(CloudCallDelegate cloudCallDelegate, HttpResult httpResult, Continuation2 continuation2, int i) {
        super(2, continuation2);
        this.label = i;
        this.callback = cloudCallDelegate;
        this.response = httpResult;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (this.label) {
            case 0:
                return new CartResponseHandlerFour(this.callback, this.response, continuation, 0);
            default:
                return new CartResponseHandlerFour(this.callback, this.response, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.label;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation = (Continuation2) obj2;
        switch (i) {
            case 0:
                CartResponseHandlerFour create = (CartResponseHandlerFour) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                create.invokeSuspend(unit);
                return unit;
            default:
                CartResponseHandlerFour create2 = (CartResponseHandlerFour) create(coroutineScope, continuation);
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
                // The try covers both the body read and the delegate call, and any IOException
                // caught is rethrown unchecked with the original as its cause.
                try {
                    // string() drains and closes the body, so the same response cannot be read a
                    // second time.
                    cloudCallDelegate.invoke(new ProductResult(responseBody != null ? responseBody.string() : str, 0));
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                ResponseBody responseBody2 = httpResult.body;
                try {
                    cloudCallDelegate.invoke(new ProductResult(responseBody2 != null ? responseBody2.string() : str, 0));
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                return unit;
        }
    }
}
