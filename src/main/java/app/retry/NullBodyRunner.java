/*
 * Runs one of sixteen variants of a two-argument suspend lambda, chosen by classId. The lambda
 * captures a single handler stored as a plain Object. invoke makes a fresh copy through create,
 * carrying over the handler and classId, and then runs invokeSuspend on that copy. Because the
 * handler is untyped, each branch casts it to the type that branch expects, so whoever builds the
 * object must pair classId with a handler of that type. Each call to a variant from 0 to 14 builds
 * a new exception instance carrying the message "null body returned".
 */
package app.retry;

import app.cloud.CloudCallDelegate;
import app.ui.helpers2.UiHelpers;
import app.ui4.MultiLambda;
import com.selradex.rio.service.model.exception.NullBodyException;

/**
 * Hands a NullBodyException to the captured handler, whose type is chosen by classId.
 * The last variant starts the SMS user consent flow instead.
 */
public final class NullBodyRunner extends ir.i_2 implements qr.e_2 {
    /**
     * The runtime type of this handler must match the cast in the branch for classId, or
     * invokeSuspend throws ClassCastException.
     */
    public final Object $errorHandler;
    /**
     * Values 0 to 14 each have their own branch, and any other value, negatives included, falls to
     * the default branch.
     */
    public final int classId;

    public NullBodyRunner(Object obj, gr.d_2 continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.$errorHandler = obj;
    }

    /**
     * The incoming obj is ignored, and only the continuation changes in the copy.
     */
    @Override
    public final gr.d_2 create(Object obj, gr.d_2 continuation) {
        // Example: classId 3 gives a copy with classId 3, while classId 20 or -1 gives a copy with
        // classId 15, so that copy stays in the default variant.
        switch (this.classId) {
            case 0:
                return new NullBodyRunner(this.$errorHandler, continuation, 0);
            case 1:
                return new NullBodyRunner(this.$errorHandler, continuation, 1);
            case 2:
                return new NullBodyRunner(this.$errorHandler, continuation, 2);
            case 3:
                return new NullBodyRunner(this.$errorHandler, continuation, 3);
            case 4:
                return new NullBodyRunner(this.$errorHandler, continuation, 4);
            case 5:
                return new NullBodyRunner(this.$errorHandler, continuation, 5);
            case 6:
                return new NullBodyRunner(this.$errorHandler, continuation, 6);
            case 7:
                return new NullBodyRunner(this.$errorHandler, continuation, 7);
            case 8:
                return new NullBodyRunner(this.$errorHandler, continuation, 8);
            case 9:
                return new NullBodyRunner(this.$errorHandler, continuation, 9);
            case 10:
                return new NullBodyRunner(this.$errorHandler, continuation, 10);
            case 11:
                return new NullBodyRunner(this.$errorHandler, continuation, 11);
            case 12:
                return new NullBodyRunner(this.$errorHandler, continuation, 12);
            case 13:
                return new NullBodyRunner(this.$errorHandler, continuation, 13);
            case 14:
                return new NullBodyRunner(this.$errorHandler, continuation, 14);
            default:
                return new NullBodyRunner(this.$errorHandler, continuation, 15);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch does the same thing. obj must be a bs.c0_2 and obj2 a gr.d_2, or the cast
        // throws before invokeSuspend runs.
        switch (this.classId) {
            case 0:
                return ((NullBodyRunner) create((bs.c0_2) obj, (gr.d_2) obj2)).invokeSuspend(cr.c0_2.a);
            case 1:
                return ((NullBodyRunner) create((bs.c0_2) obj, (gr.d_2) obj2)).invokeSuspend(cr.c0_2.a);
            case 2:
                return ((NullBodyRunner) create((bs.c0_2) obj, (gr.d_2) obj2)).invokeSuspend(cr.c0_2.a);
            case 3:
                return ((NullBodyRunner) create((bs.c0_2) obj, (gr.d_2) obj2)).invokeSuspend(cr.c0_2.a);
            case 4:
                return ((NullBodyRunner) create((bs.c0_2) obj, (gr.d_2) obj2)).invokeSuspend(cr.c0_2.a);
            case 5:
                return ((NullBodyRunner) create((bs.c0_2) obj, (gr.d_2) obj2)).invokeSuspend(cr.c0_2.a);
            case 6:
                return ((NullBodyRunner) create((bs.c0_2) obj, (gr.d_2) obj2)).invokeSuspend(cr.c0_2.a);
            case 7:
                return ((NullBodyRunner) create((bs.c0_2) obj, (gr.d_2) obj2)).invokeSuspend(cr.c0_2.a);
            case 8:
                return ((NullBodyRunner) create((bs.c0_2) obj, (gr.d_2) obj2)).invokeSuspend(cr.c0_2.a);
            case 9:
                return ((NullBodyRunner) create((bs.c0_2) obj, (gr.d_2) obj2)).invokeSuspend(cr.c0_2.a);
            case 10:
                return ((NullBodyRunner) create((bs.c0_2) obj, (gr.d_2) obj2)).invokeSuspend(cr.c0_2.a);
            case 11:
                return ((NullBodyRunner) create((bs.c0_2) obj, (gr.d_2) obj2)).invokeSuspend(cr.c0_2.a);
            case 12:
                return ((NullBodyRunner) create((bs.c0_2) obj, (gr.d_2) obj2)).invokeSuspend(cr.c0_2.a);
            case 13:
                return ((NullBodyRunner) create((bs.c0_2) obj, (gr.d_2) obj2)).invokeSuspend(cr.c0_2.a);
            case 14:
                return ((NullBodyRunner) create((bs.c0_2) obj, (gr.d_2) obj2)).invokeSuspend(cr.c0_2.a);
            default:
                return ((NullBodyRunner) create((bs.c0_2) obj, (gr.d_2) obj2)).invokeSuspend(cr.c0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Each branch first passes result to UiHelpers.throwIfFailure, so the handler is called
        // only if that call returns, and result is not used otherwise.
        switch (this.classId) {
            // Variants 0, 2 and 5 expect a CloudCallDelegate.
            case 0:
                hr.a_2 coroutineSingletons = hr.a_2.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((CloudCallDelegate) this.$errorHandler).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            // Variants 1, 3, 6, 8 and 11 expect a ResultCallback.
            case 1:
                hr.a_2 coroutineSingletons2 = hr.a_2.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((ResultCallback) this.$errorHandler).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            case 2:
                hr.a_2 coroutineSingletons3 = hr.a_2.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((CloudCallDelegate) this.$errorHandler).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            case 3:
                hr.a_2 coroutineSingletons4 = hr.a_2.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((ResultCallback) this.$errorHandler).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            // Variant 4 expects an ErrorHandler, and EnduserAuthorizer, being a subclass of
            // ErrorHandler, fits this cast.
            case 4:
                hr.a_2 coroutineSingletons5 = hr.a_2.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((ErrorHandler) this.$errorHandler).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            case 5:
                hr.a_2 coroutineSingletons6 = hr.a_2.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((CloudCallDelegate) this.$errorHandler).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            case 6:
                hr.a_2 coroutineSingletons7 = hr.a_2.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((ResultCallback) this.$errorHandler).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            // Variants 7, 10 and 12 expect a CallFailureHandler.
            case 7:
                hr.a_2 coroutineSingletons8 = hr.a_2.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((CallFailureHandler) this.$errorHandler).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            case 8:
                hr.a_2 coroutineSingletons9 = hr.a_2.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((ResultCallback) this.$errorHandler).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            // Variant 9 expects a MultiLambda.
            case 9:
                hr.a_2 coroutineSingletons10 = hr.a_2.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((MultiLambda) this.$errorHandler).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            case 10:
                hr.a_2 coroutineSingletons11 = hr.a_2.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((CallFailureHandler) this.$errorHandler).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            case 11:
                hr.a_2 coroutineSingletons12 = hr.a_2.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((ResultCallback) this.$errorHandler).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            case 12:
                hr.a_2 coroutineSingletons13 = hr.a_2.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((CallFailureHandler) this.$errorHandler).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            // Variant 13 expects a FailureReporter.
            case 13:
                hr.a_2 coroutineSingletons14 = hr.a_2.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((FailureReporter) this.$errorHandler).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            // Variant 14 expects a ResponseCallback.
            case 14:
                hr.a_2 coroutineSingletons15 = hr.a_2.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((ResponseCallback) this.$errorHandler).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            // This branch is reached by classId 15 and by any value outside 0 to 14. The handler
            // must be a bd.a_2, it receives null as the argument to startSmsUserConsent, and no
            // exception is built.
            default:
                hr.a_2 coroutineSingletons16 = hr.a_2.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ((bd.a_2) this.$errorHandler).startSmsUserConsent(null);
                // Every branch returns cr.c0_2.a and none returns the suspended marker, so each
                // run finishes without suspending.
                return cr.c0_2.a;
        }
    }
}
