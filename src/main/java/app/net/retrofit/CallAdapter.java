/*
 * Converts a Call into another return type and reports the response type that it expects.
 */
package app.net.retrofit;

import java.lang.reflect.Type;

public interface CallAdapter {
    Object adapt(Call o);

    Type responseType();
}
