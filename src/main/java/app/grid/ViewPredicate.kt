/*
 * Applies target according to kind: kind 0 returns a LineInfo's index minus target, and kind 2
 * tests whether a View's id equals target. Kind 1 and all other kinds convert target with the
 * given UnitConverter.
 */
package app.grid

import android.view.View
import app.density.UnitConverter
import kotlin.jvm.internal.Lambda

class ViewPredicate(
    private val target: Int,
    private val kind: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(p0: Any?): Any {
        return when (kind) {
            0 -> {
                (p0 as LineInfo).index - target
            }
            1 -> {
                (p0 as UnitConverter).convert(target)
            }
            2 -> {
                (p0 as View).id == target
            }
            else -> {
                (p0 as UnitConverter).convert(target)
            }
        }
    }
}
