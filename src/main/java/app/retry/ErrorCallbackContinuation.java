/*
 * Runs one error callback as a suspend lambda over a CoroutineScope and a continuation. An integer
 * kind fixed at construction decides the type the callback is cast to, and whether the stored
 * error is passed as an Exception or as a plain Throwable. invoke asks create for a fresh copy
 * bound to the given continuation, then drives that copy's invokeSuspend with Unit, which checks
 * the result and calls the callback once with the error. Every copy shares the original callback
 * and error; the continuation changes and, for kinds outside 0 to 28, the kind becomes 29.
 */
package app.retry;

import app.cloud.CloudCallDelegate;
import app.core.Unit;
import app.coroutine2.CoroutineSingletons;
import app.coroutines.Continuation2;
import app.functions.Callback2;
import app.functions.Function2;
import app.lambda.SuspendLambda2;
import app.retry.ErrorHandler;
import app.ui.helpers2.UiHelpers;
import app.ui.home.CoroutineScope;

public final class ErrorCallbackContinuation extends SuspendLambda2 implements Function2 {
    /**
     * Picks the branch in all three methods. Values 0 to 28 each have their own case. Every other
     * value, negative ones included, takes the default branch, which create records as 29 in the
     * copy.
     */
    public final int kind;
    /**
     * The failure handed to the callback. For even kinds from 0 to 28 it must be an Exception,
     * because create and invokeSuspend cast it and would throw ClassCastException for an Error or
     * other non-Exception Throwable.
     */
    public final Throwable error;
    /**
     * Held as the general Callback2 but cast per kind: ErrorHandler for 0 and 1, BodyTextCallback
     * for 10 and 11, FailureReporter for 20 and 21, ResultCallback for 24 and 25, and
     * CloudCallDelegate for every other kind. The object must match its kind, or the cast throws
     * ClassCastException.
     */
    public final Callback2 callback;

    /**
     * Stores callback, error and kind without checking them and gives the continuation to
     * SuspendLambda2. Nothing is cast and no callback runs until create or invokeSuspend is
     * reached.
     */
    public ErrorCallbackContinuation(Callback2 callback, Throwable th, Continuation2 continuation2, int n) {
        super(2, continuation2);
        this.kind = n;
        this.callback = callback;
        this.error = th;
    }

    /**
     * Entry point taking the scope and the continuation as untyped arguments. The first must be a
     * CoroutineScope and the second a Continuation2, or the casts below throw ClassCastException.
     * Because invoke always goes through create, a callback of the wrong type for the kind fails
     * there, before any callback runs.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        CoroutineScope p = (CoroutineScope)object;
        Continuation2 p2 = (Continuation2)object2;
        // Every case here does the same work, so the kind matters only inside create and
        // invokeSuspend. Adding a new kind needs matching cases in those two methods, not here.
        switch (n) {
            default: {
                // create ignores the scope and uses only p2. The resulting copy has the same
                // callback and error, so running the copy is equivalent to running this instance
                // with p2 as its continuation.
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                // invokeSuspend has no suspension point, so the callback has already been called
                // when this line finishes. Its return value is dropped and Unit is returned. An
                // exception from the check or from the callback propagates out of invoke.
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 28: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 27: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 26: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 25: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 24: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 23: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 22: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 21: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 20: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 19: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 18: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 17: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 16: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 15: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 14: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 13: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 12: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 11: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 10: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
                Unit unit = Unit.INSTANCE;
                errorCallbackContinuation.invokeSuspend(unit);
                return unit;
            }
            // Kind 0 has no body in the switch. Control leaves the switch and reaches the
            // statements after it, which repeat the same create-then-run steps.
            case 0:
        }
        ErrorCallbackContinuation errorCallbackContinuation = (ErrorCallbackContinuation)this.create(p, p2);
        Unit unit = Unit.INSTANCE;
        errorCallbackContinuation.invokeSuspend(unit);
        return unit;
    }

    /**
     * Copies this instance for a new continuation, keeping the callback and error and re-casting
     * them for the kind; the first argument is unused. Kinds 0 to 28 keep their own number, and
     * the default branch writes 29. For example, kind 40 or -1 yields a copy of kind 29, which
     * again lands in default and keeps the CloudCallDelegate and raw Throwable handling.
     */
    @Override
    public final Continuation2 create(Object object, Continuation2 continuation2) {
        switch (this.kind) {
            default: {
                return new ErrorCallbackContinuation((CloudCallDelegate)this.callback, this.error, continuation2, 29);
            }
            // Kinds 26, 27, 28 and the default all target CloudCallDelegate. 28 and 26 narrow the
            // error to Exception, while 27 and the default pass the Throwable on as it is.
            case 28: {
                return new ErrorCallbackContinuation((CloudCallDelegate)this.callback, (Exception)this.error, continuation2, 28);
            }
            case 27: {
                return new ErrorCallbackContinuation((CloudCallDelegate)this.callback, this.error, continuation2, 27);
            }
            case 26: {
                return new ErrorCallbackContinuation((CloudCallDelegate)this.callback, (Exception)this.error, continuation2, 26);
            }
            // 24 and 25 are the only kinds that treat the callback as a ResultCallback. 24 narrows
            // the error to Exception and 25 keeps the Throwable.
            case 25: {
                return new ErrorCallbackContinuation((ResultCallback)this.callback, this.error, continuation2, 25);
            }
            case 24: {
                return new ErrorCallbackContinuation((ResultCallback)this.callback, (Exception)this.error, continuation2, 24);
            }
            // 22 and 23 are another CloudCallDelegate pair. The even member casts to Exception and
            // the odd member passes the Throwable through.
            case 23: {
                return new ErrorCallbackContinuation((CloudCallDelegate)this.callback, this.error, continuation2, 23);
            }
            case 22: {
                return new ErrorCallbackContinuation((CloudCallDelegate)this.callback, (Exception)this.error, continuation2, 22);
            }
            // 20 and 21 are the only kinds that use FailureReporter. A FailureReporter given to
            // any other kind fails the CloudCallDelegate or other cast instead.
            case 21: {
                return new ErrorCallbackContinuation((FailureReporter)this.callback, this.error, continuation2, 21);
            }
            case 20: {
                return new ErrorCallbackContinuation((FailureReporter)this.callback, (Exception)this.error, continuation2, 20);
            }
            // Kinds 12 to 19 form four CloudCallDelegate pairs: 12/13, 14/15, 16/17 and 18/19. In
            // each pair the even kind casts the error to Exception and its odd partner passes it
            // unchanged.
            case 19: {
                return new ErrorCallbackContinuation((CloudCallDelegate)this.callback, this.error, continuation2, 19);
            }
            case 18: {
                return new ErrorCallbackContinuation((CloudCallDelegate)this.callback, (Exception)this.error, continuation2, 18);
            }
            case 17: {
                return new ErrorCallbackContinuation((CloudCallDelegate)this.callback, this.error, continuation2, 17);
            }
            case 16: {
                return new ErrorCallbackContinuation((CloudCallDelegate)this.callback, (Exception)this.error, continuation2, 16);
            }
            case 15: {
                return new ErrorCallbackContinuation((CloudCallDelegate)this.callback, this.error, continuation2, 15);
            }
            case 14: {
                return new ErrorCallbackContinuation((CloudCallDelegate)this.callback, (Exception)this.error, continuation2, 14);
            }
            case 13: {
                return new ErrorCallbackContinuation((CloudCallDelegate)this.callback, this.error, continuation2, 13);
            }
            case 12: {
                return new ErrorCallbackContinuation((CloudCallDelegate)this.callback, (Exception)this.error, continuation2, 12);
            }
            // 10 and 11 are the only kinds that cast the callback to BodyTextCallback.
            case 11: {
                return new ErrorCallbackContinuation((BodyTextCallback)this.callback, this.error, continuation2, 11);
            }
            case 10: {
                return new ErrorCallbackContinuation((BodyTextCallback)this.callback, (Exception)this.error, continuation2, 10);
            }
            // Kinds 2 to 9 repeat the CloudCallDelegate pairing used for 12 to 19: even kinds
            // narrow to Exception, odd kinds keep the Throwable.
            case 9: {
                return new ErrorCallbackContinuation((CloudCallDelegate)this.callback, this.error, continuation2, 9);
            }
            case 8: {
                return new ErrorCallbackContinuation((CloudCallDelegate)this.callback, (Exception)this.error, continuation2, 8);
            }
            case 7: {
                return new ErrorCallbackContinuation((CloudCallDelegate)this.callback, this.error, continuation2, 7);
            }
            case 6: {
                return new ErrorCallbackContinuation((CloudCallDelegate)this.callback, (Exception)this.error, continuation2, 6);
            }
            case 5: {
                return new ErrorCallbackContinuation((CloudCallDelegate)this.callback, this.error, continuation2, 5);
            }
            case 4: {
                return new ErrorCallbackContinuation((CloudCallDelegate)this.callback, (Exception)this.error, continuation2, 4);
            }
            case 3: {
                return new ErrorCallbackContinuation((CloudCallDelegate)this.callback, this.error, continuation2, 3);
            }
            case 2: {
                return new ErrorCallbackContinuation((CloudCallDelegate)this.callback, (Exception)this.error, continuation2, 2);
            }
            // Kinds 0 and 1 use ErrorHandler. Kind 0 reaches the return after the switch through
            // its empty case label, and that return narrows the error to Exception.
            case 1: {
                return new ErrorCallbackContinuation((ErrorHandler)this.callback, this.error, continuation2, 1);
            }
            case 0:
        }
        return new ErrorCallbackContinuation((ErrorHandler)this.callback, (Exception)this.error, continuation2, 0);
    }

    /**
     * Calls the callback once with the stored error and returns Unit on every path that completes.
     * The incoming object is first passed to UiHelpers.throwIfFailure, so if that call throws, the
     * callback is never invoked. The switch repeats create's rules for choosing the callback type
     * and the Exception cast.
     */
    @Override
    public final Object invokeSuspend(Object object) {
        int n = this.kind;
        Unit unit = Unit.INSTANCE;
        Throwable throwable = this.error;
        Callback2 callback2 = this.callback;
        switch (n) {
            default: {
                // The suspended marker is read into a local but never compared with anything,
                // because this body always finishes in one pass.
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Checked before the callback, so an exception from this call stops the branch
                // before the error is delivered.
                UiHelpers.throwIfFailure(object);
                ((CloudCallDelegate)callback2).invoke(throwable);
                return unit;
            }
            // Here the Exception cast happens at call time. An instance of kind 28 whose error is
            // not an Exception throws ClassCastException instead of calling CloudCallDelegate.
            case 28: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((CloudCallDelegate)callback2).invoke((Exception)throwable);
                return unit;
            }
            case 27: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((CloudCallDelegate)callback2).invoke(throwable);
                return unit;
            }
            case 26: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((CloudCallDelegate)callback2).invoke((Exception)throwable);
                return unit;
            }
            // Kind 25 hands ResultCallback the raw Throwable, and kind 24 below hands it the same
            // object after an Exception cast.
            case 25: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((ResultCallback)callback2).invoke(throwable);
                return unit;
            }
            case 24: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((ResultCallback)callback2).invoke((Exception)throwable);
                return unit;
            }
            case 23: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((CloudCallDelegate)callback2).invoke(throwable);
                return unit;
            }
            case 22: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((CloudCallDelegate)callback2).invoke((Exception)throwable);
                return unit;
            }
            // FailureReporter receives the Throwable for kind 21, and the Exception-cast error for
            // kind 20.
            case 21: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((FailureReporter)callback2).invoke(throwable);
                return unit;
            }
            case 20: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((FailureReporter)callback2).invoke((Exception)throwable);
                return unit;
            }
            case 19: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((CloudCallDelegate)callback2).invoke(throwable);
                return unit;
            }
            case 18: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((CloudCallDelegate)callback2).invoke((Exception)throwable);
                return unit;
            }
            case 17: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((CloudCallDelegate)callback2).invoke(throwable);
                return unit;
            }
            case 16: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((CloudCallDelegate)callback2).invoke((Exception)throwable);
                return unit;
            }
            case 15: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((CloudCallDelegate)callback2).invoke(throwable);
                return unit;
            }
            case 14: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((CloudCallDelegate)callback2).invoke((Exception)throwable);
                return unit;
            }
            case 13: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((CloudCallDelegate)callback2).invoke(throwable);
                return unit;
            }
            case 12: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((CloudCallDelegate)callback2).invoke((Exception)throwable);
                return unit;
            }
            // Worked case: kind 11 with an IOException. invoke calls create, which builds a
            // kind-11 copy with the callback cast to BodyTextCallback. The copy passes Unit to
            // throwIfFailure, then calls BodyTextCallback.invoke with the IOException typed as
            // Throwable, and Unit is returned.
            case 11: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((BodyTextCallback)callback2).invoke(throwable);
                return unit;
            }
            // For kind 10 the same BodyTextCallback receives the error narrowed to Exception, so
            // the error must be an Exception.
            case 10: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((BodyTextCallback)callback2).invoke((Exception)throwable);
                return unit;
            }
            case 9: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((CloudCallDelegate)callback2).invoke(throwable);
                return unit;
            }
            case 8: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((CloudCallDelegate)callback2).invoke((Exception)throwable);
                return unit;
            }
            case 7: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((CloudCallDelegate)callback2).invoke(throwable);
                return unit;
            }
            case 6: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((CloudCallDelegate)callback2).invoke((Exception)throwable);
                return unit;
            }
            case 5: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((CloudCallDelegate)callback2).invoke(throwable);
                return unit;
            }
            case 4: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((CloudCallDelegate)callback2).invoke((Exception)throwable);
                return unit;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((CloudCallDelegate)callback2).invoke(throwable);
                return unit;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((CloudCallDelegate)callback2).invoke((Exception)throwable);
                return unit;
            }
            // ErrorHandler receives the raw Throwable for kind 1.
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(object);
                ((ErrorHandler)callback2).invoke(throwable);
                return unit;
            }
            // Kind 0 falls out of the switch to the code below, which gives ErrorHandler the error
            // cast to Exception.
            case 0:
        }
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(object);
        ((ErrorHandler)callback2).invoke((Exception)throwable);
        return unit;
    }
}
