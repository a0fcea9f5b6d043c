/*
 * Coroutine body that resets code-entry state, in three modes chosen by $r8$classId. Modes 0 and 1
 * behave the same: when $clearOnEmpty is true and the String in $state is non-empty, the
 * MutableState in $code is set to "" and $state is set to null. Mode 2, built by the second
 * constructor, sets $state to "" when $clearOnEmpty is true and the String in $code is null. No
 * mode suspends, so invoke runs the whole body at once and returns Unit.
 */
package app.cart.summary;

import app.ui.home.CoroutineScope;

import app.coroutines.Continuation;

import app.coroutine2.CoroutineSingletons;

import app.ui.helpers2.UiHelpers;

import app.cloud.MutableState;

import continuations.SuspendLambda;

import core.Unit;

import functions.Function2;

public final class CodeClearingCoroutine extends SuspendLambda implements Function2 {
    public final int $r8$classId;
    public final boolean $clearOnEmpty;
    public final Object $code;
    public final MutableState $state;

    /**
     * Used for modes 0 and 1, with the mode passed as i. Here $code must be a MutableState,
     * because create and invokeSuspend cast it to one.
     */
    public CodeClearingCoroutine(boolean z, MutableState mutableState, MutableState mutableState2, Continuation continuation, int i) {
        super(2, continuation);
        this.$r8$classId = i;
        this.$clearOnEmpty = z;
        this.$state = mutableState;
        this.$code = mutableState2;
    }

    /**
     * Fixes mode 2, and $code holds a plain String or null. The argument order differs from the
     * other constructor: the String comes before the MutableState.
     */
    public CodeClearingCoroutine(boolean z, String str, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$r8$classId = 2;
        this.$clearOnEmpty = z;
        this.$code = str;
        this.$state = mutableState;
    }

    @Override // continuations.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        boolean z = this.$clearOnEmpty;
        Object obj2 = this.$code;
        MutableState mutableState = this.$state;
        switch (this.$r8$classId) {
            case 0:
                return new CodeClearingCoroutine(z, mutableState, (MutableState) obj2, continuation, 0);
            case 1:
                return new CodeClearingCoroutine(z, mutableState, (MutableState) obj2, continuation, 1);
            default:
                return new CodeClearingCoroutine(z, (String) obj2, mutableState, continuation);
        }
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                CodeClearingCoroutine codeClearingCoroutine = (CodeClearingCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                codeClearingCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                CodeClearingCoroutine codeClearingCoroutine2 = (CodeClearingCoroutine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                codeClearingCoroutine2.invokeSuspend(unit2);
                return unit2;
            default:
                CodeClearingCoroutine codeClearingCoroutine3 = (CodeClearingCoroutine) create(coroutineScope, continuation);
                Unit unit3 = Unit.INSTANCE;
                codeClearingCoroutine3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override // continuations.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        int i = this.$r8$classId;
        MutableState mutableState = this.$state;
        Object obj2 = this.$code;
        boolean z = this.$clearOnEmpty;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwOnFailure(obj);
                // Example: a true flag and $state holding "SAVE10" give $code "" and $state null.
                // A $state of null or "", or a false flag, leaves both untouched.
                if (z) {
                    String str = (String) mutableState.getValue();
                    if (str != null && str.length() != 0) {
                        ((MutableState) obj2).setValue("");
                        mutableState.setValue(null);
                    }
                }
                break;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwOnFailure(obj);
                if (z) {
                    String str2 = (String) mutableState.getValue();
                    if (str2 != null && str2.length() != 0) {
                        ((MutableState) obj2).setValue("");
                        mutableState.setValue(null);
                    }
                }
                break;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwOnFailure(obj);
                // Only a null code counts here. An empty String "" is not null, so it leaves
                // $state as it is.
                if (z && ((String) obj2) == null) {
                    mutableState.setValue("");
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
