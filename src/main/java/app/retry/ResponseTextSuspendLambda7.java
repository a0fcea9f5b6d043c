/*
 * Turns the body of an HttpResult into text and passes it in a ProductResult to an ApiCallback,
 * packaged as a coroutine block. invoke gets a fresh copy from create and runs invokeSuspend on
 * it, which checks the resume value and then reads the body once. The two classId branches give
 * the same ProductResult, written once with a conditional expression and once with an if.
 */
package app.retry;

import app.core.Unit;
import app.coroutine2.CoroutineSingletons;
import app.coroutines.Continuation2;
import app.functions.Function2;
import app.net.retrofit.HttpResult;
import app.selraren.ProductResult;
import app.suspend.SuspendLambda2;
import app.ui.helpers2.UiHelpers;
import app.ui.home.CoroutineScope;
import java.io.IOException;
import okhttp3.ResponseBody;

public final class ResponseTextSuspendLambda7 extends SuspendLambda2 implements Function2 {
    /**
     * 0 chooses the first case in every switch and any other value the default, so create copies
     * classId 6 as 1.
     */
    public final int classId;
    public final ApiCallback callback;
    public final HttpResult result;

    /**
     * All copies from create keep this ApiCallback and HttpResult and take only a new
     * continuation.
     */
    public ResponseTextSuspendLambda7(ApiCallback apiCallback, HttpResult httpResult, Continuation2 continuation2, int i) {
        super(2, continuation2);
        this.classId = i;
        this.callback = apiCallback;
        this.result = httpResult;
    }

    /**
     * The first argument is discarded, so the copy depends on the stored fields alone.
     */
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        switch (this.classId) {
            case 0:
                return new ResponseTextSuspendLambda7(this.callback, this.result, continuation2, 0);
            default:
                return new ResponseTextSuspendLambda7(this.callback, this.result, continuation2, 1);
        }
    }

    /**
     * The scope is cast but unused. Unit is returned whatever invokeSuspend gives back, unless it
     * throws.
     */
    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation2 = (Continuation2) obj2;
        switch (i) {
            case 0:
                ResponseTextSuspendLambda7 responseTextSuspendLambda7 = (ResponseTextSuspendLambda7) create(coroutineScope, continuation2);
                Unit unit = Unit.INSTANCE;
                responseTextSuspendLambda7.invokeSuspend(unit);
                return unit;
            default:
                ResponseTextSuspendLambda7 responseTextSuspendLambda72 = (ResponseTextSuspendLambda7) create(coroutineScope, continuation2);
                Unit unit2 = Unit.INSTANCE;
                responseTextSuspendLambda72.invokeSuspend(unit2);
                return unit2;
        }
    }

    /**
     * Wraps an IOException in a RuntimeException. Since string() consumes the body, a second read
     * of the same HttpResult cannot succeed.
     */
    private static String readText(ResponseBody body) {
        try {
            return body.string();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * If throwIfFailure throws, nothing is read and the callback is skipped.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.classId;
        String text = null;
        Unit unit = Unit.INSTANCE;
        final ApiCallback callback = this.callback;
        final HttpResult result = this.result;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                ResponseBody responseBody2 = result.responseBody;
                // A missing body sends ProductResult(null, 0); a present body sends its full text.
                callback.invoke(new ProductResult(responseBody2 != null ? readText(responseBody2) : null, 0));
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                ResponseBody responseBody3 = result.responseBody;
                if (responseBody3 != null) {
                    text = readText(responseBody3);
                }
                callback.invoke(new ProductResult(text, 0));
                return unit;
        }
    }
}
