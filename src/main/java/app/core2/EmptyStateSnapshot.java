/*
 * Declares a SnapshotOutcome subtype that adds no fields or behaviour.
 */
package app.core2;

public final class EmptyStateSnapshot extends SnapshotOutcome {
}
