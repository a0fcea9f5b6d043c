/*
 * Suspend lambda that clears flags on a view model: variant 0 sets a CheckoutViewModel's flagState
 * to FALSE, and any other variant calls resetFlags on a CartViewModel. create and invoke each
 * build a fresh instance bound to the given continuation, and invoke then runs the body
 * immediately. Both view model types are passed where an ErrorHandler is expected, so each is
 * assignable to it.
 */
package checkout;

import app.cart3.CartViewModel;

import app.coroutine2.CoroutineSingletons;

import app.coroutines.Continuation2;

import app.giftcard.errors.ErrorHandler;

import app.ui.helpers2.UiHelpers;

import lang.Unit;

import lambdas.SuspendLambda;

import pointer.PointerEventScope;

import functions.Function2;

public final class ResetSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * The target's actual class must match the variant, or the casts below throw
     * ClassCastException.
     */
    public final ErrorHandler target;
    public final int variant;

    public ResetSuspendLambda(ErrorHandler target, Continuation2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Continuation2 create(Object object, Continuation2 continuation) {
        switch (this.variant) {
            case 0:
                return new ResetSuspendLambda((CheckoutViewModel) target, continuation, 0);
            default:
                return new ResetSuspendLambda((CartViewModel) this.target, continuation, 1);

        }
    }

    @Override
    public final Object invoke(Object o, Object object) {
        int variant = this.variant;
        PointerEventScope scope = (PointerEventScope) o;
        Continuation2 continuation = (Continuation2) object;
        switch (variant) {
            case 0:
                var lambda = new ResetSuspendLambda((CheckoutViewModel) target, continuation, 0);
                Unit unit = Unit.INSTANCE;
                // The body runs synchronously and its result is discarded, so the caller always
                // gets Unit.
                lambda.invokeSuspend(unit);
                return unit;
            default:
                var lambda2 = new ResetSuspendLambda(((CartViewModel) this.target), continuation, 1);
                Unit unit2 = Unit.INSTANCE;
                lambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int variant = this.variant;
          Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The incoming value goes through UiHelpers.throwIfFailure before the flag is
                // cleared.
                UiHelpers.throwIfFailure(object);
                ((CheckoutViewModel) target).flagState.setValue(Boolean.FALSE);
                return unit;
            default:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((CartViewModel) target).resetFlags();
                return unit;
        }
    }

}
