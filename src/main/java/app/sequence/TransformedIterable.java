/*
 * Pairs a source object with a Callback2. Kind 0 iterates through SequenceIterator, which requires
 * source to be a FilteredIterable and transform to be a ResultMapper. Any other kind uses
 * MappingIterator.
 */
package app.sequence;

import mapping.MappingIterator;

import java.util.Iterator;

import functions.Callback2;

public final class TransformedIterable implements SequenceIterable {
    public final int kind;
    public final Object source;
    public final Callback2 transform;

    public TransformedIterable(Object sequence, Callback2 transform, int kind) {
        this.kind = kind;
        this.source = sequence;
        this.transform = transform;
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 0:
                return new SequenceIterator(this);
            default:
                return new MappingIterator(this);
        }
    }
}
