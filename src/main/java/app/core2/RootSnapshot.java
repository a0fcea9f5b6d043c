/*
 * Holds a single shared SnapshotOutcome instance with no state of its own.
 */
package app.core2;

public final class RootSnapshot extends SnapshotOutcome {
   public static final RootSnapshot INSTANCE = new RootSnapshot();
}
