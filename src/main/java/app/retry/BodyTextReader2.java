/*
 * Sends the text of a response body to a LambdaDispatcher as a ProductResult, from inside a
 * two-argument suspend-lambda class. The dispatcher is stored in $client, and a ys.p0_2 response
 * is stored whose field c holds an okhttp ResponseBody. invoke builds a copy bound to the incoming
 * continuation through create and runs invokeSuspend on it. Both classId branches perform the same
 * steps.
 */
package app.retry;

import app.profile.form.LambdaDispatcher;
import app.selraren.ProductResult;
import app.ui.helpers2.UiHelpers;
import okhttp3.ResponseBody;

public final class BodyTextReader2 extends ir.i_2 implements qr.e_2 {
    public final LambdaDispatcher $client;
    public final ys.p0_2 $response;
    /**
     * Copies made by create keep 0 and turn any other value into 1.
     */
    public final int classId;

    public BodyTextReader2(LambdaDispatcher lambdaDispatcher, ys.p0_2 httpResult, gr.d_2 continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.$client = lambdaDispatcher;
        this.$response = httpResult;
    }

    @Override
    public final gr.d_2 create(Object obj, gr.d_2 continuation) {
        int i = this.classId;
        ys.p0_2 httpResult = this.$response;
        LambdaDispatcher lambdaDispatcher = this.$client;
        // Example: classId 9 gives a copy with classId 1 that shares the same dispatcher and
        // response.
        switch (i) {
            case 0:
                return new BodyTextReader2(lambdaDispatcher, httpResult, continuation, 0);
            default:
                return new BodyTextReader2(lambdaDispatcher, httpResult, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is cast to bs.c0_2 and obj2 to gr.d_2, and a mismatch throws ClassCastException
        // before any work is done.
        switch (this.classId) {
            case 0:
                return ((BodyTextReader2) create((bs.c0_2) obj, (gr.d_2) obj2)).invokeSuspend(cr.c0_2.a);
            default:
                return ((BodyTextReader2) create((bs.c0_2) obj, (gr.d_2) obj2)).invokeSuspend(cr.c0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.classId) {
            case 0:
                hr.a_2 coroutineSingletons = hr.a_2.COROUTINE_SUSPENDED;
                // The dispatcher is reached only if UiHelpers.throwIfFailure returns without
                // throwing.
                UiHelpers.throwIfFailure(result);
                ys.p0_2 httpResult = this.$response;
                String bodyText = null;
                ResponseBody responseBody = httpResult.c;
                // If field c is null, r() is not called and the dispatcher receives null text.
                if (responseBody != null) {
                    bodyText = responseBody.r();
                }
                // The second ProductResult argument is always 0.
                this.$client.invoke(new ProductResult(bodyText, 0));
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
                this.$client.invoke(new ProductResult(bodyText2, 0));
                return cr.c0_2.a;
        }
    }
}
