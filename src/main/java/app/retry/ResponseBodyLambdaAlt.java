/*
 * Converts the body of a held HTTP response into a ProductResult and delivers it to an
 * ApiCallback. invoke makes a new instance through create, which keeps callback and response,
 * calls invokeSuspend on it with cr.c0_2.a, and returns cr.c0_2.a regardless of that call's
 * result; the variant field picks a switch branch, but both branches do the same work.
 */
package app.retry;

import java.io.IOException;
import okhttp3.ResponseBody;
import app.selraren.ProductResult;

public final class ResponseBodyLambdaAlt extends ir.i_2 implements qr.e_2 {
    public final int variant;
    public final ApiCallback callback;
    public final ys.p0_2 response;

    public ResponseBodyLambdaAlt(ApiCallback callback, ys.p0_2 response, gr.d_2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final gr.d_2 create(Object value, gr.d_2 continuation) {
        // Variant 0 stays 0 and every other value, negative ones too, becomes 1.
        switch (this.variant) {
            case 0:
                return new ResponseBodyLambdaAlt(callback, response, continuation, 0);

            default:
                return new ResponseBodyLambdaAlt(callback, response, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        switch (variant) {
            case 0: {
                ResponseBodyLambdaAlt lambda = (ResponseBodyLambdaAlt) create((bs.c0_2) value, (gr.d_2) completion);
                lambda.invokeSuspend(cr.c0_2.a);
                return cr.c0_2.a;
            }

            default: {
                ResponseBodyLambdaAlt lambda = (ResponseBodyLambdaAlt) create((bs.c0_2) value, (gr.d_2) completion);
                lambda.invokeSuspend(cr.c0_2.a);
                return cr.c0_2.a;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        switch (this.variant) {
            case 0: {
                hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
                i0.d_2.K(result);
                // The ResponseBody in response.c; null means no body and yields
                // ProductResult(null, 0).
                ResponseBody errorBody = this.response.c;
                String text;
                try {
                    // string() reads the whole body into one String and closes it, so a large body
                    // is held fully in memory and cannot be read a second time.
                    text = errorBody != null ? errorBody.string() : null;
                } catch (IOException e) {
                    // On IOException the callback is skipped and the exception leaves via
                    // BodyTextReader.rethrow; the throw keyword lets text count as assigned after
                    // the try.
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
