/*
 * Reports the outcome of a token step to a two-argument callback when run as a suspend block.
 * Kinds 0 and 2 report (TRUE, null), and kind 1 reports (FALSE, IllegalArgumentException) for a
 * null or empty custom token. invoke creates a fresh copy with the same callback, keeping kinds 0
 * and 1 and turning any other kind into 2, and runs it with Unit. Kinds 0 and 1 pass
 * invokeSuspend's result back, so a missing callback shows up as null, while kind 2 always returns
 * Unit.
 */
package app.multi2;

import app.ui.home.CoroutineScope;

import cr.Unit;

import app.coroutines.Continuation2;

import app.coroutine2.CoroutineSingletons;

import app.ui.helpers2.UiHelpers;

import ir.SuspendLambda2;

import qr.Function2;

public final class TokenCoroutine extends SuspendLambda2 implements Function2 {

    public final int kind;
    public final Function2 callback;

    public TokenCoroutine(Function2 callback, Continuation2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (kind) {
            case 0:
                return new TokenCoroutine(callback, continuation, 0);
            case 1:
                return new TokenCoroutine(callback, continuation, 1);
            default:
                return new TokenCoroutine(callback, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                return ((TokenCoroutine) create((CoroutineScope) p1, (Continuation2) p2))
                        .invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((TokenCoroutine) create((CoroutineScope) p1, (Continuation2) p2))
                        .invokeSuspend(Unit.INSTANCE);
            default:
                // Kind 2 ignores invokeSuspend's value, so the caller sees Unit even when no
                // callback was set.
                TokenCoroutine co = (TokenCoroutine) create((CoroutineScope) p1, (Continuation2) p2);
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
                if (callback != null) {
                    callback.invoke(Boolean.TRUE, null);
                    return Unit.INSTANCE;
                }
                // A null result here tells the caller that no callback was invoked, a case kind 2
                // does not tell apart.
                return null;
            case 1:
                CoroutineSingletons.COROUTINE_SUSPENDED.getClass();
                UiHelpers.throwIfFailure(result);
                if (callback != null) {
                    // The exception is passed as the callback's second argument, not thrown, so
                    // the block still completes normally with Unit.
                    callback.invoke(Boolean.FALSE,
                            new IllegalArgumentException("customToken must not be null or empty"));
                    return Unit.INSTANCE;
                }
                return null;
            default:
                CoroutineSingletons.COROUTINE_SUSPENDED.getClass();
                UiHelpers.throwIfFailure(result);
                if (callback != null) {
                    callback.invoke(Boolean.TRUE, null);
                }
                return Unit.INSTANCE;
        }
    }
}
