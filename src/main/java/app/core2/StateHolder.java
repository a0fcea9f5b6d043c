/*
 * Extends MutableState with an accessor returning the held StateValue.
 */
package app.core2;

import app.cloud.MutableState;
import app.cloud.StateValue;

public interface StateHolder extends MutableState {
   StateValue getState();
}
