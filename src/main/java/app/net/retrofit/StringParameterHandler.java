/*
 * Adds one named argument to a request as a path parameter (variant 0), a query parameter (variant
 * 1) or a form parameter (any other variant). The value is converted with toString, and the
 * encoded flag is passed along.
 */
package app.net.retrofit;

import java.util.Objects;

public final class StringParameterHandler extends ParameterHandler {
    public final int variant;
    public final boolean encoded;
    public final String name;
    public final DefaultConverters converter;

    public StringParameterHandler(String str, int i, boolean z) {
        this.variant = i;
        // The name is required; a null name fails at construction with "name == null".
        this.name = (String) Objects.requireNonNull(str, "name == null");
        this.converter = DefaultConverters.toStringConverter;
        this.encoded = z;
    }

    @Override // app.net.retrofit.ParameterHandler
    public final void apply(RequestBuilder requestBuilder, Object obj) {
        String string;
        switch (this.variant) {
            case 0:
                // A null argument is skipped without error, so the parameter is left out of the
                // request.
                if (obj == null || (string = this.converter.convert(obj).toString()) == null) {
                    return;
                }
                requestBuilder.addPathParam(this.name, string, this.encoded);
                return;
            case 1:
                if (obj == null || (string = this.converter.convert(obj).toString()) == null) {
                    return;
                }
                requestBuilder.addQueryParam(this.name, string, this.encoded);
                return;
            default:
                if (obj == null || (string = this.converter.convert(obj).toString()) == null) {
                    return;
                }
                requestBuilder.addFormParam(this.name, string, this.encoded);
                return;
        }
    }
}
