/*
 * A suspend lambda that reacts to the value held in stateFlow. Kind 0 restarts the app through
 * AppUtils when a Boolean is present; kind 1 shows a stored Throwable through AppUtils, at most
 * once per OnceGuard. invoke builds a copy with create and runs its body at once with
 * Unit.INSTANCE as the resume value.
 */
package app.tasks2;

import android.content.Context;

import app.ui.home.CoroutineScope;

import app.cloud.MutableState;
import app.cloud.State2;

import lambdas.SuspendLambda2;

import app.ui.util.UiHelpers;

import app.settings2.AppUtils;
import app.settings2.OnceGuard;

import app.coroutines.Continuation2;

import functions.Function2;

import lang.Unit;

public final class ErrorCheckCoroutine extends SuspendLambda2 implements Function2 {
    /**
     * Any value other than 0 acts as 1, both in create and in invokeSuspend.
     */
    public final int kind;
    public final Context context;
    public final MutableState stateFlow;

    public ErrorCheckCoroutine(MutableState mutableState, Context context, Continuation2 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.stateFlow = mutableState;
        this.context = context;
    }

    @Override
    public final Continuation2 create(Object object, Continuation2 completion) {
        switch (this.kind) {
            case 0:
                return new ErrorCheckCoroutine(this.stateFlow, this.context, completion, 0);
            default:
                return new ErrorCheckCoroutine(this.stateFlow, this.context, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 completion = (Continuation2) obj2;
        switch (this.kind) {
            case 0:
                {
                    ErrorCheckCoroutine coroutine = (ErrorCheckCoroutine) create(coroutineScope, completion);
                    coroutine.invokeSuspend(Unit.INSTANCE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ErrorCheckCoroutine coroutine = (ErrorCheckCoroutine) create(coroutineScope, completion);
                    coroutine.invokeSuspend(Unit.INSTANCE);
                    return Unit.INSTANCE;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Context context = this.context;
        State2 state2 = this.stateFlow;
        switch (this.kind) {
            case 0:
                {
                    UiHelpers.throwIfFailure($result);
                    // Only null is tested, so a stored false triggers a restart just like true.
                    if ((Boolean) state2.getValue() != null) {
                        AppUtils.INSTANCE.restartApp(context);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    UiHelpers.throwIfFailure($result);
                    OnceGuard onceGuard = (OnceGuard) state2.getValue();
                    if (onceGuard != null) {
                        // El error solo se muestra la primera vez que se reclama
                        boolean didSet = onceGuard.claimed.compareAndSet(false, true);
                        Throwable t = (Throwable) (didSet ? onceGuard.value : null);
                        if (t != null) {
                            AppUtils.INSTANCE.showThrowableError(t, context, null);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
