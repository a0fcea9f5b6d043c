/*
 * Doubly linked list of key/value Node objects with head, tail and a size count. Removal unlinks a
 * node, but first tells each iterator still registered about it. Iterators are tracked weakly, so
 * one that is no longer referenced drops out without being removed by hand. Equality compares
 * entries in order, while the hash sums the entry hashes.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedEntryList implements Iterable {
    public Node head;
    /**
     * Used as a weak set of iterators; only the keys are ever read.
     */
    public final WeakHashMap listeners;
    public int size;
    public Node tail;

    public LinkedEntryList() {
        this.listeners = new WeakHashMap();
        this.size = 0;
    }

    /**
     * Linear scan from head that calls each node key's equals; the first match wins, and null
     * comes back when nothing matches or the list is empty.
     */
    public Node find(Object key) {
        for(Node node = this.head; node != null; node = node.next) {
            if(node.key.equals(key)) {
                return node;
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        if(!(other instanceof LinkedEntryList)) {
            return false;
        }
        if(this.size != ((LinkedEntryList)other).size) {
            return false;
        }
        Iterator iterator = this.iterator();
        Iterator otherIterator = ((LinkedEntryList)other).iterator();
        while(((Iterator2)iterator).hasNext() && ((Iterator2)otherIterator).hasNext()) {
            Object entry = ((Iterator2)iterator).next();
            Object otherEntry = ((Iterator2)otherIterator).next();
            if(entry == null && otherEntry != null || entry != null && !entry.equals(otherEntry)) {
                return false;
            }
        }
        return !((Iterator2)iterator).hasNext() && !((Iterator2)otherIterator).hasNext();
    }

    /**
     * Listeners are told before the node is unlinked, so each one sees it still joined to its
     * neighbours.
     */
    public Object remove(Object key) {
        Node node = this.find(key);
        if(node == null) {
            return null;
        }
        --this.size;
        if(!this.listeners.isEmpty()) {
            for(Object listener: this.listeners.keySet()) {
                ((Listener)listener).onRemoved(node);
            }
        }
        // Removing the head moves head to the next node; removing the only node leaves both head
        // and tail null.
        Node previous = node.previous;
        if(previous != null) {
            previous.next = node.next;
        }
        else {
            this.head = node.next;
        }
        Node next = node.next;
        if(next != null) {
            next.previous = previous;
        }
        else {
            this.tail = previous;
        }
        // The removed node no longer refers back into the list.
        node.next = null;
        node.previous = null;
        return node.value;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        // Summing makes the hash independent of order, which still agrees with equals, since lists
        // that are equal in order give equal sums.
        for(Object entry: this) {
            hash += ((Map.Entry)entry).hashCode();
        }
        return hash;
    }

    @Override
    public final Iterator iterator() {
        Iterator2 iterator = new Iterator2(this.head, this.tail, 0);
        // Registered so the iterator is told about removed nodes.
        this.listeners.put(iterator, Boolean.FALSE);
        return iterator;
    }

    @Override
    public final String toString() {
        // The separator is added only when another entry follows, so one entry gives "[e]" and an
        // empty list gives "[]".
        StringBuilder builder = new StringBuilder("[");
        Iterator iterator = this.iterator();
        while(((Iterator2)iterator).hasNext()) {
            builder.append(((Map.Entry)((Iterator2)iterator).next()).toString());
            if(((Iterator2)iterator).hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }
}
