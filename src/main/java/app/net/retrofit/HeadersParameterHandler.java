/*
 * Applies one argument to a request according to its variant. Variant 0 copies each entry of a
 * Headers object into the builder's headers. Any other variant sets the argument's string form as
 * the relative URL. Both reject null with an error that names the method and the parameter index.
 */
package app.net.retrofit;

import java.lang.reflect.Method;

import okhttp3.Headers;
import okhttp3.internal._HeadersCommonKt;

public final class HeadersParameterHandler extends ParameterHandler {
    public final int variant;
    public final Method method;
    public final int index;

    public HeadersParameterHandler(Method method, int i, int i2) {
        super();
        this.variant = i2;
        this.method = method;
        this.index = i;
    }

    @Override // app.net.retrofit.ParameterHandler
    public final void apply(RequestBuilder requestBuilder, Object obj) {
        switch (this.variant) {
            case 0:
                Headers headers = (Headers) obj;
                if (headers == null) {
                    Object[] objArr = new Object[0];
                    throw ParameterHandler.parameterError(this.method, this.index, "Headers parameter must not be null.", objArr);
                }
                Headers.Builder builder = requestBuilder.headersBuilder;
                builder.getClass();
                int size = headers.size();
                // Walks the entries by index, so every entry is copied, including repeated header
                // names.
                for (int i = 0; i < size; i++) {
                    _HeadersCommonKt.a(builder, headers.f(i), headers.j(i));
                }
                return;
            default:
                if (obj == null) {
                    Object[] objArr2 = new Object[0];
                    throw ParameterHandler.parameterError(this.method, this.index, "@Url parameter is null.", objArr2);
                }
                // Any object is accepted; its toString() becomes the relative URL.
                requestBuilder.relativeUrl = obj.toString();
                return;
        }
    }
}
