/*
 * Abstract factory that returns a CallAdapter for a given return type and its annotations.
 */
package app.net.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class AbstractConverterFactory {
    public abstract CallAdapter get(Type type, Annotation[] annotationArr);
}
