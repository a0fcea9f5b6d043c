/*
 * Hands the text of an HTTP response body to an ApiCallback as ProductResult(text, 0). invoke asks
 * create for a fresh instance with the same callback, response and variant plus the given
 * completion, runs invokeSuspend on it and returns cr.c0_2.a whatever that run returns; both
 * variants take identical steps.
 */
package app.retry;

import java.io.IOException;
import okhttp3.ResponseBody;
import app.selraren.ProductResult;

public final class ResponseBodyLambda extends ir.i_2 implements qr.e_2 {
    public final int variant;
    public final ApiCallback callback;
    /**
     * Its field c is read as the ResponseBody to convert.
     */
    public final ys.p0_2 response;

    public ResponseBodyLambda(ApiCallback callback, ys.p0_2 response, gr.d_2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final gr.d_2 create(Object value, gr.d_2 continuation) {
        // Value is ignored; any variant other than 0 is rebuilt as 1, for example 7 becomes 1.
        switch (variant) {
            case 0:
                return new ResponseBodyLambda(callback, response, continuation, 0);

            default:
                return new ResponseBodyLambda(callback, response, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        switch (variant) {
            case 0: {
                ResponseBodyLambda lambda = (ResponseBodyLambda) create((bs.c0_2) value, (gr.d_2) completion);
                lambda.invokeSuspend(cr.c0_2.a);
                return cr.c0_2.a;
            }

            default: {
                ResponseBodyLambda lambda = (ResponseBodyLambda) create((bs.c0_2) value, (gr.d_2) completion);
                lambda.invokeSuspend(cr.c0_2.a);
                return cr.c0_2.a;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        switch (variant) {
            case 0: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ResponseBody errorBody = this.response.c;
                String text;
                try {
                    // A missing body gives null text, which still reaches the callback; OkHttp's
                    // string() consumes and closes the body, so only the first run on a given
                    // response can read it.
                    text = errorBody != null ? errorBody.string() : null;
                } catch (IOException e) {
                    // The throw lets the compiler treat this branch as ending, keeping text
                    // definitely assigned; the IOException leaves through BodyTextReader.rethrow
                    // and the callback is not called.
                    throw BodyTextReader.<RuntimeException>rethrow(e);
                }
                callback.invoke(new ProductResult(text, 0));
                return cr.c0_2.a;
            }
            default: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                ResponseBody errorBody = this.response.c;
                String text;
                try {
                    text = errorBody != null ? errorBody.string() : null;
                } catch (IOException e) {
                    throw BodyTextReader.<RuntimeException>rethrow(e);
                }
                callback.invoke(new ProductResult(text, 0));
                return cr.c0_2.a;
            }
        }
    }
}
