/*
 * Turns a missing response body into an error call: invokeSuspend builds a NullBodyException with
 * the message "null body returned" and passes it to the stored callback, cast to the type its
 * variant selects, then returns cr.c0_2.a. invoke drives a run by asking create for a fresh
 * instance that carries the same variant and callback plus the given completion, and then running
 * invokeSuspend on that copy rather than on itself. The variant is fixed at construction and must
 * agree with the callback's real class, because both create and invokeSuspend cast by it.
 */
package app.retry;

import app.cloud.CloudCallDelegate;
import com.selradex.rio.service.model.exception.NullBodyException;
import app.profile.form.LambdaDispatcher;
import app.giftcard.errors.ErrorCallback;

// Reports a NullBodyException to the callback that matches the variant.
public final class NullBodyLambda extends ir.i_2 implements qr.e_2 {
    /**
     * Selects the callback type: 0, 3, 4, 10, 11, 18, 19 and 24 to 28 mean ApiCallback; 1, 2, 7,
     * 8, 14, 15, 21 and 22 mean CloudCallDelegate; 5, 16 and 23 mean ErrorCallback; 6, 9 and 17
     * mean CloudApi; 12 and 20 mean SearchFiltersKt; 13 means LambdaDispatcher. Any other value,
     * negative ones included, falls to the default branches and is treated as ApiCallback.
     */
    public final int variant;
    /**
     * Held as qr.c_2 and downcast in every case, so a callback whose class differs from the one
     * its variant names throws ClassCastException at the first cast that reaches it.
     */
    public final qr.c_2 callback;

    /**
     * Variant and callback are stored as given with no check that they agree; a mismatch only
     * shows once create or invokeSuspend casts the callback.
     */
    public NullBodyLambda(int variant, gr.d_2 continuation, qr.c_2 callback) {
        super(2, continuation);
        this.variant = variant;
        this.callback = callback;
    }

    /**
     * Ignores value and builds a new instance from this one's callback and the given continuation.
     * The cast in each case checks the callback type before the copy exists, so a mismatched pair
     * fails here, before invokeSuspend runs; the copy still stores the callback as plain qr.c_2.
     */
    @Override
    public final gr.d_2 create(Object value, gr.d_2 continuation) {
        // The variant passed to the copy is always this instance's own, except out-of-range
        // values, which the default branch rewrites.
        int i = variant;
        switch (i) {
            // Variants 0, 3 and 4 start the ApiCallback group, which continues with 10, 11, 18, 19
            // and 24 to 28.
            case 0:
                return new NullBodyLambda(0, continuation, (ApiCallback) callback);
            // Variants 1 and 2 are the first of the eight CloudCallDelegate variants; 7, 8, 14,
            // 15, 21 and 22 follow.
            case 1:
                return new NullBodyLambda(1, continuation, (CloudCallDelegate) callback);
            case 2:
                return new NullBodyLambda(2, continuation, (CloudCallDelegate) callback);
            case 3:
                return new NullBodyLambda(3, continuation, (ApiCallback) callback);
            case 4:
                return new NullBodyLambda(4, continuation, (ApiCallback) callback);
            // Variant 5 is one of three ErrorCallback variants, together with 16 and 23.
            case 5:
                return new NullBodyLambda(5, continuation, (ErrorCallback) callback);
            // Variant 6 is one of three CloudApi variants, together with 9 and 17.
            case 6:
                return new NullBodyLambda(6, continuation, (CloudApi) callback);
            case 7:
                return new NullBodyLambda(7, continuation, (CloudCallDelegate) callback);
            case 8:
                return new NullBodyLambda(8, continuation, (CloudCallDelegate) callback);
            case 9:
                return new NullBodyLambda(9, continuation, (CloudApi) callback);
            case 10:
                return new NullBodyLambda(10, continuation, (ApiCallback) callback);
            case 11:
                return new NullBodyLambda(11, continuation, (ApiCallback) callback);
            // Variants 12 and 20 take a SearchFiltersKt; 13, right after, is the only variant
            // paired with LambdaDispatcher.
            case 12:
                return new NullBodyLambda(12, continuation, (SearchFiltersKt) callback);
            case 13:
                return new NullBodyLambda(13, continuation, (LambdaDispatcher) callback);
            case 14:
                return new NullBodyLambda(14, continuation, (CloudCallDelegate) callback);
            case 15:
                return new NullBodyLambda(15, continuation, (CloudCallDelegate) callback);
            case 16:
                return new NullBodyLambda(16, continuation, (ErrorCallback) callback);
            case 17:
                return new NullBodyLambda(17, continuation, (CloudApi) callback);
            case 18:
                return new NullBodyLambda(18, continuation, (ApiCallback) callback);
            case 19:
                return new NullBodyLambda(19, continuation, (ApiCallback) callback);
            case 20:
                return new NullBodyLambda(20, continuation, (SearchFiltersKt) callback);
            case 21:
                return new NullBodyLambda(21, continuation, (CloudCallDelegate) callback);
            case 22:
                return new NullBodyLambda(22, continuation, (CloudCallDelegate) callback);
            case 23:
                return new NullBodyLambda(23, continuation, (ErrorCallback) callback);
            case 24:
                return new NullBodyLambda(24, continuation, (ApiCallback) callback);
            case 25:
                return new NullBodyLambda(25, continuation, (ApiCallback) callback);
            case 26:
                return new NullBodyLambda(26, continuation, (ApiCallback) callback);
            case 27:
                return new NullBodyLambda(27, continuation, (ApiCallback) callback);
            case 28:
                return new NullBodyLambda(28, continuation, (ApiCallback) callback);
            // Anything outside 0 to 28 lands here and is rebuilt as 29; for example variant 40
            // yields a copy with variant 29, and so does -1. Since 29 has no case of its own, the
            // copy's invokeSuspend also takes its default ApiCallback branch, so the behaviour of
            // the original value is kept.
            default:
                return new NullBodyLambda(29, continuation, (ApiCallback) callback);
        }
    }

    /**
     * Casts value to bs.c0_2 and completion to gr.d_2, so an argument of another type throws
     * ClassCastException before create runs, while null passes; create then ignores value. The
     * fresh instance, not this one, runs invokeSuspend with cr.c0_2.a, and whatever it returns is
     * passed back unchanged.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        int i = variant;
        switch (i) {
            // All cases evaluate the same expression; the variant only takes effect inside create
            // and inside the copy's invokeSuspend.
            case 0:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 1:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 2:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 3:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 4:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 5:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 6:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 7:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 8:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 9:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 10:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 11:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 12:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 13:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 14:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 15:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 16:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 17:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 18:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 19:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 20:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 21:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 22:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 23:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 24:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 25:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 26:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 27:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            case 28:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
            default:
                return ((NullBodyLambda) create((bs.c0_2) value, (gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
        }
    }

    /**
     * Every case does the same three steps and differs only in the cast: hand result to i0.d_2.K,
     * call the callback with a newly built NullBodyException, and return cr.c0_2.a. No case
     * returns COROUTINE_SUSPENDED, so the caller of invoke always gets cr.c0_2.a back unless a
     * step throws.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        int i = variant;
        switch (i) {
            // Variant 0 reports through ApiCallback, the same route as 3, 4, 10, 11, 18, 19, 24 to
            // 28 and the default branch.
            case 0: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                // i0.d_2.K receives the incoming result before any callback work; if it throws, no
                // exception object is built and the callback is never called.
                i0.d_2.K(result);
                ((ApiCallback) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            // Variants 1 and 2, like 7, 8, 14, 15, 21 and 22, report through CloudCallDelegate.
            case 1: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((CloudCallDelegate) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            case 2: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((CloudCallDelegate) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            // Each case builds its own NullBodyException, so two reports never share one exception
            // object.
            case 3: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((ApiCallback) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            case 4: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((ApiCallback) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            // First of the ErrorCallback variants; 16 and 23 below take the same branch shape.
            case 5: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((ErrorCallback) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            // First of the CloudApi variants; 9 and 17 report the same way.
            case 6: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((CloudApi) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            case 7: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((CloudCallDelegate) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            case 8: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((CloudCallDelegate) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            case 9: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((CloudApi) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            case 10: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((ApiCallback) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            case 11: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((ApiCallback) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            // SearchFiltersKt receives the exception here and again for variant 20.
            case 12: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((SearchFiltersKt) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            // Variant 13 is the only one routed to LambdaDispatcher.
            case 13: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((LambdaDispatcher) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            case 14: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((CloudCallDelegate) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            case 15: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((CloudCallDelegate) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            case 16: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((ErrorCallback) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            case 17: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((CloudApi) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            case 18: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((ApiCallback) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            case 19: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((ApiCallback) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            case 20: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((SearchFiltersKt) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            case 21: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((CloudCallDelegate) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            case 22: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((CloudCallDelegate) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            case 23: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((ErrorCallback) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            case 24: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((ApiCallback) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            case 25: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((ApiCallback) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            case 26: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((ApiCallback) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            case 27: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((ApiCallback) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            case 28: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((ApiCallback) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
            // Reached for variant 29 and for any value above 28 or below 0; it casts to
            // ApiCallback, matching the default in create, so a copy that create rewrote to 29
            // ends up here as well.
            default: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ((ApiCallback) callback).invoke(new NullBodyException("null body returned"));
                return cr.c0_2.a;
            }
        }
    }
}
