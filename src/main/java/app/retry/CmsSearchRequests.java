/*
 * Issues CMS and search requests through the shared Rio client from a singleton. The caller's
 * Callback2 is wrapped in a ResultHandler and handed, together with the body-text callback, to a
 * CloudCallHandler. Each method starts loading, submits the request with an ErrorCallback for
 * failures, and resumes the continuation with Unit at once. It then returns the suspended marker
 * or Unit from getOrThrow.
 */
package app.retry;

import app.cloud.CloudCallHandler;
import app.core.Unit;
import app.coroutine2.CoroutineSingletons;
import app.coroutines.SafeContinuation;
import app.di.ActivityRio;
import app.functions.Callback2;
import app.giftcard.errors.ErrorCallback;
import app.giftcard.errors.ErrorHandler;
import app.rio.HttpMethod;
import app.selraren.ApiRequest;
import app.settings2.AppUtils;
import app.suspend.SuspendLambda2;
import app.transform.ResultHandler;
import app.ui.support2.ComposeUtils;

public final class CmsSearchRequests extends ErrorHandler {
    public static final CmsSearchRequests INSTANCE = new CmsSearchRequests();

    private CmsSearchRequests() {
    }

    public final Object fetchContents(Callback2 cmsCallback, Callback2 bodyTextCallback, SuspendLambda2 continuation2) {
        HttpMethod httpMethod = HttpMethod.GET;
        // The value 12 here and 11 in searchContents are the only things that set the two
        // ResultHandlers apart.
        ResultHandler resultHandler = new ResultHandler(12, cmsCallback);
        SafeContinuation safeContinuation = new SafeContinuation(ComposeUtils.intercept(continuation2));
        AppUtils.startLoading();
        ActivityRio.getRio().execute(new ApiRequest("CMS", "CMS", null, null, null, 3804), new CloudCallHandler(resultHandler, this, bodyTextCallback), new ErrorCallback(this, bodyTextCallback, true, 0));
        // Resumed once the request is issued; the result is delivered through the callbacks.
        safeContinuation.resumeWith(Unit.INSTANCE);
        Object orThrow = safeContinuation.getOrThrow();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (orThrow == coroutineSingletons) {
            return orThrow;
        }
        return Unit.INSTANCE;
    }

    /**
     * Differs from fetchContents in the request names, Search and default instead of CMS, and in
     * the extra byte argument to CloudCallHandler.
     */
    public final Object searchContents(Callback2 cmsCallback, Callback2 bodyTextCallback, SuspendLambda2 continuation2) {
        HttpMethod httpMethod = HttpMethod.GET;
        ResultHandler resultHandler = new ResultHandler(11, cmsCallback);
        SafeContinuation safeContinuation = new SafeContinuation(ComposeUtils.intercept(continuation2));
        AppUtils.startLoading();
        // The added (byte) 0 selects a different CloudCallHandler constructor overload from the
        // three-argument one used in fetchContents.
        ActivityRio.getRio().execute(new ApiRequest("Search", "default", null, null, null, 3804), new CloudCallHandler(resultHandler, this, bodyTextCallback, (byte) 0), new ErrorCallback(this, bodyTextCallback, true, 0));
        safeContinuation.resumeWith(Unit.INSTANCE);
        Object orThrow = safeContinuation.getOrThrow();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (orThrow == coroutineSingletons) {
            return orThrow;
        }
        return Unit.INSTANCE;
    }
}
