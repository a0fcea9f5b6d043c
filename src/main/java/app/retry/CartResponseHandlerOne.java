/*
 * Hands the text of an HTTP response to a ResponseHandler as a ProductResult. It is built as a
 * two-argument suspend lambda that receives a scope and a continuation. invoke produces a fresh
 * instance via create and runs invokeSuspend on it right away, so it completes without suspending.
 * Both label values lead to the same code, and reading goes through readBody, which makes
 * IOException unchecked.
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

public final class CartResponseHandlerOne extends SuspendLambda2 implements Function2 {
    /**
     * 0 stays 0 in copies and any other value becomes 1; the two branches are identical.
     */
    public final int label;
    public final ResponseHandler callback;
    public final HttpResult response;

    public CartResponseHandlerOne(ResponseHandler responseHandler, HttpResult httpResult, Continuation2 continuation2, int i) {
        super(2, continuation2);
        this.label = i;
        this.callback = responseHandler;
        this.response = httpResult;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (this.label) {
            case 0:
                return new CartResponseHandlerOne(this.callback, this.response, continuation, 0);
            default:
                return new CartResponseHandlerOne(this.callback, this.response, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.label;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation = (Continuation2) obj2;
        switch (i) {
            case 0:
                CartResponseHandlerOne create = (CartResponseHandlerOne) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                create.invokeSuspend(unit);
                return unit;
            default:
                CartResponseHandlerOne create2 = (CartResponseHandlerOne) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                create2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        ResponseHandler responseHandler = this.callback;
        HttpResult httpResult = this.response;
        String str = null;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                ResponseBody responseBody = httpResult.body;
                // The read consumes and closes the body, so the same response cannot be delivered
                // twice.
                responseHandler.invoke(new ProductResult(responseBody != null ? readBody(responseBody) : str, 0));
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                ResponseBody responseBody2 = httpResult.body;
                responseHandler.invoke(new ProductResult(responseBody2 != null ? readBody(responseBody2) : str, 0));
                return unit;
        }
    }

    /**
     * Rethrows an IOException as a RuntimeException, keeping it as the cause, so it can be called
     * inside an expression.
     */
    private static String readBody(ResponseBody body) {
        try {
            return body.string();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
