/*
 * At class load, passes the j0.a_2 value from e_2.y() and a d0_2 wrapping a new n1_2 to the d
 * method of field a on r1_2.c. Because instance is volatile, any write to it is seen by every
 * thread.
 */
package app.theme;

import app.shared.n1_2;

import f1.s1_2;

import h0.d0_2;
import h0.r1_2;

import app.helpers.e_2;

public abstract class ThemeHolder {

    public static volatile s1_2 instance;

    static {
        r1_2 serviceHolder = r1_2.c;
        j0.a_2 cache = e_2.y();
        n1_2 delayedValue = new n1_2(4);
        serviceHolder.a.d(cache, new d0_2(delayedValue, 1));
    }
}
