/*
 * Sends the "Logistic" API request from a shared singleton and hands its outcome to the caller's
 * callbacks. fetchLogistic calls AppUtils.startLoading and passes the request to the Rio client. A
 * CloudApiCall carries the query map and success callback, and an ErrorCallback carries the error
 * callback. It then resumes its own continuation as soon as request() returns, so results reach
 * the caller only through the callbacks.
 */
package app.retry;

import app.core.Unit;
import app.coroutine2.CoroutineSingletons;
import app.coroutines.SafeContinuation;
import app.di.ActivityRio;
import app.functions.Callback2;
import app.giftcard.errors.ErrorCallback;
import app.giftcard.errors.ErrorHandler;
import app.holder.ActivityHolder;
import app.lambda.SuspendLambda2;
import app.rio.HttpMethod;
import app.selraren.ApiRequest;
import app.settings2.AppUtils;
import app.ui.support2.ComposeUtils;
import com.selvovo.android.GratisMainActivity;
import java.util.Map;

public final class LogisticFetcher extends ErrorHandler {
    /**
     * Shared instance, since the constructor is private; it passes itself as the handler into both
     * CloudApiCall and ErrorCallback.
     */
    public static final LogisticFetcher INSTANCE = new LogisticFetcher();

    private LogisticFetcher() {
    }

    // Sends the "Logistic" request; results go to the given callbacks.
    public final Object fetchLogistic(Map<String, String> map, Callback2 callback, Callback2 errorCallback, SuspendLambda2 completion) {
        HttpMethod httpMethod = HttpMethod.GET;
        SafeContinuation safeContinuation = new SafeContinuation(ComposeUtils.intercept(completion));
        AppUtils.INSTANCE.startLoading();
        ActivityHolder activityHolder = GratisMainActivity.apiClient;
        ActivityRio.getRio()
                .request(new ApiRequest("Logistic", "default", null, null, null, 3804),
                        new CloudApiCall(map, callback, this, errorCallback),
                        new ErrorCallback(this, errorCallback, true, 0));
        // Resumed once the request is issued; the result is delivered through the callbacks.
        safeContinuation.resumeWith(Unit.INSTANCE);
        // getOrThrow reports the outcome of the resume above; a suspended marker is passed up to
        // the caller, and anything else becomes Unit.
        Object result = safeContinuation.getOrThrow();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
