/*
 * Reports whether a work spec has a network requirement, returning true when workSpec.j.a() is
 * non-null. It also builds a flow object for given constraints from a NetworkConstraintTask bound
 * to this tracker.
 */
package app.dispatch3

import android.net.ConnectivityManager
import app.netcheck.NetworkConstraintTask

class NetworkConstraintTracker(val connectivityManager: ConnectivityManager) : ba.d_2 {

    override fun a(workSpec: ea.p_2): Boolean =
        workSpec.j.a() != null

    override fun b(constraints: w9.e_2): es.c_2 =
        es.c_2(
            NetworkConstraintTask(constraints, this, null, 2),
            gr.j_2.a,
            -2,
            ds.a_2.SUSPEND
        )
}
