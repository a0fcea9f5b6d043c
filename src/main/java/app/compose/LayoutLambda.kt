/*
 * Adapts a stored target to a four-argument callback whose meaning depends on variant. Variants 0
 * and 1 forward an item scope or a grid item scope to a ComposableLambda, and any other variant
 * writes bounds into a ViewStructure.
 */
package app.compose

import android.view.ViewStructure
import app.cloud.Composer
import app.grid.GridItemScope
import kotlin.jvm.internal.Lambda

class LayoutLambda(
    @JvmField val target: Any?,
    @JvmField val variant: Int
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (variant) {
            0 -> {
                val scope = p1 as LazyItemScope
                val composer = p3 as Composer
                var flags = (p4 as Number).toInt()
                // When neither bit 2 nor bit 4 is set, the scope's change state is filled in: 4 if
                // the composer reports the scope changed, otherwise 2.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                // The call is skipped only if bit 128 is set, bit 1 is clear and bit 2 is set. For
                // example, flags 128 with an unchanged scope become 130 and jump to the group end
                // while the composer is skipping. Only bits 2, 4 and 8 are passed on.
                if ((flags and 0x83) == 130 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (target as ComposableLambda).invoke(scope, composer, flags and 0xe)
                }
            }
            1 -> {
                val scope = p1 as GridItemScope
                val composer = p3 as Composer
                var flags = (p4 as Number).toInt()
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                if ((flags and 0x83) == 130 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (target as ComposableLambda).invoke(scope, composer, flags and 0xe)
                }
            }
            else -> {
                // Bounds arrive as left, top, right, bottom.
                val left = (p1 as Number).toInt()
                // For bounds 10, 20, 110, 70, setDimens gets width 100, height 50 and zero scroll
                // offsets.
                val top = (p2 as Number).toInt()
                val right = (p3 as Number).toInt()
                val bottom = (p4 as Number).toInt()
                (target as ViewStructure).setDimens(left, top, 0, 0, right - left, bottom - top)
            }
        }
    }
}
