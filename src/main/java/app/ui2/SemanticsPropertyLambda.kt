/*
 * Writes entries to the receiver through j. Both cases add x3.t_2.i only when value is false, then
 * add a d7_2 action built from bounds and state. The two cases differ only in the last d7_2
 * argument, 0 or 1.
 */
package app.ui2

import kotlin.jvm.internal.Lambda

public class SemanticsPropertyLambda(public val value: Boolean, public val bounds: vr.d_2, public val state: t5_2, public val caseIndex: Int) : Lambda<Unit>(1), (x3.k) -> Unit {

    override fun invoke(receiver: x3.k) {
        when (caseIndex) {
            0 -> {
                if (!value) {
                    receiver.j(x3.t_2.i, Unit)
                }
                val action = d7_2(bounds, state, 0)
                receiver.j(x3.j_2.h, x3.a_2(null, action))
            }
            else -> {
                if (!value) {
                    receiver.j(x3.t_2.i, Unit)
                }
                val action = d7_2(bounds, state, 1)
                receiver.j(x3.j_2.h, x3.a_2(null, action))
            }
        }
    }
}
