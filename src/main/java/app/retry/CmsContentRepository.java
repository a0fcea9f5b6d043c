/*
 * Sends CMS content requests through the shared Rio client and delivers the outcome through
 * caller-supplied callbacks, not through return values. Each method wraps the caller's
 * continuation, starts the loading indicator, and submits an ApiRequest with a success handler and
 * an ErrorCallback. It then resumes the continuation with Unit straight away. The bodyTextCallback
 * goes to both the success handler and the error callback, so it can be reached on either path.
 */
package app.retry;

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
import app.ui.support2.ComposeUtils;
import com.selvovo.android.core.client.models.GetContentsBody;

/**
 * The private constructor and INSTANCE leave one shared object, which is passed as the owner to
 * every handler and error callback created below.
 */
public final class CmsContentRepository extends ErrorHandler {
    public static final CmsContentRepository INSTANCE = new CmsContentRepository();

    private CmsContentRepository() {
    }

    /**
     * The result comes from getOrThrow after the continuation has already been resumed with Unit.
     * The suspended marker is passed up unchanged, and any other value becomes Unit.
     */
    public final Object fetchCmsDetail(Callback2 cmsCallback, Callback2 bodyTextCallback, SuspendLambda2 continuation2) {
        HttpMethod httpMethod = HttpMethod.GET;
        SafeContinuation safeContinuation = new SafeContinuation(ComposeUtils.intercept(continuation2));
        // Nothing in this method stops the loading indicator again.
        AppUtils.startLoading();
        // The trailing 0 given to CmsRequestHandler is the only difference from fetchCmsList,
        // which sends the same CMS request with 1.
        ActivityRio.getRio().execute(new ApiRequest("CMS", "CMS", null, null, null, 3804), new CmsRequestHandler(cmsCallback, this, bodyTextCallback, 0), new ErrorCallback(this, bodyTextCallback, true, 0));
        // Resumed once the request is issued; the result is delivered through the callbacks.
        safeContinuation.resumeWith(Unit.INSTANCE);
        Object orThrow = safeContinuation.getOrThrow();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This is a reference comparison, so only the exact COROUTINE_SUSPENDED object is returned
        // as is.
        if (orThrow == coroutineSingletons) {
            return orThrow;
        }
        return Unit.INSTANCE;
    }

    public final Object fetchCmsList(Callback2 cmsCallback, Callback2 bodyTextCallback, SuspendLambda2 continuation2) {
        HttpMethod httpMethod = HttpMethod.GET;
        SafeContinuation safeContinuation = new SafeContinuation(ComposeUtils.intercept(continuation2));
        AppUtils.startLoading();
        ActivityRio.getRio().execute(new ApiRequest("CMS", "CMS", null, null, null, 3804), new CmsRequestHandler(cmsCallback, this, bodyTextCallback, 1), new ErrorCallback(this, bodyTextCallback, true, 0));
        safeContinuation.resumeWith(Unit.INSTANCE);
        Object orThrow = safeContinuation.getOrThrow();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (orThrow == coroutineSingletons) {
            return orThrow;
        }
        return Unit.INSTANCE;
    }

    public final Object fetchContentsWithBody(GetContentsBody getContentsBody, Callback2 cmsCallback, Callback2 bodyTextCallback, SuspendLambda2 continuation2) {
        HttpMethod httpMethod = HttpMethod.GET;
        SafeContinuation safeContinuation = new SafeContinuation(ComposeUtils.intercept(continuation2));
        AppUtils.startLoading();
        // The GetContentsBody goes to the success handler, not into the ApiRequest, whose
        // arguments match the other two methods exactly.
        ActivityRio.getRio().execute(new ApiRequest("CMS", "CMS", null, null, null, 3804), new GetContentsHandler(getContentsBody, cmsCallback, this, bodyTextCallback), new ErrorCallback(this, bodyTextCallback, true, 0));
        safeContinuation.resumeWith(Unit.INSTANCE);
        Object orThrow = safeContinuation.getOrThrow();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (orThrow == coroutineSingletons) {
            return orThrow;
        }
        return Unit.INSTANCE;
    }
}
