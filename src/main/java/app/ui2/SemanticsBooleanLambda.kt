/*
 * Writes one value to the scope according to caseIndex, and a true target overrides enabled.
 */
package app.ui2

import kotlin.jvm.internal.Lambda

public class SemanticsBooleanLambda(public val target: Boolean, public val enabled: () -> Any?, public val caseIndex: Int) : Lambda<Unit>(1), (x2.g0_2) -> Unit {

    override fun invoke(scope: x2.g0_2) {
        when (caseIndex) {
            0 -> {
                scope.b(if (target) 1.0f else (enabled() as Number).toFloat())
            }
            else -> {
                // enabled() runs only when target is false, and it must then return a Boolean.
                scope.d(!target && enabled() as Boolean)
            }
        }
    }
}
