/*
 * Common interface for held values that are read through getValue.
 */
package coroutines;

public interface LazyValue {
    Object getValue();
}
