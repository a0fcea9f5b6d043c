/*
 * Carries a two-argument suspend block that, when run, reads the listener held by an
 * ActivityHolder and reports an auth status to it: kind 0 reports AUTHENTICATING, and every other
 * kind reports SIGNED_OUT, each with a null second argument. invoke first calls create to get a
 * fresh instance bound to the given continuation, then runs invokeSuspend on that copy with Unit,
 * so the receiving instance itself is never run. Kind 0 hands back invokeSuspend's own result,
 * while other kinds always return Unit.
 */
package app.multi2;

import app.ui.home.CoroutineScope;

import cr.Unit;

import app.coroutines.Continuation2;

import hg.ActivityHolder;

import app.coroutine2.CoroutineSingletons;

import app.ui.helpers2.UiHelpers;

import ir.SuspendLambda2;

import kq.AuthStatus;

import app.settings2.UiLambdaDispatcher;

import qr.Function2;

public final class AuthStateCoroutine extends SuspendLambda2 implements Function2 {

    public final int kind;
    public final ActivityHolder activity;

    public AuthStateCoroutine(ActivityHolder activityHolder, Continuation2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.activity = activityHolder;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // The first argument is ignored, and any kind other than 0 is rebuilt as kind 1, which
        // behaves the same as every other non-zero kind.
        switch (kind) {
            case 0:
                return new AuthStateCoroutine(activity, continuation, 0);
            default:
                return new AuthStateCoroutine(activity, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                return ((AuthStateCoroutine) create((CoroutineScope) p1, (Continuation2) p2))
                        .invokeSuspend(Unit.INSTANCE);
            default:
                AuthStateCoroutine co = (AuthStateCoroutine) create(
                        (CoroutineScope) p1, (Continuation2) p2);
                Unit unit = Unit.INSTANCE;
                co.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                CoroutineSingletons.COROUTINE_SUSPENDED.getClass();
                UiHelpers.throwIfFailure(result);
                // The listener is read from the holder at run time, not when the block is created.
                // It must be a UiLambdaDispatcher or the cast throws.
                UiLambdaDispatcher callback = (UiLambdaDispatcher) activity.listener;
                if (callback != null) {
                    callback.invoke(AuthStatus.AUTHENTICATING, null);
                    return Unit.INSTANCE;
                }
                // Kind 0 yields null when no listener is set, and invoke passes that straight back
                // to its caller.
                return null;
            default:
                CoroutineSingletons.COROUTINE_SUSPENDED.getClass();
                UiHelpers.throwIfFailure(result);
                UiLambdaDispatcher callback2 = (UiLambdaDispatcher) activity.listener;
                if (callback2 != null) {
                    callback2.invoke(AuthStatus.SIGNED_OUT, null);
                }
                return Unit.INSTANCE;
        }
    }
}
