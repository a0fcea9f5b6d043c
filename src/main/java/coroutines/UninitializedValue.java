/*
 * Sentinel object that marks a lazy slot whose value has not been computed yet.
 */
package coroutines;

public final class UninitializedValue {
    public static final UninitializedValue UNINITIALIZED = new UninitializedValue();
}
