/*
 * A static initializer builds two shared c_2 instances. Each wraps a new UiLambdaDispatcher, made
 * with 1 and 2 respectively, along with a fixed int and false.
 */
package app.settings2;

import l2.c_2;

/** Shared composable lambda instances. */
public abstract class FlowConstants {

  public static final c_2 FIRST_CONFIG;
  public static final c_2 SECOND_CONFIG;
  static {
    UiLambdaDispatcher firstDispatcher = new UiLambdaDispatcher(1);
    FIRST_CONFIG = new c_2(886887590, firstDispatcher, false);

    UiLambdaDispatcher secondDispatcher = new UiLambdaDispatcher(2);
    SECOND_CONFIG = new c_2(-354525797, secondDispatcher, false);
  }
}
