/*
 * Reads the response body of an HttpResult as a string and hands it, wrapped in a ProductResult,
 * to a CloudCallDelegate, packaged as a coroutine block. invoke creates a copy via create and runs
 * invokeSuspend on it. That copy checks the resume value, reads the body once through readText,
 * and calls the delegate. Both classId branches deliver the same result.
 */
package app.retry;

import app.cloud.CloudCallDelegate;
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

public final class ResponseTextSuspendLambda6 extends SuspendLambda2 implements Function2 {
    /**
     * Selects the case in each switch. Only 0 takes the first one, so create copies, for example,
     * classId 9 as 1.
     */
    public final int classId;
    public final CloudCallDelegate callback;
    public final HttpResult result;

    /**
     * The delegate and result are shared with every copy made by create, and only the continuation
     * is new.
     */
    public ResponseTextSuspendLambda6(CloudCallDelegate cloudCallDelegate, HttpResult httpResult, Continuation2 continuation2, int i) {
        super(2, continuation2);
        this.classId = i;
        this.callback = cloudCallDelegate;
        this.result = httpResult;
    }

    /**
     * The first argument is never used, so the copy holds no scope.
     */
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        switch (this.classId) {
            case 0:
                return new ResponseTextSuspendLambda6(this.callback, this.result, continuation2, 0);
            default:
                return new ResponseTextSuspendLambda6(this.callback, this.result, continuation2, 1);
        }
    }

    /**
     * Returns Unit in either branch, ignoring invokeSuspend's return value; only a thrown
     * exception propagates.
     */
    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation2 = (Continuation2) obj2;
        switch (i) {
            case 0:
                ResponseTextSuspendLambda6 responseTextSuspendLambda6 = (ResponseTextSuspendLambda6) create(coroutineScope, continuation2);
                Unit unit = Unit.INSTANCE;
                responseTextSuspendLambda6.invokeSuspend(unit);
                return unit;
            default:
                ResponseTextSuspendLambda6 responseTextSuspendLambda62 = (ResponseTextSuspendLambda6) create(coroutineScope, continuation2);
                Unit unit2 = Unit.INSTANCE;
                responseTextSuspendLambda62.invokeSuspend(unit2);
                return unit2;
        }
    }

    /**
     * Converts an IOException from the read into a RuntimeException. The body is consumed by the
     * read and cannot be read again.
     */
    private static String readText(ResponseBody body) {
        try {
            return body.string();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The resume value is checked before the body is touched, so a throw there stops the read and
     * the delegate call.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.classId;
        String text = null;
        Unit unit = Unit.INSTANCE;
        final CloudCallDelegate callback = this.callback;
        final HttpResult result = this.result;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                ResponseBody responseBody2 = result.responseBody;
                // With no body the delegate receives ProductResult(null, 0), the same value the
                // default branch builds when its text stays null.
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
