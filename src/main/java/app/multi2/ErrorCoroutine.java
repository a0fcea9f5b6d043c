/*
 * Delivers a captured failure to a callback as the pair (FALSE, failure wrapped by
 * ResultKt.createFailure) when run as a two-argument suspend block. invoke builds a fresh copy
 * through create, which keeps the callback and failure and turns any non-zero kind into 1, then
 * runs it and always returns Unit. The two kinds differ only in null handling. Kind 0 calls the
 * callback unconditionally, so it needs a non-null callback, while kind 1 does nothing when the
 * callback is null.
 */
package app.multi2;

import app.ui.home.CoroutineScope;

import cr.ResultKt;

import cr.Unit;

import app.coroutines.Continuation2;

import app.coroutine2.CoroutineSingletons;

import app.ui.helpers2.UiHelpers;

import ir.SuspendLambda2;

import qr.Function2;

public final class ErrorCoroutine extends SuspendLambda2 implements Function2 {

    public final int kind;
    public final Object failure;
    public final Function2 callback;

    public ErrorCoroutine(Function2 callback, Object failure, Continuation2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.callback = callback;
        this.failure = failure;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (kind) {
            case 0:
                return new ErrorCoroutine(callback, failure, continuation, 0);
            default:
                return new ErrorCoroutine(callback, failure, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                // The result of invokeSuspend is dropped here, so both kinds return Unit to the
                // caller.
                ErrorCoroutine co = (ErrorCoroutine) create((CoroutineScope) p1, (Continuation2) p2);
                Unit unit = Unit.INSTANCE;
                co.invokeSuspend(unit);
                return unit;
            default:
                ErrorCoroutine co2 = (ErrorCoroutine) create((CoroutineScope) p1, (Continuation2) p2);
                Unit unit2 = Unit.INSTANCE;
                co2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                CoroutineSingletons.COROUTINE_SUSPENDED.getClass();
                UiHelpers.throwIfFailure(result);
                callback.invoke(Boolean.FALSE, ResultKt.createFailure(failure));
                return Unit.INSTANCE;
            default:
                CoroutineSingletons.COROUTINE_SUSPENDED.getClass();
                UiHelpers.throwIfFailure(result);
                // Unlike kind 0, a null callback is tolerated here, and the block just completes
                // with Unit.
                if (callback != null) {
                    callback.invoke(Boolean.FALSE, ResultKt.createFailure(failure));
                }
                return Unit.INSTANCE;
        }
    }
}
