/*
 * Read-only list of k byte strings plus an int array named trie, in the form BufferedSource.select
 * takes as its options. contains, indexOf and lastIndexOf accept any Object but forward only k
 * values to the base class.
 */
package io.buffer;

import java.util.RandomAccess;

import io.buffer.k;

public final class ByteStringList extends dr.d_2 implements RandomAccess {
    public final k[] byteStrings;
    public final int[] trie;

    /**
     * Both arrays are stored as given, not copied, so later changes to them show through the list.
     */
    public ByteStringList(k[] byteStrings, int[] trie) {
        super(0);
        this.byteStrings = byteStrings;
        this.trie = trie;
    }

    public final boolean contains(Object element) {
        if (element instanceof k) {
            return super.contains((k) element);
        }
        // Any non-k element, including null, is reported absent.
        return false;
    }

    @Override // java.util.List
    public final Object get(int index) {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return this.byteStrings[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (element instanceof k) {
            return super.indexOf((k) element);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (element instanceof k) {
            return super.lastIndexOf((k) element);
        }
        return -1;
    }

    // Number of elements in the list.
    @Override
    public final int b() {
        return this.byteStrings.length;
    }
}
