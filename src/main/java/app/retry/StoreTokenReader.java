/*
 * Block that forwards the error body of an HTTP result to an ErrorCallback. invoke makes a copy
 * through create and runs the copy's invokeSuspend immediately with cr.c0_2.a, so the callback is
 * reached before invoke returns. source and sink are set once in the constructor and handed
 * unchanged to each copy. The switch statements choose by kind, but every branch does the same
 * work.
 */
package app.retry;

import app.giftcard.errors.ErrorCallback;
import app.net.retrofit.HttpResult;
import app.selraren.ProductResult;
import app.ui.helpers2.UiHelpers;
import okhttp3.ResponseBody;

public final class StoreTokenReader extends ir.i_2 implements qr.e_2 {
    public final ErrorCallback source;
    public final HttpResult sink;
    public final int kind;

    public StoreTokenReader(ErrorCallback source, HttpResult sink, gr.d_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.source = source;
        this.sink = sink;
    }

    @Override
    public final gr.d_2 create(Object value, gr.d_2 continuation) {
        // case 0 keeps kind 0 and the default case turns any other kind into 1; the copy takes the
        // new continuation, and value is ignored.
        switch (kind) {
            case 0: {
                return new StoreTokenReader(source, sink, continuation, 0);
            }
            default: {
                return new StoreTokenReader(source, sink, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The casts need p1 to be the scope type and p2 a continuation; the copy's result is
        // dropped and cr.c0_2.a is returned.
        switch (kind) {
            case 0: {
                bs.c0_2 scope = (bs.c0_2) p1;
                gr.d_2 continuation = (gr.d_2) p2;
                final StoreTokenReader creator = (StoreTokenReader) create(scope, continuation);
                cr.c0_2 unit = cr.c0_2.a;
                creator.invokeSuspend(unit);
                return unit;
            }
            default: {
                bs.c0_2 scope = (bs.c0_2) p1;
                gr.d_2 continuation = (gr.d_2) p2;
                final StoreTokenReader creator = (StoreTokenReader) create(scope, continuation);
                cr.c0_2 unit = cr.c0_2.a;
                creator.invokeSuspend(unit);
                return unit;
            }
        }
    }


    @Override
    public final Object invokeSuspend(Object result) {

        if (kind == 0) {
            hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
            UiHelpers.throwIfFailure(result);
            final ResponseBody body = sink.errorBody;
            source.invoke(new ProductResult(body != null ? body.r() : null,
                    0));
            return cr.c0_2.a;
        }
        hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(result);
        final ResponseBody body = sink.errorBody;
        source.invoke(new ProductResult(body != null ? body.r() : null,
                0));
        return cr.c0_2.a;
    }
}
