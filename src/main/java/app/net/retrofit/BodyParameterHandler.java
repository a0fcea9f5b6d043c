/*
 * Writes one method argument as the request body. The stored converter turns the argument into a
 * RequestBody, which is then set on the builder.
 */
package app.net.retrofit;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.RequestBody;

public final class BodyParameterHandler extends ParameterHandler {
    public final Converter converter;
    public final Method method;
    public final int parameterIndex;

    public BodyParameterHandler(Method method, int i, Converter converter) {
        this.method = method;
        this.parameterIndex = i;
        this.converter = converter;
    }

    @Override // app.net.retrofit.ParameterHandler
    public final void apply(RequestBuilder requestBuilder, Object obj) {
        int i = this.parameterIndex;
        Method method = this.method;
        // A null argument is rejected rather than sent as an empty body; the error names the
        // method and the parameter index.
        if (obj == null) {
            Object[] objArr = new Object[0];
            throw ParameterHandler.parameterError(method, i, "Body parameter value must not be null.", objArr);
        }
        try {
            requestBuilder.body = (RequestBody) this.converter.convert(obj);
        } catch (IOException e) {
            // An IOException from conversion is thrown again as a parameter error that keeps the
            // original exception as its cause.
            throw ParameterHandler.parameterErrorWithCause(method, e, i, "Unable to convert " + obj + " to RequestBody");
        }
    }
}
