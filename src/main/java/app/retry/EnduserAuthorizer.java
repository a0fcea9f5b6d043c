/*
 * Starts an OTP initialisation request from a suspend function. It shows the loading state first,
 * sends the request through ResolversKt.getRio(), and routes the outcome to two callbacks.
 */
package app.retry;

import app.client.ActivityHolder;
import app.giftcard.errors.ErrorHandler;
import app.resolvers.ResolversKt;
import app.selraren.ApiRequest;
import app.settings2.AppUtils;
import app.ui.support2.ComposeUtils;
import com.selvovo.android.GratisMainActivity;
import com.selvovo.android.core.client.models.OTPInitRequest;

public final class EnduserAuthorizer extends ErrorHandler {
    /**
     * This is the only instance, because the constructor is private.
     */
    public static final EnduserAuthorizer INSTANCE = new EnduserAuthorizer();

    private EnduserAuthorizer() {
    }

    public final Object initOtp(OTPInitRequest oTPInitRequest, qr.c_2 callback2, qr.c_2 callback22, gr.d_2 continuation2) {
        AppUtils appUtils = AppUtils.INSTANCE;
        AppUtils.startLoading();
        gr.k safeContinuation2 = new gr.k(ComposeUtils.intercept(continuation2));
        ActivityHolder apiClient = GratisMainActivity.apiClient;
        // callback2 is wrapped as ResultCallback variant 1 and callback22 as variant 2. The
        // request carries the name EnduserAuthorizer and the OTPInitRequest.
        ResolversKt.getRio().send(new ApiRequest("EnduserAuthorizer", null, null, oTPInitRequest, null, 4062), new ResultCallback(1, callback2), new ResultCallback(2, callback22));
        // Resumed once the request is sent; the result is delivered through the callbacks.
        safeContinuation2.resumeWith(cr.c0_2.a);
        Object obj = safeContinuation2.a();
        // A COROUTINE_SUSPENDED value is passed up unchanged, and any other value is replaced by
        // cr.c0_2.a.
        if (obj == hr.a_2.COROUTINE_SUSPENDED) {
            return obj;
        }
        return cr.c0_2.a;
    }
}
