/*
 * Context operations: fold over entries, look up or remove an entry by Key, and combine two
 * contexts.
 */
package app.coroutines;

import functions.Function2;

public interface CoroutineContext {

    Object fold(Object initial, Function2 output);

    Element get(Key key);

    CoroutineContext minusKey(Key key);

    CoroutineContext plus(CoroutineContext context);
}
