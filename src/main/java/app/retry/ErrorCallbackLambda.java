/*
 * Runs as a coroutine body that delivers one stored Throwable to one stored callback and then
 * finishes with Unit. The int caseIndex, fixed at construction, selects the type the callback is
 * cast to, and on even indexes the error is also cast to Exception before it is passed on.
 * invoke(scope, completion) builds a fresh copy through create, carrying over callback, error and
 * index, then runs that copy's invokeSuspend at once with Unit. invokeSuspend hands its argument
 * to UiHelpers.throwIfFailure first and calls the callback only if that returns normally; every
 * branch returns Unit, so the body never suspends.
 */
package app.retry;

import app.cloud.CloudCallDelegate;
import app.ui.helpers2.UiHelpers;
import app.ui4.MultiLambda;
import app.ui.home.c0_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that hands the stored error to a callback. The case index selects the
 * callback type and whether the error is passed on as an {@link Exception}.
 */
public final class ErrorCallbackLambda extends SuspendLambda implements Function2<c0_2, Continuation<? super Unit>, Object> {
    /**
     * Selects the branch in both create and invokeSuspend. Values 0 to 28 each have their own
     * case. Any other value, including 29 and negatives, falls to the default branch, which uses
     * ResponseCallback and passes the error as a plain Throwable.
     */
    public final int caseIndex;
    /**
     * Held as a raw Function1, so its real type is known only through caseIndex. A callback whose
     * type does not match its case fails with ClassCastException when create or invokeSuspend
     * casts it.
     */
    public final Function1<?, ?> callback;
    /**
     * The error handed to the callback. On even case indexes it must be an Exception, because
     * create and invokeSuspend cast it; an Error there throws ClassCastException. A null value
     * passes every cast and reaches the callback as null.
     */
    public final Throwable throwable;

    /**
     * Stores the three values without any check, so a mismatch between callback type, error type
     * and index shows up only later, when create or invokeSuspend casts them.
     */
    public ErrorCallbackLambda(Function1<?, ?> callback, Throwable throwable, Continuation completion, int caseIndex) {
        // Arity 2 is the parameter count SuspendLambda reports for this lambda, matching the scope
        // and continuation parameters of Function2.
        super(2, completion);
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.throwable = throwable;
    }

    /**
     * Builds a new instance for one run, reusing callback, error and index but binding the given
     * completion. The value argument, which invoke passes as the scope, is ignored. Because this
     * instance is never changed, invoke can be called repeatedly, each time with a different
     * completion.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        // Each case casts the callback and, on even indexes, the error, so a type mismatch is
        // raised here before any callback runs. Example: index 8 needs an ErrorHandler and an
        // Exception, while index 9 needs the same handler but accepts any Throwable.
        switch (this.caseIndex) {
            case 0:
                // CloudCallDelegate is used by the pairs 0/1, 4/5 and 10/11; within each pair only
                // the error cast differs.
                return new ErrorCallbackLambda((CloudCallDelegate) this.callback, (Exception) this.throwable, completion, 0);
            case 1:
                return new ErrorCallbackLambda((CloudCallDelegate) this.callback, this.throwable, completion, 1);
            case 2:
                // ResultCallback is used by the pairs 2/3, 6/7, 12/13, 16/17 and 22/23.
                return new ErrorCallbackLambda((ResultCallback) this.callback, (Exception) this.throwable, completion, 2);
            case 3:
                return new ErrorCallbackLambda((ResultCallback) this.callback, this.throwable, completion, 3);
            case 4:
                return new ErrorCallbackLambda((CloudCallDelegate) this.callback, (Exception) this.throwable, completion, 4);
            case 5:
                return new ErrorCallbackLambda((CloudCallDelegate) this.callback, this.throwable, completion, 5);
            case 6:
                return new ErrorCallbackLambda((ResultCallback) this.callback, (Exception) this.throwable, completion, 6);
            case 7:
                return new ErrorCallbackLambda((ResultCallback) this.callback, this.throwable, completion, 7);
            case 8:
                // ErrorHandler is used only by the pair 8/9.
                return new ErrorCallbackLambda((ErrorHandler) this.callback, (Exception) this.throwable, completion, 8);
            case 9:
                return new ErrorCallbackLambda((ErrorHandler) this.callback, this.throwable, completion, 9);
            case 10:
                return new ErrorCallbackLambda((CloudCallDelegate) this.callback, (Exception) this.throwable, completion, 10);
            case 11:
                return new ErrorCallbackLambda((CloudCallDelegate) this.callback, this.throwable, completion, 11);
            case 12:
                return new ErrorCallbackLambda((ResultCallback) this.callback, (Exception) this.throwable, completion, 12);
            case 13:
                return new ErrorCallbackLambda((ResultCallback) this.callback, this.throwable, completion, 13);
            case 14:
                // CallFailureHandler is used by the pairs 14/15, 20/21 and 24/25.
                return new ErrorCallbackLambda((CallFailureHandler) this.callback, (Exception) this.throwable, completion, 14);
            case 15:
                return new ErrorCallbackLambda((CallFailureHandler) this.callback, this.throwable, completion, 15);
            case 16:
                return new ErrorCallbackLambda((ResultCallback) this.callback, (Exception) this.throwable, completion, 16);
            case 17:
                return new ErrorCallbackLambda((ResultCallback) this.callback, this.throwable, completion, 17);
            case 18:
                // MultiLambda is used only by the pair 18/19.
                return new ErrorCallbackLambda((MultiLambda) this.callback, (Exception) this.throwable, completion, 18);
            case 19:
                return new ErrorCallbackLambda((MultiLambda) this.callback, this.throwable, completion, 19);
            case 20:
                return new ErrorCallbackLambda((CallFailureHandler) this.callback, (Exception) this.throwable, completion, 20);
            case 21:
                return new ErrorCallbackLambda((CallFailureHandler) this.callback, this.throwable, completion, 21);
            case 22:
                return new ErrorCallbackLambda((ResultCallback) this.callback, (Exception) this.throwable, completion, 22);
            case 23:
                return new ErrorCallbackLambda((ResultCallback) this.callback, this.throwable, completion, 23);
            case 24:
                return new ErrorCallbackLambda((CallFailureHandler) this.callback, (Exception) this.throwable, completion, 24);
            case 25:
                return new ErrorCallbackLambda((CallFailureHandler) this.callback, this.throwable, completion, 25);
            case 26:
                // FailureReporter is used only by the pair 26/27.
                return new ErrorCallbackLambda((FailureReporter) this.callback, (Exception) this.throwable, completion, 26);
            case 27:
                return new ErrorCallbackLambda((FailureReporter) this.callback, this.throwable, completion, 27);
            case 28:
                // Index 28 is the only case that casts the error to Exception for a
                // ResponseCallback.
                return new ErrorCallbackLambda((ResponseCallback) this.callback, (Exception) this.throwable, completion, 28);
            // Index 29 and every value outside 0 to 28 land here, and the copy is always built
            // with index 29. Example: an instance built with index 42 yields a copy with index 29.
            // invokeSuspend also sends that copy to its default branch, so the callback is still
            // treated as a ResponseCallback.
            default:
                return new ErrorCallbackLambda((ResponseCallback) this.callback, this.throwable, completion, 29);
        }
    }

    /**
     * Runs the body with the value the coroutine resumes with; invoke always passes Unit. Each
     * branch repeats the same steps and differs only in the callback cast and whether the error is
     * cast to Exception.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // These branches must match those in create. The index that chose a callback type there
        // must cast to the same type here, or the call fails before the callback runs.
        switch (this.caseIndex) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Checks the resumed value with UiHelpers.throwIfFailure before the callback runs,
                // so the callback is reached only when that call returns normally.
                UiHelpers.throwIfFailure(result);
                ((CloudCallDelegate) this.callback).invoke((Exception) this.throwable);
                // Returning Unit rather than the suspension marker completes the body in this
                // single step, with Unit as its value.
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((CloudCallDelegate) this.callback).invoke(this.throwable);
                return Unit.INSTANCE;
            // Index 2 differs from index 0 only in the callback type: a ResultCallback instead of
            // a CloudCallDelegate.
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((ResultCallback) this.callback).invoke((Exception) this.throwable);
                return Unit.INSTANCE;
            // Odd indexes such as 3 pass the error uncast, so any Throwable subtype is accepted.
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((ResultCallback) this.callback).invoke(this.throwable);
                return Unit.INSTANCE;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((CloudCallDelegate) this.callback).invoke((Exception) this.throwable);
                return Unit.INSTANCE;
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((CloudCallDelegate) this.callback).invoke(this.throwable);
                return Unit.INSTANCE;
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((ResultCallback) this.callback).invoke((Exception) this.throwable);
                return Unit.INSTANCE;
            case 7:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((ResultCallback) this.callback).invoke(this.throwable);
                return Unit.INSTANCE;
            // Index 8 passes the error as an Exception to the ErrorHandler. Whatever the callback
            // returns is discarded, and the body returns Unit.
            case 8:
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((ErrorHandler) this.callback).invoke((Exception) this.throwable);
                return Unit.INSTANCE;
            // Index 9 sends the same ErrorHandler the raw Throwable, so an Error is delivered here
            // instead of failing a cast.
            case 9:
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((ErrorHandler) this.callback).invoke(this.throwable);
                return Unit.INSTANCE;
            case 10:
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((CloudCallDelegate) this.callback).invoke((Exception) this.throwable);
                return Unit.INSTANCE;
            case 11:
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((CloudCallDelegate) this.callback).invoke(this.throwable);
                return Unit.INSTANCE;
            case 12:
                CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((ResultCallback) this.callback).invoke((Exception) this.throwable);
                return Unit.INSTANCE;
            case 13:
                CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((ResultCallback) this.callback).invoke(this.throwable);
                return Unit.INSTANCE;
            // Example: with index 14 and an IOException, the CallFailureHandler receives that
            // IOException; with an OutOfMemoryError, the cast throws instead. The same holds in
            // create.
            case 14:
                CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((CallFailureHandler) this.callback).invoke((Exception) this.throwable);
                return Unit.INSTANCE;
            case 15:
                CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((CallFailureHandler) this.callback).invoke(this.throwable);
                return Unit.INSTANCE;
            case 16:
                CoroutineSingletons coroutineSingletons17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((ResultCallback) this.callback).invoke((Exception) this.throwable);
                return Unit.INSTANCE;
            case 17:
                CoroutineSingletons coroutineSingletons18 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((ResultCallback) this.callback).invoke(this.throwable);
                return Unit.INSTANCE;
            // Index 18 casts the callback to MultiLambda; index 19 below uses the same type
            // without the Exception cast.
            case 18:
                CoroutineSingletons coroutineSingletons19 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((MultiLambda) this.callback).invoke((Exception) this.throwable);
                return Unit.INSTANCE;
            case 19:
                CoroutineSingletons coroutineSingletons20 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((MultiLambda) this.callback).invoke(this.throwable);
                return Unit.INSTANCE;
            case 20:
                CoroutineSingletons coroutineSingletons21 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((CallFailureHandler) this.callback).invoke((Exception) this.throwable);
                return Unit.INSTANCE;
            case 21:
                CoroutineSingletons coroutineSingletons22 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((CallFailureHandler) this.callback).invoke(this.throwable);
                return Unit.INSTANCE;
            case 22:
                CoroutineSingletons coroutineSingletons23 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((ResultCallback) this.callback).invoke((Exception) this.throwable);
                return Unit.INSTANCE;
            case 23:
                CoroutineSingletons coroutineSingletons24 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((ResultCallback) this.callback).invoke(this.throwable);
                return Unit.INSTANCE;
            case 24:
                CoroutineSingletons coroutineSingletons25 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((CallFailureHandler) this.callback).invoke((Exception) this.throwable);
                return Unit.INSTANCE;
            case 25:
                CoroutineSingletons coroutineSingletons26 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((CallFailureHandler) this.callback).invoke(this.throwable);
                return Unit.INSTANCE;
            // FailureReporter pair: index 26 requires an Exception here, and index 27 accepts any
            // Throwable.
            case 26:
                CoroutineSingletons coroutineSingletons27 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((FailureReporter) this.callback).invoke((Exception) this.throwable);
                return Unit.INSTANCE;
            case 27:
                CoroutineSingletons coroutineSingletons28 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((FailureReporter) this.callback).invoke(this.throwable);
                return Unit.INSTANCE;
            // Index 28 is the only ResponseCallback branch that casts the error to Exception.
            case 28:
                CoroutineSingletons coroutineSingletons29 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((ResponseCallback) this.callback).invoke((Exception) this.throwable);
                return Unit.INSTANCE;
            // Reached by index 29 and by any out-of-range index, which create has already turned
            // into 29 in the copy. The error is passed uncast to the ResponseCallback.
            default:
                CoroutineSingletons coroutineSingletons30 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((ResponseCallback) this.callback).invoke(this.throwable);
                return Unit.INSTANCE;
        }
    }

    /**
     * Entry point when the lambda is called with a scope and a completion. Every branch creates a
     * copy bound to that completion, runs the copy's invokeSuspend with Unit on the calling
     * thread, ignores its return value and returns Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(c0_2 scope, Continuation<? super Unit> completion) {
        // All cases here are identical, so the index has no effect in this method; it matters only
        // inside create and invokeSuspend.
        switch (this.caseIndex) {
            case 0: {
                // create ignores the scope, so the copy differs from this instance only in its
                // completion. A bad callback or error type throws ClassCastException on this line.
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                // Called directly rather than through resumeWith, so an exception from
                // throwIfFailure or from the callback propagates straight to the caller of invoke,
                // and the completion is not resumed by this call.
                lambda.invokeSuspend(unit);
                // Unit is returned whatever invokeSuspend produced. Every invokeSuspend branch
                // also returns Unit, so the two values agree.
                return unit;
            }
            case 1: {
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                // Example: index 8 builds an ErrorHandler copy, and the handler then receives the
                // stored Exception before Unit is returned here.
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 10: {
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 11: {
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 12: {
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 13: {
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 14: {
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 15: {
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 16: {
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 17: {
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 18: {
                // Index 18 goes through the same steps, with MultiLambda as the callback type in
                // both create and invokeSuspend.
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 19: {
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 20: {
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 21: {
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 22: {
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 23: {
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 24: {
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 25: {
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 26: {
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 27: {
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 28: {
                // Index 28 builds a ResponseCallback copy that receives the error cast to
                // Exception.
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                // Any index from 29 upward, or below 0, arrives here. The copy built by create
                // carries index 29 and reaches the default branch of invokeSuspend.
                ErrorCallbackLambda lambda = (ErrorCallbackLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }
}
