/*
 * Base type whose static initializer registers the rollout assignment encoder for both the base
 * and the concrete class once, when the class is first initialized.
 */
package rollouts;

import encoding.EncoderRegistry;

import jsonencoding.JsonEncoderBuilder;

public abstract class RolloutAssignmentBase {
  public static final int SCHEMA_VERSION = 0;

  static {
    EncoderRegistry mEncoder$ = new JsonEncoderBuilder();
    mEncoder$.registerEncoder(RolloutAssignmentBase.class, RolloutAssignmentEncoder.INSTANCE);
    mEncoder$.registerEncoder(RolloutAssignment.class, RolloutAssignmentEncoder.INSTANCE);
  }
}
