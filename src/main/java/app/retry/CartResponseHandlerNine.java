/*
 * Passes an HTTP response's body text to a FailureLogger as a ProductResult. It is packaged as a
 * two-argument suspend lambda taking a scope and a continuation. invoke copies itself via create
 * and immediately runs invokeSuspend, so the work is done synchronously inside invoke. The body is
 * read through readBody, which rethrows an IOException unchecked.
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

public final class CartResponseHandlerNine extends SuspendLambda2 implements Function2 {
    /**
     * Carried into copies as 0 or 1; every branch below does the same thing for either value.
     */
    public final int label;
    public final FailureLogger callback;
    public final HttpResult response;

    /**
     * Lets the read appear inside the conditional expression by turning the checked IOException
     * into a RuntimeException with the original as its cause.
     */
    private static String readBody(ResponseBody body) {
        try {
            return body.string();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public CartResponseHandlerNine(FailureLogger failureLogger, HttpResult httpResult, Continuation2 continuation2, int i) {
        super(2, continuation2);
        this.label = i;
        this.callback = failureLogger;
        this.response = httpResult;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (this.label) {
            case 0:
                return new CartResponseHandlerNine(this.callback, this.response, continuation, 0);
            default:
                return new CartResponseHandlerNine(this.callback, this.response, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.label;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation = (Continuation2) obj2;
        switch (i) {
            case 0:
                CartResponseHandlerNine create = (CartResponseHandlerNine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                create.invokeSuspend(unit);
                return unit;
            default:
                CartResponseHandlerNine create2 = (CartResponseHandlerNine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                create2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        FailureLogger failureLogger = this.callback;
        HttpResult httpResult = this.response;
        String str = null;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                ResponseBody responseBody = httpResult.body;
                // Reading closes the OkHttp body, so each response yields its text only once.
                failureLogger.invoke(new ProductResult(responseBody != null ? readBody(responseBody) : str, 0));
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                ResponseBody responseBody2 = httpResult.body;
                failureLogger.invoke(new ProductResult(responseBody2 != null ? readBody(responseBody2) : str, 0));
                return unit;
        }
    }
}
