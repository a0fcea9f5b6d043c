/*
 * Runs one of thirty coroutine bodies, picked by caseIndex, against the single receiver the
 * instance was built with. A caller uses it as a two-argument function: invoke checks the first
 * argument's type, asks create for a fresh instance carrying the same receiver and index plus the
 * given continuation, and runs that copy's invokeSuspend with Unit. No body suspends, so each call
 * completes before invoke returns. Most indices report a NullBodyException to a callback receiver.
 * The others do nothing, post work to the main looper, update fields of an la.d_2 receiver under
 * its lock, register form validators, show a dialog or return the receiver.
 */
package app.ui2;

import android.os.Handler;
import android.os.Looper;

import app.retry.ErrorHandler;
import app.retry.FailureLogger;
import app.retry.FailureReporter;
import app.retry.ResultCallback;
import com.selradex.rio.service.model.exception.NullBodyException;
import dialog.DialogHost;
import form.FormValidator;
import app.location.NameValidator;
import form.PhoneNumberValidator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import listener.ErrorListener;
import payload.Payload;
import task.FunctionRunnable;

import java.io.IOException;

// One suspend lambda class serving several call sites, selected by caseIndex.
public final class MultiSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * Chooses the body in create, invoke and invokeSuspend alike; values 0 to 28 have their own
     * branches, and anything else, negative numbers included, runs the default branch.
     */
    public final int caseIndex;
    /**
     * Stored as Object and cast again in create and in most bodies, so a receiver whose type does
     * not fit its index fails with ClassCastException only when the coroutine is created or run,
     * not here.
     */
    public final Object receiver;

    /**
     * The arity 2 handed to SuspendLambda matches invoke(p1, p2); completion is the continuation
     * this coroutine reports to when its body finishes.
     */
    public MultiSuspendLambda(Object receiver, Continuation completion, int caseIndex) {
        super(2, completion);
        this.receiver = receiver;
        this.caseIndex = caseIndex;
    }

    /**
     * The value argument is ignored because no body reads one. The copy gets the same receiver and
     * index with the new completion, so each invoke runs on its own instance instead of reusing
     * this one.
     */
    public final Continuation create(Object value, Continuation completion) {
        switch (this.caseIndex) {
        case 0:
            // Index 0 still casts its receiver to q3.f although its body never reads it, so a
            // receiver of another type fails here.
            return (Continuation) (new MultiSuspendLambda((q3.f) this.receiver, completion, 0));
        case 1:
            // Index 1 keeps the Function0 that its body later posts to the main looper.
            return (Continuation) (new MultiSuspendLambda((Function0) this.receiver, completion, 1));
        case 2:
            return (Continuation) (new MultiSuspendLambda((la.d_2) this.receiver, completion, 2));
        case 3:
            // For index 3 the receiver is also the coroutine's result.
            return (Continuation) (new MultiSuspendLambda((Payload) this.receiver, completion, 3));
        case 4:
            return (Continuation) (new MultiSuspendLambda((FormValidator) this.receiver, completion, 4));
        case 5:
            return (Continuation) (new MultiSuspendLambda((DialogHost) this.receiver, completion, 5));
        case 6:
            return (Continuation) (new MultiSuspendLambda((FailureLogger) this.receiver, completion, 6));
        case 7:
            // The casts copy nothing: the same object is stored in the new instance, so a receiver
            // with mutable state is shared between this instance and its copy.
            return (Continuation) (new MultiSuspendLambda((d2.x0_2) this.receiver, completion, 7));
        case 8:
            return (Continuation) (new MultiSuspendLambda((ErrorListener) this.receiver, completion, 8));
        case 9:
            return (Continuation) (new MultiSuspendLambda((d2.x0_2) this.receiver, completion, 9));
        case 10:
            return (Continuation) (new MultiSuspendLambda((d2.x0_2) this.receiver, completion, 10));
        case 11:
            return (Continuation) (new MultiSuspendLambda((ErrorListener) this.receiver, completion, 11));
        case 12:
            return (Continuation) (new MultiSuspendLambda((ErrorHandler) this.receiver, completion, 12));
        case 13:
            return (Continuation) (new MultiSuspendLambda((d2.x0_2) this.receiver, completion, 13));
        case 14:
            return (Continuation) (new MultiSuspendLambda((d2.x0_2) this.receiver, completion, 14));
        case 15:
            return (Continuation) (new MultiSuspendLambda((ErrorListener) this.receiver, completion, 15));
        case 16:
            return (Continuation) (new MultiSuspendLambda((d2.x0_2) this.receiver, completion, 16));
        case 17:
            return (Continuation) (new MultiSuspendLambda((d2.x0_2) this.receiver, completion, 17));
        case 18:
            return (Continuation) (new MultiSuspendLambda((d2.x0_2) this.receiver, completion, 18));
        case 19:
            return (Continuation) (new MultiSuspendLambda((d2.x0_2) this.receiver, completion, 19));
        case 20:
            return (Continuation) (new MultiSuspendLambda((ErrorHandler) this.receiver, completion, 20));
        case 21:
            return (Continuation) (new MultiSuspendLambda((d2.x0_2) this.receiver, completion, 21));
        case 22:
            return (Continuation) (new MultiSuspendLambda((d2.x0_2) this.receiver, completion, 22));
        case 23:
            return (Continuation) (new MultiSuspendLambda((d2.x0_2) this.receiver, completion, 23));
        case 24:
            return (Continuation) (new MultiSuspendLambda((d2.x0_2) this.receiver, completion, 24));
        case 25:
            return (Continuation) (new MultiSuspendLambda((FailureReporter) this.receiver, completion, 25));
        case 26:
            return (Continuation) (new MultiSuspendLambda((d2.x0_2) this.receiver, completion, 26));
        case 27:
            return (Continuation) (new MultiSuspendLambda((ResultCallback) this.receiver, completion, 27));
        case 28:
            return (Continuation) (new MultiSuspendLambda((d2.x0_2) this.receiver, completion, 28));
        default:
            // Every index outside 0 to 28 reaches this branch and is stored as 29, which still
            // selects the default branch later.
            return (Continuation) (new MultiSuspendLambda((d2.x0_2) this.receiver, completion, 29));
        }
    }

    /**
     * Casts p1 only to check its type, since create discards it, then runs the copy at once;
     * because no body suspends, the returned value is the body's own result rather than the
     * suspended marker.
     */
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
        case 0:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 1:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 2:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        // Index 3 is the only case that expects p1 to be a Payload; every other index requires a
        // bs.c0_2, and a mismatch throws ClassCastException before any body runs.
        case 3:
            return (Object) ((MultiSuspendLambda) this.create((Payload) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 4:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 5:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 6:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 7:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 8:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 9:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 10:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 11:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 12:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 13:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 14:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 15:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 16:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 17:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 18:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 19:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 20:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 21:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 22:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 23:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 24:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 25:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 26:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 27:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        case 28:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        default:
            return (Object) ((MultiSuspendLambda) this.create((bs.c0_2) p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Each branch first calls getCOROUTINE_SUSPENDED and ignores the value, then calls
     * throwOnFailure, which rethrows when $result holds a failure. Since invoke always passes
     * Unit, that check only matters if the coroutine is resumed some other way.
     */
    public final Object invokeSuspend(Object $result) {
        switch (this.caseIndex) {
        case 0:
            // Index 0 performs no work beyond the failure check and completes with Unit.
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            return Unit.INSTANCE;
        case 1:
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // The Function0 receiver is wrapped in FunctionRunnable with first argument 0 and
            // posted to a Handler on the main looper. It therefore runs later on the main thread,
            // and its outcome never reaches this coroutine, which returns Unit right away.
            ResultKt.throwOnFailure($result);
            (new Handler(Looper.getMainLooper())).post((new FunctionRunnable(0,
                            (Function0) this.receiver)));
            return Unit.INSTANCE;
        case 2:
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            // The la.d_2 receiver is read and changed only while its monitor is held, so these
            // steps do not interleave with other code synchronized on the same object; the monitor
            // is released on every return and on any exception.
            la.d_2 cache = (la.d_2) this.receiver;
            synchronized (cache) {
                // The body does work only when i0 is true and j0 is false; if i0 is false or j0 is
                // true, it returns Unit without touching the receiver.
                if (cache.i0) {
                    if (cache.j0) {
                        return Unit.INSTANCE;
                    } else {
                        try {
                            // Keeps the IOException catch legal when the callee declares no checked exception
                            if (false) {
                                throw (IOException) null;
                            }
                            // An IOException from f0 sets k0 and execution continues to the Z
                            // check, so a failure in the first step does not skip the second.
                            cache.f0();
                        } catch (IOException e) {
                            cache.k0 = true;
                        }

                        // Exceptions other than IOException from f0 or h0 are not caught; they
                        // leave the synchronized block, releasing the monitor, and propagate out
                        // of invokeSuspend.
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // h0 runs only when Z has reached 2000: Z = 1999 skips it, and Z =
                            // 2000 or more calls it.
                            if (cache.Z >= 2000) {
                                cache.h0();
                            }
                        } catch (IOException e) {
                            // After an IOException from h0, l0 is set and g0 is replaced by what
                            // ws.b_2.b returns for a new ws.f instance.
                            cache.l0 = true;
                            cache.g0 = ws.b_2.b(new ws.f());
                        }

                        // This branch returns Unit whether both steps succeeded, one failed or
                        // both failed.
                        return Unit.INSTANCE;
                    }
                } else {
                    return Unit.INSTANCE;
                }
            }
        case 3:
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            // Index 3 returns its Payload receiver as the coroutine result, the only branch whose
            // result is not Unit.
            return (Payload) this.receiver;
        case 4:
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            // Three validators are added under fixed string keys; the name and surname entries
            // differ only in the boolean passed to NameValidator, and the phone number entry takes
            // 3.
            FormValidator form = (FormValidator) this.receiver;
            form.validators.put("nameInput", new NameValidator(true));
            form.validators.put("surnameInput", new NameValidator(false));
            form.validators.put("phoneNumberInput", new PhoneNumberValidator(3));
            return Unit.INSTANCE;
        case 5:
            // Index 5 only calls show on its DialogHost receiver and returns Unit without reading
            // any result from it.
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ((DialogHost) this.receiver).show();
            return Unit.INSTANCE;
        // From index 6 on, every branch, the default included, builds a new NullBodyException with
        // the message "null body returned" and passes it to its receiver's invoke before returning
        // Unit; only the receiver's type differs.
        case 6:
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ((FailureLogger) this.receiver).invoke((new NullBodyException((String) "null body returned")));
            // A fresh exception is created on each run, so no two invocations share an exception
            // instance.
            return Unit.INSTANCE;
        case 7:
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // The d2.x0_2 cast is used at indices 7, 9, 10, 13, 14, 16 to 19, 21 to 24, 26, 28 and
            // the default, each matching the type create checked for the same index.
            ResultKt.throwOnFailure($result);
            ((d2.x0_2) this.receiver).invoke((new NullBodyException((String) "null body returned")));
            return Unit.INSTANCE;
        case 8:
            // ErrorListener receivers appear at indices 8, 11 and 15.
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ((ErrorListener) this.receiver).invoke((new NullBodyException((String) "null body returned")));
            return Unit.INSTANCE;
        case 9:
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ((d2.x0_2) this.receiver).invoke((new NullBodyException((String) "null body returned")));
            return Unit.INSTANCE;
        case 10:
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ((d2.x0_2) this.receiver).invoke((new NullBodyException((String) "null body returned")));
            return Unit.INSTANCE;
        case 11:
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ((ErrorListener) this.receiver).invoke((new NullBodyException((String) "null body returned")));
            return Unit.INSTANCE;
        case 12:
            // ErrorHandler receivers appear at indices 12 and 20.
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ((ErrorHandler) this.receiver).invoke((new NullBodyException((String) "null body returned")));
            return Unit.INSTANCE;
        case 13:
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ((d2.x0_2) this.receiver).invoke((new NullBodyException((String) "null body returned")));
            return Unit.INSTANCE;
        case 14:
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ((d2.x0_2) this.receiver).invoke((new NullBodyException((String) "null body returned")));
            return Unit.INSTANCE;
        case 15:
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ((ErrorListener) this.receiver).invoke((new NullBodyException((String) "null body returned")));
            return Unit.INSTANCE;
        case 16:
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ((d2.x0_2) this.receiver).invoke((new NullBodyException((String) "null body returned")));
            return Unit.INSTANCE;
        case 17:
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ((d2.x0_2) this.receiver).invoke((new NullBodyException((String) "null body returned")));
            return Unit.INSTANCE;
        case 18:
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ((d2.x0_2) this.receiver).invoke((new NullBodyException((String) "null body returned")));
            return Unit.INSTANCE;
        case 19:
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ((d2.x0_2) this.receiver).invoke((new NullBodyException((String) "null body returned")));
            return Unit.INSTANCE;
        case 20:
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ((ErrorHandler) this.receiver).invoke((new NullBodyException((String) "null body returned")));
            return Unit.INSTANCE;
        case 21:
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ((d2.x0_2) this.receiver).invoke((new NullBodyException((String) "null body returned")));
            return Unit.INSTANCE;
        case 22:
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ((d2.x0_2) this.receiver).invoke((new NullBodyException((String) "null body returned")));
            return Unit.INSTANCE;
        case 23:
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ((d2.x0_2) this.receiver).invoke((new NullBodyException((String) "null body returned")));
            return Unit.INSTANCE;
        case 24:
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ((d2.x0_2) this.receiver).invoke((new NullBodyException((String) "null body returned")));
            return Unit.INSTANCE;
        case 25:
            // FailureReporter is used only at index 25, matching the cast in create.
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ((FailureReporter) this.receiver).invoke((new NullBodyException((String) "null body returned")));
            return Unit.INSTANCE;
        case 26:
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ((d2.x0_2) this.receiver).invoke((new NullBodyException((String) "null body returned")));
            return Unit.INSTANCE;
        case 27:
            // ResultCallback is used only at index 27.
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ((ResultCallback) this.receiver).invoke((new NullBodyException((String) "null body returned")));
            return Unit.INSTANCE;
        case 28:
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            ((d2.x0_2) this.receiver).invoke((new NullBodyException((String) "null body returned")));
            return Unit.INSTANCE;
        default:
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // The default body serves index 29 and every value outside 0 to 28; since create turns
            // those into 29, a copy made by invoke behaves the same as the original.
            ResultKt.throwOnFailure($result);
            ((d2.x0_2) this.receiver).invoke((new NullBodyException((String) "null body returned")));
            return Unit.INSTANCE;
        }
    }
}
