/*
 * Computes a value with the initializer on the first getValue call and caches it in b, using
 * compare-and-set on b so that concurrent first calls agree on one result. Under a race the
 * initializer can run more than once, but only the value that wins the swap from UNINITIALIZED is
 * kept, and the initializer is cleared afterwards. Serialization writes a LazyReplacement that
 * holds the computed value, and readObject rejects direct deserialization.
 */
package coroutines;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import qr.a_2;

public final class SynchronizedLazy implements LazyValue, Serializable {
    // Cached value; the updater below finds this field by its name.
    public volatile Object b;
    public volatile a_2 initializer;
    public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class, Object.class, "b");

    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        // Calling getValue here forces the computation, so the written form always holds a value.
        return new LazyReplacement(getValue());
    }

    @Override
    public final Object getValue() {
        Object obj = this.b;
        UninitializedValue uninitializedValue = UninitializedValue.UNINITIALIZED;
        if (obj == uninitializedValue) {
            a_2 initializerFunction = this.initializer;
            if (initializerFunction != null) {
                Object value = initializerFunction.invoke();
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = UPDATER;
                // Only the first thread to publish its value wins; others read the stored one.
                while (true) {
                    if (atomicReferenceFieldUpdater.compareAndSet(this, uninitializedValue, value)) {
                        // Clearing the initializer drops its references once the value is stored.
                        this.initializer = null;
                        return value;
                    }
                    // The loop retries only while b still holds UNINITIALIZED; once any value is
                    // there, it exits and that stored value is returned.
                    if (atomicReferenceFieldUpdater.get(this) != uninitializedValue) {
                        break;
                    }
                }
            }
            return this.b;
        }
        return obj;
    }

    @Override
    public final String toString() {
        // Checking b directly stops toString from triggering the computation.
        if (this.b != UninitializedValue.UNINITIALIZED) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
