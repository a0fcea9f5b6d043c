/*
 * Immutable value holding one rollout assignment, whose equality, hash and readable string are all
 * built from its five fields, so assignments can be compared and kept in hash-based collections.
 */
package rollouts;

public final class RolloutAssignment extends RolloutAssignmentBase {
  public final String rolloutId;

  public final String variantId;

  public final String parameterKey;

  public final String parameterValue;

  public final long templateVersion;

  /**
   * All four strings must be non-null, since equals and hashCode call methods on them directly.
   */
  public RolloutAssignment(String rolloutId, String variantId, String parameterKey,
      String parameterValue, long templateVersion) {
    this.rolloutId = rolloutId;
    this.variantId = variantId;
    this.parameterKey = parameterKey;
    this.parameterValue = parameterValue;
    this.templateVersion = templateVersion;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RolloutAssignmentBase) {
      RolloutAssignment that = (RolloutAssignment) ((RolloutAssignmentBase) o);
      return (this.rolloutId.equals(that.rolloutId))
           && (this.variantId.equals(that.variantId))
           && (this.parameterKey.equals(that.parameterKey))
           && (this.parameterValue.equals(that.parameterValue))
           && (this.templateVersion == that.templateVersion);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiplies by 1000003 and then xors in each field in declaration order, so objects equal by
    // equals get equal hashes. The long is folded by xoring its high and low 32 bits, the same
    // fold Long.hashCode uses.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= rolloutId.hashCode();
    h$ *= 1000003;
    h$ ^= variantId.hashCode();
    h$ *= 1000003;
    h$ ^= parameterKey.hashCode();
    h$ *= 1000003;
    h$ ^= parameterValue.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((templateVersion >>> 32) ^ templateVersion);
    return h$;
  }

  @Override
  public final String toString() {
    // Produces, for example, RolloutAssignment{rolloutId=r1, variantId=v1, parameterKey=k,
    // parameterValue=x, templateVersion=7}.
    StringBuilder mStringBuilder$ = new StringBuilder("RolloutAssignment");
    mStringBuilder$.append("{");
    mStringBuilder$.append("rolloutId=").append(rolloutId);
    mStringBuilder$.append(", variantId=").append(variantId);
    mStringBuilder$.append(", parameterKey=").append(parameterKey);
    mStringBuilder$.append(", parameterValue=").append(parameterValue);
    mStringBuilder$.append(", templateVersion=").append(templateVersion);
    mStringBuilder$.append("}");
    return mStringBuilder$.toString();
  }
}
