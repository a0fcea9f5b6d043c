/*
 * Passes the text of a response body to a TransformCallback as a ProductResult, from inside a
 * two-argument suspend-lambda class. The callback and a ys.p0_2 response, whose field c holds an
 * okhttp ResponseBody, are stored when the object is built. invoke first creates a copy tied to
 * the given continuation, then runs invokeSuspend on that copy. classId picks one of two branches
 * that behave the same.
 */
package app.retry;

import app.selraren.ProductResult;
import app.transform.TransformCallback;
import app.ui.helpers2.UiHelpers;
import okhttp3.ResponseBody;

public final class BodyTextNotifier extends ir.i_2 implements qr.e_2 {
    public final TransformCallback $callback;
    public final ys.p0_2 $response;
    /**
     * Only 0 keeps its value through create, and every other value is stored as 1 in the copy.
     */
    public final int classId;

    public BodyTextNotifier(TransformCallback transformCallback, ys.p0_2 httpResult, gr.d_2 continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.$callback = transformCallback;
        this.$response = httpResult;
    }

    @Override
    public final gr.d_2 create(Object obj, gr.d_2 continuation) {
        int i = this.classId;
        ys.p0_2 httpResult = this.$response;
        TransformCallback transformCallback = this.$callback;
        // Example: classId 2 produces a copy with classId 1, and classId 0 produces a copy with
        // classId 0. The callback and response are shared with the original.
        switch (i) {
            case 0:
                return new BodyTextNotifier(transformCallback, httpResult, continuation, 0);
            default:
                return new BodyTextNotifier(transformCallback, httpResult, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a bs.c0_2 and the second a gr.d_2, otherwise a
        // ClassCastException is thrown.
        switch (this.classId) {
            case 0:
                return ((BodyTextNotifier) create((bs.c0_2) obj, (gr.d_2) obj2)).invokeSuspend(cr.c0_2.a);
            default:
                return ((BodyTextNotifier) create((bs.c0_2) obj, (gr.d_2) obj2)).invokeSuspend(cr.c0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.classId) {
            case 0:
                hr.a_2 coroutineSingletons = hr.a_2.COROUTINE_SUSPENDED;
                // Nothing below runs if UiHelpers.throwIfFailure throws on result.
                UiHelpers.throwIfFailure(result);
                ys.p0_2 httpResult = this.$response;
                String bodyText = null;
                ResponseBody responseBody = httpResult.c;
                // With no body in field c, r() is skipped and the callback gets a ProductResult
                // holding null.
                if (responseBody != null) {
                    bodyText = responseBody.r();
                }
                // The ProductResult is always built with 0 as its second argument.
                this.$callback.invoke(new ProductResult(bodyText, 0));
                return cr.c0_2.a;
            default:
                hr.a_2 coroutineSingletons2 = hr.a_2.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                ys.p0_2 httpResult2 = this.$response;
                String bodyText2 = null;
                ResponseBody responseBody2 = httpResult2.c;
                if (responseBody2 != null) {
                    bodyText2 = responseBody2.r();
                }
                this.$callback.invoke(new ProductResult(bodyText2, 0));
                return cr.c0_2.a;
        }
    }
}
