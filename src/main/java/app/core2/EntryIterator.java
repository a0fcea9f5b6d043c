/*
 * Iterates a map's entries, keys or values by reading one entry ahead from an underlying iterator.
 * nextEntry holds the upcoming item and lastEntry the one most recently passed, which is what
 * remove deletes through the map. The constructor records the map's modification count, and remove
 * checks it against the current count and refreshes it after its own deletion, so only changes
 * made elsewhere raise ConcurrentModificationException.
 */
package app.core2;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

import markers.ResettableIterator;

public final class EntryIterator implements Iterator, ResettableIterator {
   public Map.Entry lastEntry;
   public Map.Entry nextEntry;
   // 0 iterates entries, 1 keys, anything else values.
   public final int kind;
   public final ObjectSet map;
   public final Iterator iterator;
   public int expectedModCount;

   public EntryIterator(ObjectSet map, Iterator iterator, int kind) {
      this.kind = kind;
      this.map = map;
      this.iterator = iterator;
      this.expectedModCount = map.currentRecord().modCount;
      // Primes the look-ahead; with an empty source nextEntry stays null, so hasNext is false from
      // the start.
      this.advance();
   }

   public final void advance() {
      this.lastEntry = this.nextEntry;
      Iterator iterator = this.iterator;
      this.nextEntry = iterator.hasNext() ? (Map.Entry)iterator.next() : null;
   }

   @Override
   public final boolean hasNext() {
      return this.nextEntry != null;
   }

   @Override
   public final Object next() {
      switch (this.kind) {
         case 0:
            // advance moves nextEntry into lastEntry, so the returned view wraps the entry just
            // passed; if nextEntry was already null, lastEntry becomes null and the call fails.
            this.advance();
            if (this.lastEntry == null) {
               throw new IllegalStateException();
            }

            return new IteratorEntry(this);
         case 1: {
            Map.Entry entry = this.nextEntry;
            if (entry == null) {
               throw new IllegalStateException();
            }

            // Advancing after the read also makes this entry lastEntry, so a following remove
            // deletes it.
            this.advance();
            return entry.getKey();
         }
         default: {
            Map.Entry entry = this.nextEntry;
            if (entry == null) {
               throw new IllegalStateException();
            }

            this.advance();
            return entry.getValue();
         }
      }
   }

   @Override
   public final void remove() {
      ObjectSet map = this.map;
      if (map.currentRecord().modCount == this.expectedModCount) {
         Map.Entry entry = this.lastEntry;
         if (entry != null) {
            map.remove(entry.getKey());
            // Clearing lastEntry makes a second remove without a new next fail with
            // IllegalStateException.
            this.lastEntry = null;
            this.expectedModCount = map.currentRecord().modCount;
         } else {
            throw new IllegalStateException();
         }
      } else {
         throw new ConcurrentModificationException();
      }
   }
}
