/*
 * Delivers a finished HTTP response to a ResultCallback as a ProductResult holding the body text.
 * It works as a two-argument suspend lambda over a scope and a continuation. invoke clones itself
 * through create and runs invokeSuspend straight away, so the whole body runs without suspending.
 * Reading goes through readBody, which turns the checked IOException into an unchecked one.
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
import java.io.IOException;
import okhttp3.ResponseBody;

public final class CartResponseHandlerFive extends SuspendLambda2 implements Function2 {
    /**
     * Copied into each clone, with 0 kept as 0 and any other value mapped to 1; both branches
     * behave the same.
     */
    public final int label;
    public final ResultCallback callback;
    public final HttpResult response;

    public CartResponseHandlerFive(ResultCallback resultCallback, HttpResult httpResult, Continuation2 continuation2, int i) {
        super(2, continuation2);
        this.label = i;
        this.callback = resultCallback;
        this.response = httpResult;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (this.label) {
            case 0:
                return new CartResponseHandlerFive(this.callback, this.response, continuation, 0);
            default:
                return new CartResponseHandlerFive(this.callback, this.response, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.label;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation = (Continuation2) obj2;
        switch (i) {
            case 0:
                CartResponseHandlerFive create = (CartResponseHandlerFive) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                create.invokeSuspend(unit);
                return unit;
            default:
                CartResponseHandlerFive create2 = (CartResponseHandlerFive) create(coroutineScope, continuation);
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
                // Reading consumes and closes the OkHttp body, so a second delivery from the same
                // response cannot get the text again.
                resultCallback.invoke(new ProductResult(responseBody != null ? readBody(responseBody) : str, 0));
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                ResponseBody responseBody2 = httpResult.body;
                resultCallback.invoke(new ProductResult(responseBody2 != null ? readBody(responseBody2) : str, 0));
                return unit;
        }
    }

    /**
     * Wraps IOException in RuntimeException so the read can sit inside an expression; the cause
     * stays attached for the caller.
     */
    private static String readBody(ResponseBody body) {
        try {
            return body.string();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
