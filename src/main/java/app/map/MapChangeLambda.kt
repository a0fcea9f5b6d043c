/*
 * A two-argument function object whose work is chosen by kind. Kind 0 calls MarkerCallbacksEffect,
 * kind 1 calls PriceRangeFilter and kind 2 calls ListSections. For these, p1 is passed as d2.s_2
 * with d2.a0_2.G(1). Any other kind treats p1 as a pointer change and p2 as a drag amount and
 * moves two offsets. The first constructor fixes kind 1 with typed arguments. The second fixes
 * kind 3 with six d2.i1_2 holders. The third takes kind directly.
 */
package app.map

import app.filter2.FilterComponentsKt
import app.markers.MarkerComposables
import app.ui.helpers2.UiHelpers
import com.selvovo.android.core.client.models.Aggregation
import com.selvovo.android.core.client.models.PriceRange

class MapChangeLambda : (Any?, Any?) -> Unit {
    /**
     * Decides the branch in invoke and cannot change after construction.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val priceRange: Any?
    val callback: Any?
    val last: Any?
    val callbackB: Any?

    constructor(
        first: Aggregation,
        second: Aggregation,
        priceRange: PriceRange,
        callback: () -> Any?,
        last: q8.z_2,
        callbackB: (Any?) -> Any?,
        i: Int,
    ) {
        // Here callbackB is the last argument, but it is still passed last to PriceRangeFilter.
        kind = 1
        this.first = first
        this.second = second
        this.priceRange = priceRange
        this.callback = callback
        this.last = last
        this.callbackB = callbackB
    }

    constructor(
        callbackB: d2.i1_2,
        first: d2.i1_2,
        second: d2.i1_2,
        priceRange: d2.i1_2,
        callback: d2.i1_2,
        last: d2.i1_2,
    ) {
        // Kind 3 falls to the else branch of invoke: callbackB and first are the x and y offsets,
        // second and priceRange the container and content widths, callback and last the heights.
        kind = 3
        this.callbackB = callbackB
        this.first = first
        this.second = second
        this.priceRange = priceRange
        this.callback = callback
        this.last = last
    }

    constructor(
        callbackB: Any?,
        first: Any?,
        second: Any?,
        priceRange: Any?,
        callback: Any?,
        last: Any?,
        i: Int,
        kind: Int,
    ) {
        // Kind is not checked: any value other than 0, 1 or 2 ends up in the drag branch.
        this.kind = kind
        this.callbackB = callbackB
        this.first = first
        this.second = second
        this.priceRange = priceRange
        this.callback = callback
        this.last = last
    }

    /**
     * p2 is read only in the drag branch.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                MarkerComposables.MarkerCallbacksEffect(
                    callbackB as (Any?) -> Any?,
                    first as (Any?) -> Any?,
                    second as (Any?) -> Any?,
                    priceRange as (Any?) -> Any?,
                    callback as (Any?) -> Any?,
                    last as (Any?) -> Any?,
                    p1 as d2.s_2,
                    d2.a0_2.G(1),
                )
            }

            1 -> {
                FilterComponentsKt.PriceRangeFilter(
                    first as Aggregation,
                    second as Aggregation,
                    priceRange as PriceRange,
                    callback as () -> Any?,
                    last as q8.z_2,
                    callbackB as (Any?) -> Any?,
                    p1 as d2.s_2,
                    d2.a0_2.G(1),
                )
            }

            2 -> {
                UiHelpers.ListSections(
                    callbackB as List<*>,
                    first as List<*>,
                    second as List<*>,
                    priceRange as List<*>,
                    callback as List<*>,
                    last as q8.z_2,
                    p1 as d2.s_2,
                    d2.a0_2.G(1),
                )
            }

            else -> {
                // Drag: consume the change and clamp the new offsets to the bounds.
                val offsetX = callbackB as d2.i1_2
                val offsetY = first as d2.i1_2
                val containerWidth = second as d2.i1_2
                val contentWidth = priceRange as d2.i1_2
                val containerHeight = callback as d2.i1_2
                val contentHeight = last as d2.i1_2
                val change = p1 as j3.s_2
                val dragAmount = p2 as w2.a_2
                // change.a() is called only when w2.a_2.c says the value from j3.q_2.f(change,
                // false) differs from 0L.
                if (!w2.a_2.c(j3.q_2.f(change, false), 0L)) {
                    change.a()
                }
                val currentX = offsetX.h()
                // The drag amount packs two floats in one Long: the high 32 bits are x and the low
                // 32 bits are y. For example, x bits of 3.0f and y bits of -2.0f with offsets (10,
                // 10) give the candidate position (13, 8).
                val x = Float.fromBits((dragAmount.a shr 32).toInt()) + currentX
                val currentY = offsetY.h()
                val y = Float.fromBits((dragAmount.a and 0xffffffffL).toInt()) + currentY
                // The x limits are 0 and containerWidth - contentWidth + 15, so a 300-wide
                // container with 200-wide content gives 115. A candidate x of 150 then becomes
                // 115.
                offsetX.i(vj.c_2.p(x, 0.0f, containerWidth.h() - contentWidth.h() + 15.0f))
                // Unlike x, the y upper limit has no extra margin: it is exactly containerHeight -
                // contentHeight.
                offsetY.i(vj.c_2.p(y, 0.0f, containerHeight.h() - contentHeight.h()))
            }
        }
    }
}
