/*
 * Builds converters for a type from one shared Gson instance: readers wrap a GsonResponseReader
 * around Gson's adapter for that type, and writers carry such an adapter inside an ApiCallback.
 */
package app.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import v6.ApiCallback;

import net.Converter;
import net.EvalResult;
import net.RestClient;

public final class GsonConverterFactory extends EvalResult {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Converter readerFor(Type type) {
        TypeToken<?> typeToken = TypeToken.get(type);
        return new GsonResponseReader(this.gson, this.gson.getAdapter(typeToken));
    }

    @Override
    public final Converter writerFor(Type type, Annotation[] annotations, RestClient client) {
        // The annotations and client are not consulted, so only the type decides which adapter the
        // writer gets.
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        ApiCallback callback = new ApiCallback();
        callback.adapter = adapter;
        return callback;
    }
}
