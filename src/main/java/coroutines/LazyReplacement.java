/*
 * Holds a value that is already computed; SynchronizedLazy writes one of these when serialized,
 * and toString prints null for a null value.
 */
package coroutines;

import java.io.Serializable;

public final class LazyReplacement implements LazyValue, Serializable {
    public final Object value;

    public LazyReplacement(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
