/*
 * Block that sends the error body of an HTTP result to an ApiCallback. invoke builds a copy
 * through create and runs that copy's invokeSuspend straight away with cr.c0_2.a, so the callback
 * fires synchronously and invoke returns cr.c0_2.a. Every copy shares the one source and sink.
 */
package app.retry;

import app.net.retrofit.HttpResult;
import app.selraren.ProductResult;
import app.ui.helpers2.UiHelpers;
import okhttp3.ResponseBody;

public final class StoreFetchReader extends ir.i_2 implements qr.e_2 {
    public final ApiCallback source;
    public final HttpResult sink;
    public final int kind;

    public StoreFetchReader(ApiCallback source, HttpResult sink, gr.d_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.source = source;
        this.sink = sink;
    }

    @Override
    public gr.d_2 create(Object value, gr.d_2 continuation) {
        if (kind == 0) {
            return new StoreFetchReader(source, sink, continuation, 0);
        }
        return new StoreFetchReader(source, sink, continuation, 1);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        if (kind == 0) {
            bs.c0_2 scope = (bs.c0_2) p1;
            gr.d_2 continuation = (gr.d_2) p2;
            final StoreFetchReader creator = (StoreFetchReader) create(scope, continuation);
            cr.c0_2 unit = cr.c0_2.a;
            creator.invokeSuspend(unit);
            return unit;
        }
        bs.c0_2 scope = (bs.c0_2) p1;
        gr.d_2 continuation = (gr.d_2) p2;
        final StoreFetchReader creator = (StoreFetchReader) create(scope, continuation);
        cr.c0_2 unit = cr.c0_2.a;
        creator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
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
