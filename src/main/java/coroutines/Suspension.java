/*
 * Exposes the COROUTINE_SUSPENDED marker as one shared constant.
 */
package coroutines;

import app.coroutine2.a_2;

public abstract class Suspension {
    public static final a_2 suspended = a_2.COROUTINE_SUSPENDED;
}
