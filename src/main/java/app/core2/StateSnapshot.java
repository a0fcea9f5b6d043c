/*
 * Base for snapshots that carry an id and an IdSet of records and, for a non-zero id, pin an id in
 * the shared pinning table. The constructor takes the pin under SnapshotKt.lock; dispose, under
 * the same lock, first clears the id from the open set and then releases the pin through
 * onDisposed. setCurrent and swapCurrent replace the shared current-snapshot holder, and
 * swapCurrent returns the previous snapshot so a caller can put it back.
 */
package app.core2;

import holders.ActivityHolder;

public abstract class StateSnapshot {
   public boolean disposed;
   public IdSet records;
   public long id;
   public int snapshotId;

   public StateSnapshot(long id, IdSet records) {
      this.records = records;
      this.id = id;
      int pinHandle;
      // Id 0 takes no pin and leaves the handle at -1, which releaseId treats as nothing to
      // release.
      if (id != 0L) {
         // Pins the lowest id that is still invalid for this snapshot, or the snapshot's own id.
         IdSet invalid = this.getRecords();
         long lowerBound = invalid.lowerBound;
         long[] belowBound = invalid.belowBound;
         long lowestId = id;
         // The belowBound array is used first, taking its element 0, then the lowest set bit of
         // lowerBits, then of upperBits offset by 64; lowerBound 100 with lowerBits 0b1000 pins
         // 103, and an empty set pins id itself.
         if (belowBound != null) {
            lowestId = belowBound[0];
         } else {
            long lowerBits = invalid.lowerBits;
            if (lowerBits != 0L) {
               lowestId = Long.numberOfTrailingZeros(lowerBits) + lowerBound;
            } else {
               long upperBits = invalid.upperBits;
               if (upperBits != 0L) {
                  lowestId = Long.numberOfTrailingZeros(upperBits) + lowerBound + 64L;
               }
            }
         }

         synchronized (SnapshotKt.lock) {
            pinHandle = SnapshotKt.pinningTable.add(lowestId);
         }
      } else {
         pinHandle = -1;
      }

      this.snapshotId = pinHandle;
   }

   public static void setCurrent(StateSnapshot snapshot) {
      SnapshotKt.currentSnapshot.set(snapshot);
   }

   public abstract void applyChanges();

   public abstract void close();

   public abstract void commit();

   public abstract void commitAndDispose();

   public final void dispose() {
      synchronized (SnapshotKt.lock) {
         this.updateUsedIds();
         this.onDisposed();
      }
   }

   public IdSet getRecords() {
      return this.records;
   }

   public long getId() {
      return this.id;
   }

   public int getWriteCount() {
      return 0;
   }

   public abstract callbacks.Callback2 getReadObserver();

   public abstract callbacks.Callback2 getWriteObserver();

   public abstract boolean isValid();

   public void onDisposed() {
      this.releaseId();
   }

   public abstract void registerPending(TrackedState state);

   public final void releaseId() {
      int handle = this.snapshotId;
      // A negative handle means no pin is held, so after the first call further calls do nothing.
      if (handle >= 0) {
         SnapshotKt.releasePin(handle);
         this.snapshotId = -1;
      }

   }

   public void setRecords(IdSet records) {
      this.records = records;
   }

   public void setId(long id) {
      this.id = id;
   }

   public void setWriteCount(int count) {
      // The base class keeps no write count: getWriteCount returns 0 and setting it throws unless
      // a subclass overrides both.
      throw new IllegalStateException("Updating write count is not supported for this snapshot");
   }

   public final StateSnapshot swapCurrent() {
      ActivityHolder current = SnapshotKt.currentSnapshot;
      StateSnapshot previous = (StateSnapshot)current.get();
      current.set(this);
      return previous;
   }

   public abstract StateSnapshot takeNestedSnapshot(callbacks.Callback2 observer);

   public void updateUsedIds() {
      // Uses getId, so a subclass's overridden id is the one cleared from the open set.
      SnapshotKt.openSnapshots = SnapshotKt.openSnapshots.clear(this.getId());
   }
}
