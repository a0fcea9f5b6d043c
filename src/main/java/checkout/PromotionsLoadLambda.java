/*
 * Coroutine lambda that, once run in a CoroutineScope, reads the current promotions list from a
 * state holder and hands it, the scope and a new DataLoadSuspendLambda to AppUtils.launchIfNull.
 * invoke builds a fresh copy through create, which stores the scope as receiverValue, and then
 * runs invokeSuspend on that copy. The variant is carried into every copy and on into the
 * DataLoadSuspendLambda; apart from that value the branches are identical.
 */
package checkout;

import app.cloud.State2;

import app.coroutine2.CoroutineSingletons;

import app.coroutines.Continuation2;

import app.settings2.AppUtils;

import app.ui.helpers2.UiHelpers;

import app.ui.home.CoroutineScope;

import android.content.Context;

import lang.Unit;

import lambdas.SuspendLambda2;

import functions.Function2;

import java.util.List;

// Promotions load lambda body (Function2, runs in coroutine scope)
public final class PromotionsLoadLambda extends SuspendLambda2 implements Function2 {
    /**
     * Set only by create, so it stays null on an instance built directly by the constructor;
     * invokeSuspend expects to run on a created copy.
     */
    public Object receiverValue;
    public final State2 promotionsState;
    public final CheckoutViewModel viewModel;
    public final Context context;
    public final int variant;

    public PromotionsLoadLambda(State2 promotionsState, CheckoutViewModel viewModel, Context context, Continuation2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.promotionsState = promotionsState;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Continuation2 create(Object receiver, Continuation2 continuation) {
        switch (this.variant) {
            case 0:
                var lambda0 = new PromotionsLoadLambda(promotionsState, viewModel, context, continuation, 0);
                lambda0.receiverValue = receiver;
                return lambda0;
            case 1:
                var lambda1 = new PromotionsLoadLambda(promotionsState, viewModel, context, continuation, 1);
                lambda1.receiverValue = receiver;
                return lambda1;
            case 2:
                var lambda2 = new PromotionsLoadLambda(promotionsState, viewModel, context, continuation, 2);
                lambda2.receiverValue = receiver;
                return lambda2;
            // A variant above 2, or a negative one, becomes 3 in the copy, so later steps see only
            // 0 to 3.
            default:
                var lambda = new PromotionsLoadLambda(promotionsState, viewModel, context, continuation, 3);
                lambda.receiverValue = receiver;
                return lambda;
        }
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        switch (this.variant) {
            case 0:
                Continuation2 continuationL0 = (Continuation2) continuation;
                // The copy runs instead of this instance, so the same object can be invoked
                // repeatedly with different scopes and continuations.
                return ((PromotionsLoadLambda) this.create(receiver, continuationL0)).invokeSuspend(Unit.INSTANCE);
            case 1:
                Continuation2 continuationL1 = (Continuation2) continuation;
                return ((PromotionsLoadLambda) this.create(receiver, continuationL1)).invokeSuspend(Unit.INSTANCE);
            case 2:
                Continuation2 continuationL2 = (Continuation2) continuation;
                return ((PromotionsLoadLambda) this.create(receiver, continuationL2)).invokeSuspend(Unit.INSTANCE);
            default:
                Continuation2 continuationL = (Continuation2) continuation;
                return ((PromotionsLoadLambda) this.create(receiver, continuationL)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                CoroutineScope scope = (CoroutineScope) this.receiverValue;
                CoroutineSingletons suspended0 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The incoming result is passed to UiHelpers.throwIfFailure before any other work,
                // and the method then returns Unit without suspending.
                UiHelpers.throwIfFailure(result);
                AppUtils appUtils0 = AppUtils.INSTANCE;
                // The state's value is cast to List, so a value of another type throws
                // ClassCastException, while null passes the cast.
                AppUtils.launchIfNull((List) this.promotionsState.getValue(), scope, new DataLoadSuspendLambda(this.viewModel, this.context, 0));
                return Unit.INSTANCE;
            case 1:
                CoroutineScope scope1 = (CoroutineScope) this.receiverValue;
                CoroutineSingletons suspended1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                AppUtils appUtils1 = AppUtils.INSTANCE;
                AppUtils.launchIfNull((List) this.promotionsState.getValue(), scope1, new DataLoadSuspendLambda(this.viewModel, this.context, 1));
                return Unit.INSTANCE;
            case 2:
                CoroutineScope scope2 = (CoroutineScope) this.receiverValue;
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                AppUtils appUtils2 = AppUtils.INSTANCE;
                AppUtils.launchIfNull((List) this.promotionsState.getValue(), scope2, new DataLoadSuspendLambda(this.viewModel, this.context, 2));
                return Unit.INSTANCE;
            default:
                CoroutineScope scope3 = (CoroutineScope) this.receiverValue;
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                AppUtils appUtils3 = AppUtils.INSTANCE;
                AppUtils.launchIfNull((List) this.promotionsState.getValue(), scope3, new DataLoadSuspendLambda(this.viewModel, this.context, 3));
                return Unit.INSTANCE;
        }
    }
}
