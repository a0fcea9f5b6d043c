/*
 * Supplies an enabled flag, a Clock, a Double value and a suspending load.
 */
package app.collect;

import app.math.Clock;

import kotlin.coroutines.Continuation;

public interface ValueProvider {
    Boolean isEnabled();

    Clock getClock();

    Object load(Continuation continuation);

    Double getValue();
}
