/*
 * Suspend body that checks two boolean MutableStates and starts scroll coroutines in a given
 * CoroutineScope. It acts only when enabled is true. A true first state starts a ScrollCoroutine
 * with 1700, a true second state one with 1500, and both may start in one run. invoke builds a
 * fresh instance through create and runs invokeSuspend once, directly on the calling thread. It
 * does not wait for the launched scrolls to finish. kind is copied into every new instance and
 * passed on to each ScrollCoroutine.
 */
package address.form;

import app.ui.home.BuildersKt;
import app.ui.home.CoroutineScope;

import app.cloud.MutableState;

import app.coroutines.Continuation;

import app.coroutine2.CoroutineSingletons;

import app.ui.helpers2.UiHelpers;

import g1.p1_2;

import ir.SuspendLambda;

import qr.Function2;

import cr.Unit;

public final class PromptCoroutine extends SuspendLambda implements Function2 {
    /**
     * Copied unchanged by create; its only effect is the last argument given to ScrollCoroutine (0
     * or 1).
     */
    public final int kind;
    public final boolean enabled;
    public final MutableState firstFlagState;
    public final CoroutineScope scope;
    public final p1_2 navigator;
    public final MutableState secondFlagState;

    /**
     * The arity 2 matches invoke taking a CoroutineScope and a Continuation.
     */
    public PromptCoroutine(boolean z, MutableState mutableState, CoroutineScope coroutineScope, p1_2 navigator, MutableState mutableState2, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.enabled = z;
        this.firstFlagState = mutableState;
        this.scope = coroutineScope;
        this.navigator = navigator;
        this.secondFlagState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new PromptCoroutine(this.enabled, this.firstFlagState, this.scope, this.navigator, this.secondFlagState, continuation, 0);
            default:
                return new PromptCoroutine(this.enabled, this.firstFlagState, this.scope, this.navigator, this.secondFlagState, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                PromptCoroutine promptCoroutine = (PromptCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                // Whatever invokeSuspend returns is dropped, and the caller always gets Unit.
                promptCoroutine.invokeSuspend(unit);
                return unit;
            default:
                PromptCoroutine promptCoroutine2 = (PromptCoroutine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                promptCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.secondFlagState;
        MutableState mutableState2 = this.firstFlagState;
        boolean z = this.enabled;
        CoroutineScope coroutineScope = this.scope;
        p1_2 navigator = this.navigator;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resumed value goes through throwOnFailure before any state is read.
                UiHelpers.throwOnFailure(obj);
                // Each state is read at this moment; a later change has no effect on a run that
                // has already started.
                if (((Boolean) mutableState2.getValue()).booleanValue() && z) {
                    // For example, with enabled true and both states true, two ScrollCoroutines
                    // start, with 1700 first and then 1500; with enabled false, neither starts.
                    BuildersKt.z(coroutineScope, null, null, new ScrollCoroutine(navigator, 1700, null, 0), 3);
                }
                if (((Boolean) mutableState.getValue()).booleanValue() && z) {
                    BuildersKt.z(coroutineScope, null, null, new ScrollCoroutine(navigator, 1500, null, 0), 3);
                }
                return unit;
            default:
                // This branch does the same as kind 0 but passes 1 as the last ScrollCoroutine
                // argument.
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwOnFailure(obj);
                if (((Boolean) mutableState2.getValue()).booleanValue() && z) {
                    BuildersKt.z(coroutineScope, null, null, new ScrollCoroutine(navigator, 1700, null, 1), 3);
                }
                if (((Boolean) mutableState.getValue()).booleanValue() && z) {
                    BuildersKt.z(coroutineScope, null, null, new ScrollCoroutine(navigator, 1500, null, 1), 3);
                }
                return unit;
        }
    }
}
