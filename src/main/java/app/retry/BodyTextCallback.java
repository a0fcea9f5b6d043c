/*
 * Reports the text of a response body to a CloudCallDelegate, packaged as a ProductResult, from
 * inside a two-argument suspend-lambda class. The class holds the delegate and a ys.p0_2 response,
 * and field c of that response holds an okhttp ResponseBody. invoke builds a fresh copy through
 * create and then runs invokeSuspend on that copy. classId only selects between two switch
 * branches whose steps are the same.
 */
package app.retry;

import app.cloud.CloudCallDelegate;
import app.selraren.ProductResult;
import app.ui.helpers2.UiHelpers;
import okhttp3.ResponseBody;

public final class BodyTextCallback extends ir.i_2 implements qr.e_2 {
    public final CloudCallDelegate $callback;
    public final ys.p0_2 $response;
    /**
     * Only 0 is told apart from other values, and create turns every other value into 1.
     */
    public final int classId;

    public BodyTextCallback(CloudCallDelegate cloudCallDelegate, ys.p0_2 httpResult, gr.d_2 continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.$callback = cloudCallDelegate;
        this.$response = httpResult;
    }

    @Override
    public final gr.d_2 create(Object obj, gr.d_2 continuation) {
        int i = this.classId;
        ys.p0_2 httpResult = this.$response;
        CloudCallDelegate cloudCallDelegate = this.$callback;
        // Example: an instance with classId 7 yields a copy with classId 1 that holds the same
        // delegate and response and only a new continuation.
        switch (i) {
            case 0:
                return new BodyTextCallback(cloudCallDelegate, httpResult, continuation, 0);
            default:
                return new BodyTextCallback(cloudCallDelegate, httpResult, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a bs.c0_2 and obj2 a gr.d_2, or the casts throw ClassCastException before
        // invokeSuspend runs.
        switch (this.classId) {
            case 0:
                return ((BodyTextCallback) create((bs.c0_2) obj, (gr.d_2) obj2)).invokeSuspend(cr.c0_2.a);
            default:
                return ((BodyTextCallback) create((bs.c0_2) obj, (gr.d_2) obj2)).invokeSuspend(cr.c0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.classId) {
            case 0:
                hr.a_2 coroutineSingletons = hr.a_2.COROUTINE_SUSPENDED;
                // If UiHelpers.throwIfFailure throws, the body is not read and the delegate is not
                // called.
                UiHelpers.throwIfFailure(result);
                ys.p0_2 httpResult = this.$response;
                String bodyText = null;
                ResponseBody responseBody = httpResult.c;
                // When field c is null, r() is not called and the delegate gets a ProductResult
                // with null text.
                if (responseBody != null) {
                    bodyText = responseBody.r();
                }
                // The second ProductResult argument is always 0.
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
