/*
 * Implements several small converters, chosen by variant number and shared as static instances.
 * The class is also the base for platform defaults that subclasses override. Variant 0 turns the
 * value into a string. Variant 1 buffers a response body. Variants 2 and 3 pass request and
 * response bodies through. Variant 4 discards the body and returns Unit, and any other variant
 * discards it and returns null.
 */
package app.net.retrofit;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.ResponseBody$Companion$asResponseBody$1;

import cr.Unit;

import io.buffer.Buffer;

public class DefaultConverters implements Converter {
    public static final DefaultConverters discardingResponseConverter;
    public static final DefaultConverters bufferedResponseConverter = new DefaultConverters(1);
    public static final DefaultConverters requestBodyConverter = new DefaultConverters(2);
    public static final DefaultConverters responseBodyConverter = new DefaultConverters(3);
    public static final DefaultConverters toStringConverter = new DefaultConverters(0);
    public static final DefaultConverters unitResponseConverter = new DefaultConverters(4);
    public final int variant;

    static {
        discardingResponseConverter = new DefaultConverters(5);
    }

    public DefaultConverters(int i) {
        this.variant = i;
    }

    @Override // app.net.retrofit.Converter
    public Object convert(Object obj) {
        switch (this.variant) {
            case 0:
                return obj.toString();
            case 1:
                ResponseBody responseBody = (ResponseBody) obj;
                try {
                    // The whole body is read into an in-memory buffer, then wrapped again with two
                    // values taken from the original body, so the copy no longer depends on the
                    // source.
                    Buffer buffer = new Buffer();
                    responseBody.j().B(buffer);
                    ResponseBody.b.getClass();
                    return new ResponseBody$Companion$asResponseBody$1(responseBody.g(), responseBody.b(), buffer);
                } finally {
                    responseBody.close();
                }
            case 2:
                return (RequestBody) obj;
            case 3:
                return (ResponseBody) obj;
            case 4:
                ((ResponseBody) obj).close();
                return Unit.INSTANCE;
            default:
                ((ResponseBody) obj).close();
                return null;
        }
    }

    public List createCallAdapters(Executor executor) {
        return Collections.singletonList(new ExecutorCallAdapterFactory(executor));
    }

    public List defaultBodyConverters() {
        return Collections.EMPTY_LIST;
    }

    /**
     * This base class never reports a default method, so reaching this method throws an
     * AssertionError.
     */
    public Object invokeDefault(Class cls, Object obj, Method method, Object[] objArr) throws Throwable {
        throw new AssertionError();
    }

    public boolean isDefaultMethod(Method method) {
        return false;
    }

    public String parameterName(Method method, int i) {
        // Names are 1-based: index 0 gives "parameter #1".
        return "parameter #" + (i + 1);
    }
}
