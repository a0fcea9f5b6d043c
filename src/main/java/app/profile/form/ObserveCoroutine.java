/*
 * Suspend body that makes a ProfileValidationRules register its fields on a FormValidator. invoke
 * builds a new instance through create and runs invokeSuspend once, on the calling thread. Both
 * kinds do the same work, and kind is copied into each new instance. The resumed value is checked
 * with throwOnFailure before registration. Nothing suspends, so the registration is finished by
 * the time invoke returns Unit.
 */
package app.profile.form;

import app.ui.home.CoroutineScope;

import app.coroutines.Continuation;

import app.coroutine2.CoroutineSingletons;

import app.ui.helpers2.UiHelpers;

import validation.FormValidator;

import ir.SuspendLambda;

import qr.Function2;

import cr.Unit;

public final class ObserveCoroutine extends SuspendLambda implements Function2 {
    public final int kind;
    public final ProfileValidationRules owner;
    public final FormValidator state;

    /**
     * The arity 2 matches invoke's CoroutineScope and Continuation arguments.
     */
    public ObserveCoroutine(ProfileValidationRules profileValidationRules, FormValidator validator, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.owner = profileValidationRules;
        this.state = validator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // The new instance shares the same rules and validator objects; no copies are
                // made.
                return new ObserveCoroutine(this.owner, this.state, continuation, 0);
            default:
                return new ObserveCoroutine(this.owner, this.state, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                ObserveCoroutine observeCoroutine = (ObserveCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                // The CoroutineScope only reaches create and is otherwise ignored; invokeSuspend's
                // return value is dropped.
                observeCoroutine.invokeSuspend(unit);
                return unit;
            default:
                ObserveCoroutine observeCoroutine2 = (ObserveCoroutine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                observeCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        FormValidator validator = this.state;
        ProfileValidationRules profileValidationRules = this.owner;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Runs before registration, so a failure value stops the work here.
                UiHelpers.throwOnFailure(obj);
                // Runs again on every invoke; whether repeated calls register the same fields
                // twice depends on ProfileValidationRules.
                profileValidationRules.registerFields(validator);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwOnFailure(obj);
                profileValidationRules.registerFields(validator);
                return unit;
        }
    }
}
