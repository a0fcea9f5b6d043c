/*
 * Singleton Key, reached through the shared INSTANCE field.
 */
package app.coroutines;

public final class CoroutineKey implements Key {

    public static final CoroutineKey INSTANCE = new CoroutineKey();
}
