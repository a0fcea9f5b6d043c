/*
 * Captures every argument of one of two GridLayout calls so it can be invoked later as a
 * (Composer, Int) function. kind records which secondary constructor built it, and invoke
 * dispatches on that value. Both constructors take the same values in different parameter orders,
 * each mirroring its target's signature, and store them in shared fields. cells is typed Any so
 * one field holds either a CellLayout or a SlotLayout.
 */
package app.grid

import app.gestures.ScrollBehavior
import app.layout.HorizontalArrangement
import app.layout.Padding
import app.layout.VerticalArrangement
import app.runtime.ChangedFlags
import app.cloud.Composer
import app.screens2.ScreenHelpers
import app.ui.helpers2.UiHelpers
import app.ui.modifier.Modifier2
import kotlin.jvm.internal.Lambda

/** Recomposes one of the two grid layouts with the arguments it was first called with. */
class LayoutLambda private constructor(
    val kind: Int,
    val cells: Any,
    val modifier: Modifier2,
    val workUnit: WorkUnit,
    val itemProvider: Padding,
    val measurePolicy: VerticalArrangement,
    val sourceProvider: HorizontalArrangement,
    val state: ScrollBehavior,
    val reverse: Boolean,
    val content: Function1<*, *>,
    val flags: Int,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Kind 0: arguments follow UiHelpers.GridLayout's order, and cells must be a CellLayout for
     * the cast in invoke.
     */
    constructor(
        cells: CellLayout,
        modifier: Modifier2,
        workUnit: WorkUnit,
        itemProvider: Padding,
        measurePolicy: VerticalArrangement,
        sourceProvider: HorizontalArrangement,
        state: ScrollBehavior,
        reverse: Boolean,
        content: Function1<*, *>,
        flags: Int,
        changed: Int,
    ) : this(0, cells, modifier, workUnit, itemProvider, measurePolicy, sourceProvider, state, reverse, content, flags, changed)

    /**
     * Kind 1: follows ScreenHelpers.GridLayout's order, with cells third and state and reverse
     * ahead of the two arrangements.
     */
    constructor(
        modifier: Modifier2,
        workUnit: WorkUnit,
        cells: SlotLayout,
        itemProvider: Padding,
        state: ScrollBehavior,
        reverse: Boolean,
        measurePolicy: VerticalArrangement,
        sourceProvider: HorizontalArrangement,
        content: Function1<*, *>,
        flags: Int,
        changed: Int,
    ) : this(1, cells, modifier, workUnit, itemProvider, measurePolicy, sourceProvider, state, reverse, content, flags, changed)

    /**
     * p2 is ignored; both flag words come from construction. Any non-zero kind, which only the
     * second constructor produces, takes the else branch.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                // flags gets its low bit set before ChangedFlags.update. This target receives
                // changed as stored, while the other branch also passes changed through
                // ChangedFlags.update.
                UiHelpers.GridLayout(
                    cells as CellLayout,
                    modifier,
                    workUnit,
                    itemProvider,
                    measurePolicy,
                    sourceProvider,
                    state,
                    reverse,
                    content,
                    p1,
                    ChangedFlags.update(flags or 1),
                    changed,
                )
            }

            else -> {
                ScreenHelpers.GridLayout(
                    modifier,
                    workUnit,
                    cells as SlotLayout,
                    itemProvider,
                    state,
                    reverse,
                    measurePolicy,
                    sourceProvider,
                    content,
                    p1,
                    ChangedFlags.update(flags or 1),
                    ChangedFlags.update(changed),
                )
            }
        }
    }
}
