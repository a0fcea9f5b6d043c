/*
 * Snapshot that defers its id, records, validity, pending registration and applyChanges to its
 * parent, or to the global snapshot when there is no parent. It keeps only its own read observer,
 * merged from the given observer and the parent's or global one, reports no write observer, and
 * cannot be committed. close marks it disposed and, when ownsParent is set, closes the parent too.
 */
package app.core2;

import platform.ThreadInfo;

public final class NestedSnapshot extends StateSnapshot {
   public final StateSnapshot parent;
   public final boolean mergeParentObserver;
   // Whether closing this snapshot also closes its parent.
   public final boolean ownsParent;
   public callbacks.Callback2 readObserver;
   public final long snapshotId2;

   public NestedSnapshot(StateSnapshot parent, callbacks.Callback2 observer, boolean mergeParentObserver, boolean ownsParent) {
      // Id 0 makes the base constructor take no pin and leave snapshotId at -1; the real id and
      // records come through the delegating overrides below.
      super(0L, IdSet.EMPTY);
      this.parent = parent;
      this.mergeParentObserver = mergeParentObserver;
      this.ownsParent = ownsParent;
      callbacks.Callback2 parentObserver;
      if (parent != null) {
         parentObserver = parent.getReadObserver();
      } else {
         parentObserver = null;
      }

      // Falls back to the global snapshot's observer when there is no parent or the parent has
      // none.
      if (parentObserver == null) {
         parentObserver = SnapshotKt.globalSnapshot.readObserver;
      }

      this.readObserver = SnapshotKt.mergeObservers(observer, parentObserver, mergeParentObserver);
      this.snapshotId2 = ThreadInfo.currentThreadId();
   }

   public final StateSnapshot getParentOrGlobal() {
      StateSnapshot parent = this.parent;
      return parent == null ? SnapshotKt.globalSnapshot : parent;
   }

   @Override
   public final void close() {
      this.disposed = true;
      if (this.ownsParent) {
         StateSnapshot parent = this.parent;
         if (parent != null) {
            parent.close();
         }
      }
   }

   @Override
   public final void applyChanges() {
      this.getParentOrGlobal().applyChanges();
   }

   @Override
   public final void commit() {
      SnapshotOutcome.failUnsupported();
      // If failUnsupported returns, throw null raises a NullPointerException, so neither commit
      // variant ever completes normally.
      throw null;
   }

   @Override
   public final void commitAndDispose() {
      SnapshotOutcome.failUnsupported();
      throw null;
   }

   @Override
   public final IdSet getRecords() {
      return this.getParentOrGlobal().getRecords();
   }

   @Override
   public final long getId() {
      return this.getParentOrGlobal().getId();
   }

   @Override
   public final callbacks.Callback2 getReadObserver() {
      return this.readObserver;
   }

   @Override
   public final callbacks.Callback2 getWriteObserver() {
      return null;
   }

   @Override
   public final boolean isValid() {
      return this.getParentOrGlobal().isValid();
   }

   @Override
   public final void registerPending(TrackedState state) {
      this.getParentOrGlobal().registerPending(state);
   }

   @Override
   public final StateSnapshot takeNestedSnapshot(callbacks.Callback2 observer) {
      // The caller's observer is always merged with this snapshot's own before a nested snapshot
      // is taken.
      callbacks.Callback2 merged = SnapshotKt.mergeObservers(observer, this.readObserver, true);
      // Without parent merging, the parent's nested snapshot is taken with no observer and then
      // wrapped with the merged one; otherwise the merged observer goes straight to the parent.
      if (!this.mergeParentObserver) {
         return SnapshotKt.wrapWithObserver(this.getParentOrGlobal().takeNestedSnapshot(null), merged, true);
      }

      return this.getParentOrGlobal().takeNestedSnapshot(merged);
   }
}
