/*
 * Carries the result of a grid measure pass. Scroll and visible-item data live in its own fields,
 * while size, alignment lines, rulers and child placement are forwarded unchanged to
 * measureResult. firstLineOffset, canScrollForward and consumedScroll can be changed after
 * construction; slotCount is accepted but not stored.
 */
package app.grid

import app.gestures.ScrollAxis
import app.layout.placement.MeasureOutcome

class MeasureResultDelegate(
    val firstLine: MeasuredLine,
    var firstLineOffset: Int,
    var canScrollForward: Boolean,
    var consumedScroll: Float,
    val measureResult: MeasureOutcome,
    val remeasureNeeded: Boolean,
    slotCount: Int,
    val linesProvider: Function1<*, *>,
    val visibleItems: List<*>,
    val startOffset: Int,
    val endOffset: Int,
    val totalCount: Int,
    val axis: ScrollAxis,
    val afterPadding: Int,
    val itemSpacing: Int,
) : MeasureOutcome {

    override val width: Int
        get() = measureResult.width

    override val alignmentLines: Map<*, *>
        get() = measureResult.alignmentLines

    override fun placeChildren() {
        measureResult.placeChildren()
    }

    override val height: Int
        get() = measureResult.height

    override val rulers: Function1<*, *>?
        get() = measureResult.rulers

}
