/*
 * A one-argument callback whose invoke casts its argument to Number, List or millis, depending on
 * kind, and then returns Unit. An argument of the wrong type throws ClassCastException.
 */
package app.textinput2

import app.functions.Callback2
import app.textinput.millis
import kotlin.jvm.internal.n_2

class ArityFunction(arity: Int, val kind: Int) : n_2(arity), Callback2 {

    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            (p1 as Number).toLong()
            Unit
        }

        1 -> {
            p1 as List<*>
            Unit
        }

        else -> {
            (p1 as millis).value
            Unit
        }
    }

    /**
     * Shared instances with arity 1, one for each kind from 0 to 2.
     */
    companion object {

        val ARITY_0 = ArityFunction(1, 0)
        val ARITY_1 = ArityFunction(1, 1)
        val ARITY_2 = ArityFunction(1, 2)
    }
}
