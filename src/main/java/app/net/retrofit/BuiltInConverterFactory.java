/*
 * Picks built-in converters by variant. Variant 0 handles raw OkHttp bodies, Void and Unit. Any
 * other variant handles Optional response types by wrapping the converter that Retrofit finds for
 * the inner type. A null return means this factory declines the type.
 */
package app.net.retrofit;

import at.Streaming;

import cr.Unit;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import firestore.pipeline.OptionalConverter;

public final class BuiltInConverterFactory extends EvalResult {
    public final int variant;

    public BuiltInConverterFactory(int i) {
        this.variant = i;
    }

    @Override // app.net.retrofit.EvalResult
    public Converter get(Type type) {
        switch (this.variant) {
            case 0:
                // Matches RequestBody and any subclass of it; the chosen converter passes the
                // value through unchanged.
                if (RequestBody.class.isAssignableFrom(ParameterHandler.getRawType(type))) {
                    return DefaultConverters.requestBodyConverter;
                }
                return null;
            default:
                return super.get(type);
        }
    }

    @Override // app.net.retrofit.EvalResult
    public final Converter responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        switch (this.variant) {
            case 0:
                if (type == ResponseBody.class) {
                    // With @Streaming the body is handed on unread; otherwise the converter reads
                    // it fully into an in-memory buffer.
                    if (ParameterHandler.containsAnnotation(annotationArr, Streaming.class)) {
                        return DefaultConverters.responseBodyConverter;
                    }
                    return DefaultConverters.bufferedResponseConverter;
                }
                if (type == Void.class) {
                    return DefaultConverters.discardingResponseConverter;
                }
                // Unit is recognised only when the Kotlin flag is set; otherwise such a type falls
                // through to null.
                if (ParameterHandler.isKotlin && type == Unit.class) {
                    return DefaultConverters.unitResponseConverter;
                }
                return null;
            default:
                OptionalConverter optionalConverter = null;
                // For Optional<T>, the first type argument T is resolved and its converter is
                // wrapped; for example, Optional<User> asks Retrofit for a User converter.
                if (ParameterHandler.getRawType(type) == Optional.class) {
                    return new OptionalConverter(retrofit.getResponseConverter(ParameterHandler.getParameterUpperBound(0, (ParameterizedType) type), annotationArr));
                }
                return optionalConverter;
        }
    }
}
