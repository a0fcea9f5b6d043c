/*
 * Value wrapper around a set of rollout assignments; its equality, hash and string form all
 * delegate to that set.
 */
package rollouts;

import java.util.HashSet;

public final class RolloutsState {
  public final HashSet rolloutAssignments;

  /**
   * Keeps the caller's set reference, so later changes to that set also change this object's
   * equals and hashCode results.
   */
  public RolloutsState(HashSet rolloutAssignments) {
    this.rolloutAssignments = rolloutAssignments;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RolloutsState) {
      RolloutsState that = (RolloutsState) o;
      return rolloutAssignments.equals(that.rolloutAssignments);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= rolloutAssignments.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    StringBuilder mStringBuilder$ = new StringBuilder("RolloutsState");
    mStringBuilder$.append("{");
    mStringBuilder$.append("rolloutAssignments=").append(rolloutAssignments);
    mStringBuilder$.append("}");
    return mStringBuilder$.toString();
  }
}
