/*
 * Reports an HTTP result's body to an ErrorHandler as a ProductResult, built as a two-argument
 * suspend lambda. invoke calls create to build a copy that holds the same handler and HttpResult
 * but binds the given continuation. It then runs invokeSuspend on that copy. invokeSuspend runs
 * UiHelpers.throwIfFailure on its input, reads the body through bodyText and calls the handler
 * once. Both classId branches do the same steps.
 */
package app.retry;

import app.core.Unit;
import app.coroutine2.CoroutineSingletons;
import app.coroutines.Continuation2;
import app.functions.Function2;
import app.lambda.SuspendLambda2;
import app.net.retrofit.HttpResult;
import app.selraren.ProductResult;
import app.ui.helpers2.UiHelpers;
import java.io.IOException;
import okhttp3.ResponseBody;

public final class ResponseBodyReporter extends SuspendLambda2 implements Function2 {
    /**
     * 0 selects the first branch and any other value the default, and create stores 1 in copies
     * made for the default case.
     */
    public final int classId;
    public final ErrorHandler $callback;
    public final HttpResult $response;

    public ResponseBodyReporter(ErrorHandler callback, HttpResult response, Continuation2 completion, int classId) {
        // Arity 2, the number of parameters invoke accepts.
        super(2, completion);
        this.classId = classId;
        this.$callback = callback;
        this.$response = response;
    }

    public final Continuation2 create(Object value, Continuation2 continuation2) {
        switch (this.classId) {
            case 0:
                HttpResult httpResult = this.$response;
                return new ResponseBodyReporter(this.$callback, httpResult, continuation2, 0);
            default:
                HttpResult httpResult2 = this.$response;
                return new ResponseBodyReporter(this.$callback, httpResult2, continuation2, 1);
        }
    }

    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                // p1 is ignored by create; p2 is cast to Continuation2 and a wrong type throws
                // here.
                return ((ResponseBodyReporter) create(p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ResponseBodyReporter) create(p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Passes the response body text (or null) to the callback.
    public final Object invokeSuspend(Object obj) {
        String str;
        switch (this.classId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                ErrorHandler errorHandler = this.$callback;
                HttpResult httpResult = this.$response;
                ResponseBody responseBody = httpResult.responseBody;
                // A null body means the handler gets a ProductResult with null text and no read
                // happens.
                if (responseBody == null) {
                    str = null;
                } else {
                    str = bodyText(responseBody);
                }
                errorHandler.invoke(new ProductResult(str, 0));
                // Unit is returned on every path that does not throw; this lambda never suspends.
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                ErrorHandler errorHandler2 = this.$callback;
                HttpResult httpResult2 = this.$response;
                ResponseBody responseBody2 = httpResult2.responseBody;
                if (responseBody2 == null) {
                    str = null;
                } else {
                    str = bodyText(responseBody2);
                }
                errorHandler2.invoke(new ProductResult(str, 0));
                return Unit.INSTANCE;
        }
    }

    /**
     * Reads the whole body with OkHttp's string(), which consumes and closes it, so each body can
     * be read only once. IOException is rethrown unchecked because invokeSuspend declares no
     * checked exceptions.
     */
    private static String bodyText(ResponseBody body) {
        try {
            return body.string();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
