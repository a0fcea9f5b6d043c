/*
 * A single shared empty sequence. iterator hands out EmptyIteratorHolder.INSTANCE, and childAt
 * returns EMPTY itself for any index, with no bounds check.
 */
package app.sequence;

import app.ui.support.EmptyIteratorHolder;

import java.util.Iterator;

public final class EmptyIterable implements SequenceIterable, IndexedIterable {
    public static final EmptyIterable EMPTY = new EmptyIterable();

    @Override
    public final SequenceIterable childAt(int index) {
        return EMPTY;
    }

    @Override
    public Iterator iterator() {
        return EmptyIteratorHolder.INSTANCE;
    }

}
