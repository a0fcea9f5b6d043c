/*
 * Singleton that starts the StoreManager request and returns without waiting for the answer. fetch
 * starts the loading state, sends the request with a success handler and an error callback, and
 * then completes its continuation straight away.
 */
package app.retry;

import app.cloud.CloudCallHandler;
import app.di.ActivityRio;
import app.giftcard.errors.ErrorCallback;
import app.giftcard.errors.ErrorHandler;
import app.holder.ActivityHolder;
import app.selraren.ApiRequest;
import app.settings2.AppUtils;
import app.transform.ResultHandler;
import app.ui.support2.ComposeUtils;
import com.selvovo.android.GratisMainActivity;

public final class StoreFetchHelper extends ErrorHandler{
    /**
     * The only instance, since the constructor is private.
     */
    public static final StoreFetchHelper instance = new StoreFetchHelper();

    private StoreFetchHelper() {};

    /**
     * Results reach updateUi through the ResultHandler, and failures reach retry through
     * CloudCallHandler and ErrorCallback; the return value is either the suspended marker or
     * cr.c0_2.a.
     */
    public final Object fetch(qr.c_2 updateUi, qr.c_2 retry, ir.i_2 continuation) {
        ResultHandler callback = new ResultHandler(13, updateUi);
        final gr.k safeContinuation = new gr.k(ComposeUtils.intercept(continuation));
        AppUtils appUtils = AppUtils.INSTANCE;
        // Loading is started before the request is sent.
        AppUtils.startLoading();
        final ActivityHolder apiClient = GratisMainActivity.apiClient;
        ActivityRio.getRio().execute(new ApiRequest("StoreManager", "default", null, null, null , 3804),
                new CloudCallHandler(callback, this, retry),
                new ErrorCallback(this, retry, true, 0));
        // Resumed once the request is issued; the result is delivered through the callbacks.
        safeContinuation.resumeWith(cr.c0_2.a);
        // If a() still reports the suspended marker, that marker is passed up to the caller; any
        // other outcome becomes cr.c0_2.a.
        Object result = safeContinuation.a();
        if(result == hr.a_2.COROUTINE_SUSPENDED){
            return result;
        }
        return cr.c0_2.a;
    }
}
