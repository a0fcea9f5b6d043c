/*
 * Home screen view model that loads user and CMS data through the shared ApiClient and holds the
 * LiveData fields for that data. Both loaders follow one sequence. They intercept the caller's
 * continuation and wrap it in a SafeContinuation. They call AppUtils.ensureReady and enqueue an
 * ApiRequest whose success and error callbacks both report to the given Callback2. They then
 * resume and read the SafeContinuation at once.
 */
package app.home2;

import activity.ActivityHolder;

import androidx.lifecycle.MutableLiveData;

import com.selvovo.android.GratisMainActivity;

import compose.ResponseCallback;

import app.coroutines.SafeContinuation;

import endpoints.CmsRequest;
import endpoints.ContentType;
import endpoints.RequestMode;
import endpoints.RequestType;
import endpoints.UserRequest;

import app.giftcard.errors.ErrorCallback;
import app.giftcard.errors.ErrorHandler;

import factories.KeyFactory2;

import functions.Callback2;

import app.rio.HttpMethod;

import interception.Continuations;

import app.coroutine2.CoroutineSingletons;

import lang.Unit;

import app.compose.NavHostHolder;

import network.ApiClient;

import app.defaults.UserSession;

import app.selraren.ApiRequest;

import runtime.SuspendLambda;

import settings.AppUtils;

public final class HomeViewModel extends ErrorHandler {
    public final NavHostHolder userLoadState = new NavHostHolder(0, 0);
    public final NavHostHolder cmsLoadState = new NavHostHolder(0, 0);

    public final MutableLiveData userLiveData = new MutableLiveData();
    /**
     * userData, loadingStatus and cmsData refer to the same objects as their backing fields, so a
     * value set through one is seen through the other.
     */
    public final MutableLiveData userData = userLiveData;
    /**
     * Starts as Boolean.FALSE, so observers see a defined value before any load runs.
     */
    public final MutableLiveData isLoading = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData loadingStatus = isLoading;
    public final MutableLiveData cmsLiveData = new MutableLiveData();
    public final MutableLiveData cmsData = cmsLiveData;

    /**
     * Static, unlike loadCmsData, since nothing in it reads this instance; its ResponseCallback is
     * built from a KeyFactory2 rather than from a handler bound to the view model.
     */
    public static Object loadUserData(Callback2 callback2, SuspendLambda continuation) {
        UserRequest request = UserRequest.INSTANCE;
        KeyFactory2 keyFactory = new KeyFactory2(19);
        RequestType[] requestTypes = RequestType.$VALUES;
        RequestMode[] requestModes = RequestMode.$VALUES;
        String userKey = UserSession.getUserKey();
        HttpMethod method = HttpMethod.GET;
        // The intercepted continuation is wrapped so the resume and read below follow
        // SafeContinuation's single-delivery rule.
        SafeContinuation safeContinuation = new SafeContinuation(Continuations.intercepted(continuation));
        AppUtils appUtils = AppUtils.INSTANCE;
        AppUtils.ensureReady();
        ActivityHolder activityHolder = GratisMainActivity.activityHolder;
        ApiClient.getInstance().enqueue(new ApiRequest("User", userKey, null, null, null, 3804), new ResponseCallback(keyFactory, request, callback2), new ErrorCallback(request, callback2, true, 0));
        // Resumed once the request is enqueued; the result is delivered through the callbacks, so
        // getOrThrow returns Unit here.
        safeContinuation.resumeWith(Unit.INSTANCE);
        Object result = safeContinuation.getOrThrow();
        // Trace: resumeWith stored Unit while the state was UNDECIDED, so getOrThrow returns Unit
        // and this line returns Unit; COROUTINE_SUSPENDED passes through only when the state was
        // suspended.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object loadCmsData(Callback2 callback2, SuspendLambda continuation) {
        CmsRequest request = CmsRequest.INSTANCE;
        // The handler is bound to this view model, which is why this loader is an instance method.
        CmsResultHandler resultHandler = new CmsResultHandler(this, 1);
        RequestType[] requestTypes = RequestType.$VALUES;
        RequestMode[] requestModes = RequestMode.$VALUES;
        ContentType[] contentTypes = ContentType.$VALUES;
        HttpMethod method = HttpMethod.GET;
        SafeContinuation safeContinuation = new SafeContinuation(Continuations.intercepted(continuation));
        AppUtils appUtils = AppUtils.INSTANCE;
        AppUtils.ensureReady();
        ActivityHolder activityHolder = GratisMainActivity.activityHolder;
        // Unlike the user request, this ApiRequest uses the fixed key CMS rather than the
        // session's user key.
        ApiClient.getInstance().enqueue(new ApiRequest("CMS", "CMS", null, null, null, 3804), new ResponseCallback(resultHandler, request, callback2), new ErrorCallback(request, callback2, true, 0));
        safeContinuation.resumeWith(Unit.INSTANCE);
        Object result = safeContinuation.getOrThrow();
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
