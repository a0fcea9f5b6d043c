/*
 * Runs cart requests as suspending calls that return before the server answers. Each public method
 * reads the current user id and wraps the success callback in a ResultHandler. It then starts the
 * loading indicator and enqueues an ApiRequest on the shared queue from ActivityRio, with a
 * CloudApiCall for the response and an ErrorCallback for failures. The method's return value is
 * only Unit or the suspended marker, so cart data reaches the caller through the callbacks.
 * fetchCartSummary builds a default GetCartSummaryBody and delegates to requestCartSummary.
 */
package app.retry;

import app.activity.ActivityHolder;
import app.coroutine2.CoroutineSingletons;
import app.coroutines.Continuation2;
import app.coroutines.SafeContinuation;
import app.core.Unit;
import app.defaults.UserSession;
import app.di.ActivityRio;
import app.functions.Callback2;
import app.giftcard.errors.ErrorCallback;
import app.giftcard.errors.ErrorHandler;
import app.selraren.ApiRequest;
import app.rio.HttpMethod;
import app.settings2.AppUtils;
import app.suspend.SuspendLambda2;
import app.transform.ResultHandler;
import app.ui.support2.ComposeUtils;
import com.selvovo.android.GratisMainActivity;
import com.selvovo.android.core.client.models.GetCartSummaryBody;
import com.selvovo.android.core.client.models.UpdateCartBody;

/**
 * Singleton extending ErrorHandler; it passes itself into every CloudApiCall and ErrorCallback it
 * creates.
 */
public final class CartRepository extends ErrorHandler {
    public static final CartRepository INSTANCE = new CartRepository();

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private CartRepository() {
    }

    // Requests the cart summary with an empty body
    public static Object fetchCartSummary(CartRepository cartRepository, Callback2 callback2, Callback2 callback22, Continuation2 continuation2) {
        return cartRepository.requestCartSummary(new GetCartSummaryBody(null, null, null, null, null, null, null, 127, null), callback2, callback22, continuation2);
    }

    /**
     * callback2 gets successful results through a ResultHandler built with code 8. callback22 goes
     * to both the CloudApiCall and the ErrorCallback, so it is the one reached on either outcome.
     */
    public final Object requestCartSummary(GetCartSummaryBody getCartSummaryBody, Callback2 callback2, Callback2 callback22, Continuation2 continuation2) {
        String userId = UserSession.getUserId();
        ResultHandler resultHandler = new ResultHandler(8, callback2);
        HttpMethod httpMethod = HttpMethod.GET;
        // The continuation must be wrapped before resumeWith below, since the wrapper is what
        // records the resume and reports it through getOrThrow.
        SafeContinuation safeContinuation = new SafeContinuation(ComposeUtils.intercept(continuation2));
        AppUtils appUtils = AppUtils.INSTANCE;
        // Loading starts before the request is enqueued, so it is already showing if the reply
        // comes back quickly.
        AppUtils.startLoading();
        ActivityHolder apiClient = GratisMainActivity.apiClient;
        ActivityRio.getRio().enqueue(new ApiRequest("Cart", userId, null, null, null, 3804), new CloudApiCall(getCartSummaryBody, resultHandler, this, callback22), new ErrorCallback(this, callback22, true, 0));
        // Resumed once the request is enqueued; the result is delivered through the callbacks.
        safeContinuation.resumeWith(Unit.INSTANCE);
        Object orThrow = safeContinuation.getOrThrow();
        // The suspended marker is passed up unchanged so the caller's state machine can tell
        // suspension from completion; any other outcome becomes Unit.
        if (orThrow == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return orThrow;
        }
        return Unit.INSTANCE;
    }

    /**
     * Same flow as requestCartSummary, except that the ResultHandler is built with code 7 and the
     * update body is handed to CloudApiCall.
     */
    public final Object updateCart(UpdateCartBody updateCartBody, Callback2 callback2, Callback2 callback22, SuspendLambda2 suspendLambda2) {
        String userId = UserSession.getUserId();
        ResultHandler resultHandler = new ResultHandler(7, callback2);
        HttpMethod httpMethod = HttpMethod.GET;
        SafeContinuation safeContinuation = new SafeContinuation(ComposeUtils.intercept(suspendLambda2));
        AppUtils appUtils = AppUtils.INSTANCE;
        AppUtils.startLoading();
        ActivityHolder apiClient = GratisMainActivity.apiClient;
        // Uses the same ApiRequest arguments as the summary call; only the body and handlers given
        // to CloudApiCall differ.
        ActivityRio.getRio().enqueue(new ApiRequest("Cart", userId, null, null, null, 3804), new CloudApiCall(updateCartBody, resultHandler, this, callback22), new ErrorCallback(this, callback22, true, 0));
        safeContinuation.resumeWith(Unit.INSTANCE);
        Object orThrow = safeContinuation.getOrThrow();
        if (orThrow == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return orThrow;
        }
        return Unit.INSTANCE;
    }
}
