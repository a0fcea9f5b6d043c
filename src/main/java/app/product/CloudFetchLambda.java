/*
 * Suspend lambda with two kinds that reports to a stored callback. Kind 0 forwards the pending
 * trace category from UiHelpers to the callback when the user is signed in, then clears it. Kind 1
 * passes a new CloudNullException to the callback as a value. invoke builds a fresh copy through
 * create and runs its body at once.
 */
package app.product;

import app.coroutine2.CoroutineSingletons;
import app.coroutines.Continuation2;
import app.defaults.UserSession;
import app.ui.helpers2.UiHelpers;
import app.ui.home.CoroutineScope;

import com.selradex.rio.service.model.exception.CloudNullException;

import core.Unit;

import suspension.SuspendLambda2;

import functions.Callback2;
import functions.Function2;

public final class CloudFetchLambda extends SuspendLambda2 implements Function2 {
    public final int kind;
    public final Callback2 callback;

    public CloudFetchLambda(int kind, Continuation2 continuation, Callback2 callback) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        switch (this.kind) {
            case 0:
                return new CloudFetchLambda(0, continuation, this.callback);
            default:
                return new CloudFetchLambda(1, continuation, this.callback);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int kind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation2 continuation = (Continuation2) completion;
        switch (kind) {
            case 0:
                CloudFetchLambda cloudFetchLambda = (CloudFetchLambda) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                // The body runs synchronously on the copy and its return value is discarded, so
                // invoke reports Unit.
                cloudFetchLambda.invokeSuspend(unit);
                return unit;
            default:
                CloudFetchLambda defaultLambda = (CloudFetchLambda) create(coroutineScope, continuation);
                Unit defaultUnit = Unit.INSTANCE;
                defaultLambda.invokeSuspend(defaultUnit);
                return defaultUnit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Callback2 callback = this.callback;
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                // the pending category is only handed on for a signed-in user and is cleared afterwards
                if (!UserSession.isSignedIn()) {
                    UiHelpers.traceCategory = null;
                }
                if (UserSession.isSignedIn()) {
                    String category = UiHelpers.traceCategory;
                    if (category != null) {
                        // Unlike kind 1, this branch calls the callback without a null check
                        // whenever a category is pending.
                        callback.invoke(category);
                    }
                }
                // Reached on every path past the failure check, so a category is consumed at most
                // once, whether or not it was delivered.
                UiHelpers.traceCategory = null;
                return unit;
            default:
                CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                if (callback != null) {
                    // The exception is delivered as an argument, not thrown; with a null callback
                    // this branch does nothing beyond the failure check.
                    callback.invoke(new CloudNullException("Cloud object returned null"));
                }
                return unit;
        }
    }
}
