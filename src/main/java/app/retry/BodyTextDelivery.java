/*
 * Delivers the text of a response body to a CloudCallDelegate as a ProductResult, from inside a
 * two-argument suspend-lambda class. Both the delegate and the ys.p0_2 response are captured at
 * construction, and the response's field c holds the okhttp ResponseBody. invoke makes a copy
 * bound to the new continuation through create and then calls invokeSuspend on it. The two classId
 * branches do identical work.
 */
package app.retry;

import app.cloud.CloudCallDelegate;
import app.selraren.ProductResult;
import app.ui.helpers2.UiHelpers;
import okhttp3.ResponseBody;

public final class BodyTextDelivery extends ir.i_2 implements qr.e_2 {
    public final CloudCallDelegate $callback;
    public final ys.p0_2 $response;
    /**
     * Any value other than 0 becomes 1 in copies made by create.
     */
    public final int classId;

    public BodyTextDelivery(CloudCallDelegate cloudCallDelegate, ys.p0_2 httpResult, gr.d_2 continuation, int i) {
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
        // Example: classId 0 yields a copy with classId 0, while classId 3 yields a copy with
        // classId 1. The delegate and response are passed on unchanged.
        switch (i) {
            case 0:
                return new BodyTextDelivery(cloudCallDelegate, httpResult, continuation, 0);
            default:
                return new BodyTextDelivery(cloudCallDelegate, httpResult, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts require a bs.c0_2 and a gr.d_2; any other argument types throw
        // ClassCastException.
        switch (this.classId) {
            case 0:
                return ((BodyTextDelivery) create((bs.c0_2) obj, (gr.d_2) obj2)).invokeSuspend(cr.c0_2.a);
            default:
                return ((BodyTextDelivery) create((bs.c0_2) obj, (gr.d_2) obj2)).invokeSuspend(cr.c0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.classId) {
            case 0:
                hr.a_2 coroutineSingletons = hr.a_2.COROUTINE_SUSPENDED;
                // The body is read and the delegate called only if UiHelpers.throwIfFailure
                // returns normally.
                UiHelpers.throwIfFailure(result);
                ys.p0_2 httpResult = this.$response;
                String bodyText = null;
                ResponseBody responseBody = httpResult.c;
                // A null field c skips r(), so the delegate receives null text rather than an
                // exception.
                if (responseBody != null) {
                    bodyText = responseBody.r();
                }
                // The second ProductResult argument is fixed at 0 in both branches.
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
