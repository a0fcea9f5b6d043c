/*
 * Callback contract for resuming a suspended computation with a result inside a context.
 */
package app.coroutines;

public interface Continuation2<T> {

    CoroutineContext getContext();

    void resumeWith(Object result);
}
