/*
 * Lazy iterator with two modes that share a one-element lookahead: state -1 means nothing is
 * fetched, 1 means pending holds the next element, and 0 means exhausted. Mode 0, built from a
 * TransformedIterable, walks a NestedIterator over its FilteredIterable source and yields only
 * elements whose transform returns false. Mode 1, built from a FilteredIterable, yields source
 * elements while the predicate is true and stops at the first false one, which is consumed and
 * dropped. Since both hasNext and next fetch on demand, they can be called in any order.
 */
package app.sequence;

import app.retry.ResultMapper;

import iterators.NestedIterator;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.ResettableIterator;

public final class SequenceIterator implements Iterator, ResettableIterator {
    public final int mode;
    public final SequenceIterable source;
    public final Iterator iterator;
    public int state;
    public Object pending;

    public SequenceIterator(TransformedIterable transformed) {
        mode = 0;
        source = transformed;
        // The transformed source must itself be a FilteredIterable, or the constructor throws
        // ClassCastException.
        FilteredIterable source2 = (FilteredIterable)transformed.source;
        this.iterator = new NestedIterator(source2);
        state = -1;
    }

    public SequenceIterator(FilteredIterable source) {
        mode = 1;
        this.source = source;
        this.iterator = source.source.iterator();
        state = -1;
    }

    public void fetchNextWhileTrue() {
        TransformedIterable transformed = (TransformedIterable)source;
        Iterator iterator = this.iterator;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // transform must be a ResultMapper returning Boolean. For example, with elements 2, 4,
            // 5 and a transform that is true for even numbers, 2 and 4 are skipped and 5 is
            // returned.
            if (!((Boolean) ((ResultMapper)transformed.transform).invoke(next)).booleanValue()) {
                pending = next;
                state = 1;
                return;
            }
        }
        // An exhausted source leaves state at 0 for good, because only a successful next resets it
        // to -1.
        state = 0;
    }

    public void fetchNextIfTrue() {
        Iterator iterator = this.iterator;
        if (iterator.hasNext()) {
            Object next = iterator.next();
            // For example, with elements 1, 2, 7, 3 and the predicate x < 5, the iterator yields 1
            // and 2. Then 7 fails, state becomes 0, and 3 is never reached.
            if (((Boolean) ((FilteredIterable)source).predicate.invoke(next)).booleanValue()) {
                state = 1;
                pending = next;
                return;
            }
        }
        // Reached both when the source is empty and when the predicate fails; from then on,
        // hasNext keeps returning false.
        state = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                if (state == -1) {
                    fetchNextWhileTrue();
                }
                return state == 1;
            default:
                if (state == -1) {
                    fetchNextIfTrue();
                }
                return state == 1;
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                if (state == -1) {
                    fetchNextWhileTrue();
                }
                if (state == 0) {
                    throw new NoSuchElementException();
                }
                Object result = pending;
                // Clearing pending releases the element, and state -1 makes the following call
                // fetch afresh instead of returning it twice.
                pending = null;
                state = -1;
                return result;
            default:
                if (state == -1) {
                    fetchNextIfTrue();
                }
                if (state == 0) {
                    throw new NoSuchElementException();
                }
                Object result2 = pending;
                pending = null;
                state = -1;
                return result2;
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
