/*
 * Works as a placement block. It walks each measured item in list order, places every placeable of
 * that item through the given NodePlacer, and then reads lookahead.value, discarding the result.
 */
package app.grid

import app.geometry.IntPair
import app.layout.placement.MeasuredNode
import app.layout.placement.NodePlacer
import app.runtime.ObservedValue
import app.staggered.StaggeredItem
import app.unit.Offsets
import kotlin.jvm.internal.Lambda

/** Places the measured items of a grid (kind 0) or of a staggered layout (other kinds). */
class PlaceableRunner(
    val items: ArrayList<*>,
    val lookahead: ObservedValue,
    val kind: Int,
) : Lambda<Unit>(1), Function1<NodePlacer, Unit> {
    override fun invoke(p0: NodePlacer) {
        when (kind) {
            0 -> {
                for (itemIndex in 0 until items.size) {
                    val item = items[itemIndex] as MeasuredItem
                    val placeables = item.placeables
                    // Int.MIN_VALUE in mainAxisLayoutSize marks an item that has not been
                    // positioned; reaching one throws IllegalArgumentException.
                    require(item.mainAxisLayoutSize != Int.MIN_VALUE) { "position() should be called first" }
                    for (placeableIndex in 0 until placeables.size) {
                        val placeable = placeables[placeableIndex] as MeasuredNode
                        val offset = item.offset
                        item.animator.animationFor(placeableIndex, item.key)
                        // Every placeable of a grid item lands at the same point: the item's
                        // offset shifted by visualOffset.
                        p0.placeAt(placeable, Offsets.plus(offset, item.visualOffset))
                    }
                }
                lookahead.value
            }

            else -> {
                for (itemIndex in 0 until items.size) {
                    val item = items[itemIndex] as StaggeredItem
                    val placeables = item.placeables
                    val isVertical = item.isVertical
                    require(item.mainAxisLayoutSize != Int.MIN_VALUE) { "position() should be called first" }
                    for (placeableIndex in 0 until placeables.size) {
                        val placeable = placeables[placeableIndex] as MeasuredNode
                        val offsets = item.placeableOffsets
                        // placeableOffsets holds two ints per placeable, the first and the second
                        // coordinate, so placeable i reads entries 2i and 2i+1.
                        val base = placeableIndex * 2
                        var offset = IntPair.pack(offsets[base], offsets[base + 1])
                        // Only the main-axis value is mirrored, using the placeable's size along
                        // that axis. For example, a vertical item with mainAxisLayoutSize 100, y
                        // 10 and height 20 ends up at y 70.
                        if (item.reverseLayout) {
                            // Mirror the main-axis coordinate inside the layout.
                            offset = IntPair.pack(
                                if (isVertical) (offset shr 32).toInt()
                                else item.mainAxisLayoutSize - (offset shr 32).toInt() - (if (isVertical) placeable.height else placeable.width),
                                if (isVertical) item.mainAxisLayoutSize - (offset and 0xffffffffL).toInt() - (if (isVertical) placeable.height else placeable.width)
                                else (offset and 0xffffffffL).toInt(),
                            )
                        }
                        // The packed per-placeable offset is relative to the item, so the item's
                        // own offset is added last.
                        val position = Offsets.plus(offset, item.offset)
                        if (isVertical) {
                            p0.placeAt(placeable, position)
                        } else {
                            p0.placeRelativeAt(placeable, position)
                        }
                    }
                }
                lookahead.value
            }
        }
    }
}
