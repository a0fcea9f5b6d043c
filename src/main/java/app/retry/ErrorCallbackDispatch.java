/*
 * Hands a stored Throwable to one of several callback types from inside a coroutine body, with an
 * int label choosing both the type the target must have and whether the error goes over as an
 * Exception or as a plain Throwable. A caller builds an instance with a target, an error and a
 * label. invoke(scope, continuation) then calls create to make a fresh copy bound to the new
 * continuation and runs that copy's invokeSuspend with Unit. create and invokeSuspend share one
 * label table, so a given label casts the target to the same type in both places, and a wrong type
 * already fails in create, before any callback runs. Every branch of invokeSuspend returns Unit or
 * throws, so the body finishes in one step and never returns the COROUTINE_SUSPENDED marker.
 */
package app.retry;

import app.cloud.CloudCallDelegate;
import app.coroutine2.CoroutineSingletons;
import app.coroutines.Continuation2;
import app.coroutines.SuspendLambda2;
import app.functions.Callback2;
import app.functions.Function2;
import app.giftcard.errors.ErrorCallback;
import app.profile.form.LambdaDispatcher;
import app.ui.helpers2.UiHelpers;
import app.ui.home.CoroutineScope;
import kotlin.Unit;

/**
 * All three fields are final and set once in the constructor, so an instance never changes. It can
 * be invoked again and again, and each call works on its own copy made by create.
 */
public final class ErrorCallbackDispatch extends SuspendLambda2 implements Function2 {
    /**
     * Even labels from 0 to 28 cast this to Exception in both create and invokeSuspend, so storing
     * an Error under such a label throws ClassCastException in create. Odd labels and the default
     * branch pass it on as a Throwable. A null error passes every cast and reaches the callback as
     * null.
     */
    public final Throwable error;
    /**
     * Picks the branch in all three switches. Values 0 to 28 have their own cases. Any other
     * value, negative or above 28, falls to default, which acts as label 29, and create rewrites
     * it to exactly 29 in the copy.
     */
    public final int label;
    /**
     * Declared as the broad Callback2 type. The label decides which concrete type it must really
     * be: ResultCallback, CloudCallDelegate, ErrorCallback, ResponseHandler, FailureLogger or
     * LambdaDispatcher. A mismatch surfaces only as a ClassCastException when create or
     * invokeSuspend casts it.
     */
    public final Callback2 target;

    /**
     * Stores the values without any check. Because the parameters are Callback2 and Throwable, any
     * pairing of label, target and error is accepted here and is tested only later by the casts in
     * create.
     */
    public ErrorCallbackDispatch(Callback2 callback2, Throwable th, Continuation2 continuation2, int i) {
        super(2, continuation2);
        this.label = i;
        this.target = callback2;
        this.error = th;
    }

    /**
     * Builds a new instance with the same target, error and label, bound to the given
     * continuation; the first argument is ignored. Each case only narrows types by casting, so the
     * copy holds the very same target and error references, and the casts serve as an early check
     * that the target and error match what the label expects.
     */
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Labels come in even/odd pairs. For example, label 12 casts the target to ResponseHandler
        // and the error to Exception, while label 13 casts the same target but leaves the error as
        // a Throwable. The same split holds for every pair from 0/1 up to 28/29.
        switch (this.label) {
            case 0:
                // Label 0 and label 1 both expect a ResultCallback, as do 6 to 9 and 20 to 23.
                // Only the even label of each pair demands an Exception.
                return new ErrorCallbackDispatch((ResultCallback) this.target, (Exception) this.error, continuation2, 0);
            case 1:
                return new ErrorCallbackDispatch((ResultCallback) this.target, this.error, continuation2, 1);
            case 2:
                return new ErrorCallbackDispatch((CloudCallDelegate) this.target, (Exception) this.error, continuation2, 2);
            case 3:
                return new ErrorCallbackDispatch((CloudCallDelegate) this.target, this.error, continuation2, 3);
            case 4:
                return new ErrorCallbackDispatch((CloudCallDelegate) this.target, (Exception) this.error, continuation2, 4);
            case 5:
                return new ErrorCallbackDispatch((CloudCallDelegate) this.target, this.error, continuation2, 5);
            case 6:
                return new ErrorCallbackDispatch((ResultCallback) this.target, (Exception) this.error, continuation2, 6);
            case 7:
                return new ErrorCallbackDispatch((ResultCallback) this.target, this.error, continuation2, 7);
            case 8:
                return new ErrorCallbackDispatch((ResultCallback) this.target, (Exception) this.error, continuation2, 8);
            case 9:
                return new ErrorCallbackDispatch((ResultCallback) this.target, this.error, continuation2, 9);
            case 10:
                // Labels 10 and 11 are the only ones that expect an ErrorCallback.
                return new ErrorCallbackDispatch((ErrorCallback) this.target, (Exception) this.error, continuation2, 10);
            case 11:
                return new ErrorCallbackDispatch((ErrorCallback) this.target, this.error, continuation2, 11);
            case 12:
                return new ErrorCallbackDispatch((ResponseHandler) this.target, (Exception) this.error, continuation2, 12);
            case 13:
                return new ErrorCallbackDispatch((ResponseHandler) this.target, this.error, continuation2, 13);
            case 14:
                return new ErrorCallbackDispatch((CloudCallDelegate) this.target, (Exception) this.error, continuation2, 14);
            case 15:
                return new ErrorCallbackDispatch((CloudCallDelegate) this.target, this.error, continuation2, 15);
            case 16:
                return new ErrorCallbackDispatch((CloudCallDelegate) this.target, (Exception) this.error, continuation2, 16);
            case 17:
                return new ErrorCallbackDispatch((CloudCallDelegate) this.target, this.error, continuation2, 17);
            case 18:
                return new ErrorCallbackDispatch((ResponseHandler) this.target, (Exception) this.error, continuation2, 18);
            case 19:
                return new ErrorCallbackDispatch((ResponseHandler) this.target, this.error, continuation2, 19);
            case 20:
                return new ErrorCallbackDispatch((ResultCallback) this.target, (Exception) this.error, continuation2, 20);
            case 21:
                return new ErrorCallbackDispatch((ResultCallback) this.target, this.error, continuation2, 21);
            case 22:
                return new ErrorCallbackDispatch((ResultCallback) this.target, (Exception) this.error, continuation2, 22);
            case 23:
                return new ErrorCallbackDispatch((ResultCallback) this.target, this.error, continuation2, 23);
            case 24:
                // Labels 24 and 25 are the only ones that expect a FailureLogger.
                return new ErrorCallbackDispatch((FailureLogger) this.target, (Exception) this.error, continuation2, 24);
            case 25:
                return new ErrorCallbackDispatch((FailureLogger) this.target, this.error, continuation2, 25);
            case 26:
                // For labels 26 and 27 the target must still be a LambdaDispatcher, and for 26 the
                // error must be an Exception, even though invokeSuspend calls neither of them for
                // these labels.
                return new ErrorCallbackDispatch((LambdaDispatcher) this.target, (Exception) this.error, continuation2, 26);
            case 27:
                return new ErrorCallbackDispatch((LambdaDispatcher) this.target, this.error, continuation2, 27);
            case 28:
                return new ErrorCallbackDispatch((CloudCallDelegate) this.target, (Exception) this.error, continuation2, 28);
            // Any label without its own case, for example 35 or -1, yields a copy with label 29
            // instead of the original value. That copy also takes the default branch of
            // invokeSuspend, so the result matches label 29.
            default:
                return new ErrorCallbackDispatch((CloudCallDelegate) this.target, this.error, continuation2, 29);
        }
    }

    /**
     * Entry point for a two-argument call. obj must be a CoroutineScope and obj2 a Continuation2,
     * or the casts throw ClassCastException before create runs. The scope is cast but never used,
     * because create ignores its first argument.
     */
    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every case runs the same three steps. The label matters only inside create and
        // invokeSuspend, where it picks the target type and the error cast.
        switch (this.label) {
            case 0:
                // A fresh copy is made on each call, so the continuation passed in belongs to the
                // copy and this instance stays unchanged.
                ErrorCallbackDispatch errorCallbackDispatch = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit = Unit.INSTANCE;
                // Unit is the resumption value that the copy's invokeSuspend hands to
                // UiHelpers.throwIfFailure.
                errorCallbackDispatch.invokeSuspend(unit);
                // The result of invokeSuspend is dropped and Unit is returned. That result is Unit
                // anyway, since every branch returns Unit. An exception thrown by the check or by
                // the callback passes straight out of invoke.
                return unit;
            case 1:
                ErrorCallbackDispatch errorCallbackDispatch2 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit2 = Unit.INSTANCE;
                errorCallbackDispatch2.invokeSuspend(unit2);
                return unit2;
            case 2:
                ErrorCallbackDispatch errorCallbackDispatch3 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit3 = Unit.INSTANCE;
                errorCallbackDispatch3.invokeSuspend(unit3);
                return unit3;
            case 3:
                ErrorCallbackDispatch errorCallbackDispatch4 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit4 = Unit.INSTANCE;
                errorCallbackDispatch4.invokeSuspend(unit4);
                return unit4;
            case 4:
                ErrorCallbackDispatch errorCallbackDispatch5 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit5 = Unit.INSTANCE;
                errorCallbackDispatch5.invokeSuspend(unit5);
                return unit5;
            case 5:
                ErrorCallbackDispatch errorCallbackDispatch6 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit6 = Unit.INSTANCE;
                errorCallbackDispatch6.invokeSuspend(unit6);
                return unit6;
            case 6:
                ErrorCallbackDispatch errorCallbackDispatch7 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit7 = Unit.INSTANCE;
                errorCallbackDispatch7.invokeSuspend(unit7);
                return unit7;
            case 7:
                ErrorCallbackDispatch errorCallbackDispatch8 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit8 = Unit.INSTANCE;
                errorCallbackDispatch8.invokeSuspend(unit8);
                return unit8;
            case 8:
                ErrorCallbackDispatch errorCallbackDispatch9 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit9 = Unit.INSTANCE;
                errorCallbackDispatch9.invokeSuspend(unit9);
                return unit9;
            case 9:
                ErrorCallbackDispatch errorCallbackDispatch10 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit10 = Unit.INSTANCE;
                errorCallbackDispatch10.invokeSuspend(unit10);
                return unit10;
            case 10:
                ErrorCallbackDispatch errorCallbackDispatch11 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit11 = Unit.INSTANCE;
                errorCallbackDispatch11.invokeSuspend(unit11);
                return unit11;
            case 11:
                ErrorCallbackDispatch errorCallbackDispatch12 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit12 = Unit.INSTANCE;
                errorCallbackDispatch12.invokeSuspend(unit12);
                return unit12;
            case 12:
                ErrorCallbackDispatch errorCallbackDispatch13 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit13 = Unit.INSTANCE;
                errorCallbackDispatch13.invokeSuspend(unit13);
                return unit13;
            case 13:
                ErrorCallbackDispatch errorCallbackDispatch14 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit14 = Unit.INSTANCE;
                errorCallbackDispatch14.invokeSuspend(unit14);
                return unit14;
            case 14:
                ErrorCallbackDispatch errorCallbackDispatch15 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit15 = Unit.INSTANCE;
                errorCallbackDispatch15.invokeSuspend(unit15);
                return unit15;
            case 15:
                ErrorCallbackDispatch errorCallbackDispatch16 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit16 = Unit.INSTANCE;
                errorCallbackDispatch16.invokeSuspend(unit16);
                return unit16;
            case 16:
                ErrorCallbackDispatch errorCallbackDispatch17 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit17 = Unit.INSTANCE;
                errorCallbackDispatch17.invokeSuspend(unit17);
                return unit17;
            case 17:
                ErrorCallbackDispatch errorCallbackDispatch18 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit18 = Unit.INSTANCE;
                errorCallbackDispatch18.invokeSuspend(unit18);
                return unit18;
            case 18:
                ErrorCallbackDispatch errorCallbackDispatch19 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit19 = Unit.INSTANCE;
                errorCallbackDispatch19.invokeSuspend(unit19);
                return unit19;
            case 19:
                ErrorCallbackDispatch errorCallbackDispatch20 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit20 = Unit.INSTANCE;
                errorCallbackDispatch20.invokeSuspend(unit20);
                return unit20;
            case 20:
                ErrorCallbackDispatch errorCallbackDispatch21 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit21 = Unit.INSTANCE;
                errorCallbackDispatch21.invokeSuspend(unit21);
                return unit21;
            case 21:
                ErrorCallbackDispatch errorCallbackDispatch22 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit22 = Unit.INSTANCE;
                errorCallbackDispatch22.invokeSuspend(unit22);
                return unit22;
            case 22:
                ErrorCallbackDispatch errorCallbackDispatch23 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit23 = Unit.INSTANCE;
                errorCallbackDispatch23.invokeSuspend(unit23);
                return unit23;
            case 23:
                ErrorCallbackDispatch errorCallbackDispatch24 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit24 = Unit.INSTANCE;
                errorCallbackDispatch24.invokeSuspend(unit24);
                return unit24;
            case 24:
                ErrorCallbackDispatch errorCallbackDispatch25 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit25 = Unit.INSTANCE;
                errorCallbackDispatch25.invokeSuspend(unit25);
                return unit25;
            case 25:
                ErrorCallbackDispatch errorCallbackDispatch26 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit26 = Unit.INSTANCE;
                errorCallbackDispatch26.invokeSuspend(unit26);
                return unit26;
            case 26:
                ErrorCallbackDispatch errorCallbackDispatch27 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit27 = Unit.INSTANCE;
                errorCallbackDispatch27.invokeSuspend(unit27);
                return unit27;
            case 27:
                ErrorCallbackDispatch errorCallbackDispatch28 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit28 = Unit.INSTANCE;
                errorCallbackDispatch28.invokeSuspend(unit28);
                return unit28;
            case 28:
                ErrorCallbackDispatch errorCallbackDispatch29 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit29 = Unit.INSTANCE;
                errorCallbackDispatch29.invokeSuspend(unit29);
                return unit29;
            // Labels outside 0 to 28 end up here, and create has already turned them into 29.
            default:
                ErrorCallbackDispatch errorCallbackDispatch30 = (ErrorCallbackDispatch) create((CoroutineScope) obj, (Continuation2) obj2);
                Unit unit30 = Unit.INSTANCE;
                errorCallbackDispatch30.invokeSuspend(unit30);
                return unit30;
        }
    }

    /**
     * Runs the body once. Each branch first passes the resumption value to
     * UiHelpers.throwIfFailure, then hands the error to the target's invoke method, except for
     * labels 26 and 27, and then returns Unit.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Both fields are final, so these locals hold exactly what the constructor received.
        Throwable th = this.error;
        Callback2 callback2 = this.target;
        // How labels map to targets: 0-1, 6-9 and 20-23 go to ResultCallback; 2-5, 14-17, 28 and
        // default go to CloudCallDelegate; 10-11 go to ErrorCallback; 12-13 and 18-19 go to
        // ResponseHandler; 24-25 go to FailureLogger; 26-27 call nothing.
        switch (this.label) {
            case 0:
                // The check comes first in every branch. Whatever it throws ends the branch before
                // the target is cast or called.
                UiHelpers.throwIfFailure(obj);
                ((ResultCallback) callback2).invoke((Exception) th);
                return unit;
            case 1:
                // Odd labels pass the error uncast, so this branch accepts an Error as well as an
                // Exception.
                UiHelpers.throwIfFailure(obj);
                ((ResultCallback) callback2).invoke(th);
                return unit;
            case 2:
                // Labels 2, 4, 14, 16 and 28 run this same CloudCallDelegate call with an
                // Exception; they differ only in the label value.
                UiHelpers.throwIfFailure(obj);
                ((CloudCallDelegate) callback2).invoke((Exception) th);
                return unit;
            case 3:
                UiHelpers.throwIfFailure(obj);
                ((CloudCallDelegate) callback2).invoke(th);
                return unit;
            case 4:
                UiHelpers.throwIfFailure(obj);
                ((CloudCallDelegate) callback2).invoke((Exception) th);
                return unit;
            case 5:
                UiHelpers.throwIfFailure(obj);
                ((CloudCallDelegate) callback2).invoke(th);
                return unit;
            case 6:
                UiHelpers.throwIfFailure(obj);
                ((ResultCallback) callback2).invoke((Exception) th);
                return unit;
            case 7:
                UiHelpers.throwIfFailure(obj);
                ((ResultCallback) callback2).invoke(th);
                return unit;
            case 8:
                UiHelpers.throwIfFailure(obj);
                ((ResultCallback) callback2).invoke((Exception) th);
                return unit;
            case 9:
                UiHelpers.throwIfFailure(obj);
                ((ResultCallback) callback2).invoke(th);
                return unit;
            case 10:
                // Label 10 needs an Exception here, while label 11 below takes any Throwable.
                UiHelpers.throwIfFailure(obj);
                ((ErrorCallback) callback2).invoke((Exception) th);
                return unit;
            case 11:
                UiHelpers.throwIfFailure(obj);
                ((ErrorCallback) callback2).invoke(th);
                return unit;
            case 12:
                // Labels 12 and 18 behave the same, as do 13 and 19. Each sends the error to a
                // ResponseHandler.
                UiHelpers.throwIfFailure(obj);
                ((ResponseHandler) callback2).invoke((Exception) th);
                return unit;
            case 13:
                UiHelpers.throwIfFailure(obj);
                ((ResponseHandler) callback2).invoke(th);
                return unit;
            case 14:
                UiHelpers.throwIfFailure(obj);
                ((CloudCallDelegate) callback2).invoke((Exception) th);
                return unit;
            case 15:
                UiHelpers.throwIfFailure(obj);
                ((CloudCallDelegate) callback2).invoke(th);
                return unit;
            case 16:
                UiHelpers.throwIfFailure(obj);
                ((CloudCallDelegate) callback2).invoke((Exception) th);
                return unit;
            case 17:
                UiHelpers.throwIfFailure(obj);
                ((CloudCallDelegate) callback2).invoke(th);
                return unit;
            case 18:
                UiHelpers.throwIfFailure(obj);
                ((ResponseHandler) callback2).invoke((Exception) th);
                return unit;
            case 19:
                UiHelpers.throwIfFailure(obj);
                ((ResponseHandler) callback2).invoke(th);
                return unit;
            case 20:
                UiHelpers.throwIfFailure(obj);
                ((ResultCallback) callback2).invoke((Exception) th);
                return unit;
            case 21:
                UiHelpers.throwIfFailure(obj);
                ((ResultCallback) callback2).invoke(th);
                return unit;
            case 22:
                UiHelpers.throwIfFailure(obj);
                ((ResultCallback) callback2).invoke((Exception) th);
                return unit;
            case 23:
                UiHelpers.throwIfFailure(obj);
                ((ResultCallback) callback2).invoke(th);
                return unit;
            case 24:
                // A FailureLogger gets the error. As with the other pairs, 24 casts it to
                // Exception and 25 does not.
                UiHelpers.throwIfFailure(obj);
                ((FailureLogger) callback2).invoke((Exception) th);
                return unit;
            case 25:
                UiHelpers.throwIfFailure(obj);
                ((FailureLogger) callback2).invoke(th);
                return unit;
            // Labels 26 and 27 run only the check and return Unit. The target and error locals are
            // read but not passed anywhere.
            case 26:
                UiHelpers.throwIfFailure(obj);
                return unit;
            case 27:
                UiHelpers.throwIfFailure(obj);
                return unit;
            // Label 28 is the Exception variant for CloudCallDelegate. Its odd partner is the
            // default branch below.
            case 28:
                UiHelpers.throwIfFailure(obj);
                ((CloudCallDelegate) callback2).invoke((Exception) th);
                return unit;
            // Reached for label 29 and for any label outside 0 to 28, such as -1. The error goes
            // to the CloudCallDelegate as a Throwable.
            default:
                UiHelpers.throwIfFailure(obj);
                ((CloudCallDelegate) callback2).invoke(th);
                return unit;
        }
    }
}
