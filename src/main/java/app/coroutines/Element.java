/*
 * A context that is itself a single entry, identified by the Key it returns.
 */
package app.coroutines;

public interface Element extends CoroutineContext {

    Key getKey();
}
