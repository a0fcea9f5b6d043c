/*
 * Pairs a source sequence with a predicate. Kind 0 iterates through SequenceIterator, which yields
 * source elements only until the first one that fails the predicate. Any other kind uses
 * NestedIterator.
 */
package app.sequence;

import iterators.NestedIterator;

import java.util.Iterator;

import functions.Callback2;

public final class FilteredIterable implements SequenceIterable {
    public final SequenceIterable source;
    public final Callback2 predicate;
    public final int kind;

    public FilteredIterable(SequenceIterable sequence, Callback2 predicate, int kind) {
        this.kind = kind;
        this.source = sequence;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 0:
                return new SequenceIterator(this);
            default:
                return new NestedIterator(this);
        }
    }
}
