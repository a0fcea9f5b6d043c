/*
 * Serializable form of a coroutine context, kept as a plain array; on deserialization it is
 * swapped for a live context built by adding each array entry with plus.
 */
package app.coroutines;

import java.io.Serializable;

public final class CombinedContext implements Serializable {
    private static final long serialVersionUID = 0;
    public final CoroutineContext[] elements;

    public CombinedContext(CoroutineContext[] elements) {
        super();
        this.elements = elements;
    }

    // Rebuilds the context on deserialization by adding every element to the empty context.
    private final Object readResolve() {
        CoroutineContext[] elements = this.elements;
        int length = elements.length;
        CoroutineContext context = EmptyContext.INSTANCE;
        // Entries are added left to right, and an empty array leaves EmptyContext.INSTANCE as the
        // result.
        for (int i = 0; i < length; i++) {
            context = context.plus(elements[i]);
        }
        return context;
    }
}
