/*
 * A sequence that can also return a child sequence for an int index.
 */
package app.sequence;

public interface IndexedIterable extends SequenceIterable {
    SequenceIterable childAt(int index);
}
