/*
 * Places the tab placeables left to right from padding and records position data for each one. It
 * then measures and places the divider and indicator content, and finally decides whether to start
 * a scroll. The positions list must be complete before d8_2 receives it for the indicator.
 * tabData.c remembers the last selected index handled, so the scroll step runs only on the first
 * pass (when c is null) or after the selection changes.
 */
package app.ui2

import java.util.ArrayList
import kotlin.jvm.internal.Lambda

public class IndicatorMeasureLambda(
    public val padding: Int,
    public val tabPlaceables: ArrayList<*>,
    public val measureScope: n3.k1_2,
    public val divider: l2.c_2,
    public val tabData: f6_2,
    public val selectedIndex: Int,
    public val contentWidths: ArrayList<*>,
    public val constraints: Long,
    public val layoutWidth: Int,
    public val layoutHeight: Int,
    public val indicator: l2.c_2,
) : Lambda<Unit>(1), (n3.y0_2) -> Unit {

    override fun invoke(scope: n3.y0_2) {
        val positions = ArrayList<z7_2>()
        val size = tabPlaceables.size
        // left grows by each placeable's a. With padding 16 and a values of 100 and 80, the items
        // go at x 16 and 116, and left ends at 196.
        var left = padding
        var index = 0
        val measure = measureScope
        while (index < size) {
            val placeable = tabPlaceables[index] as n3.z0_2
            n3.y0_2.j(scope, placeable, left, 0)
            positions.add(z7_2(measure.Q(left), measure.Q(placeable.a), (contentWidths[index] as m4.f).a))
            left += placeable.a
            index++
        }

        val dividers = measure.r0(m8_2.Divider, divider)
        val dividerCount = dividers.size
        for (j in 0 until dividerCount) {
            val placeable = (dividers[j] as n3.m0_2).u(m4.a_2.a(constraints, layoutWidth, layoutWidth, 0, 0, 8))
            // The y offset is layoutHeight minus the measured b, so a b of 2 in a layoutHeight of
            // 48 gives y 46.
            n3.y0_2.j(scope, placeable, 0, layoutHeight - placeable.b)
        }

        val indicatorContent = l2.c_2(358596038, d8_2(indicator, positions, 0), true)
        val indicators = measure.r0(m8_2.Indicator, indicatorContent)
        val indicatorCount = indicators.size
        for (j in 0 until indicatorCount) {
            val measurable = indicators[j] as n3.m0_2
            val width = layoutWidth
            // Negative sizes are reported through m4.i_2.a before each size is passed twice to h.
            if (!(width >= 0 && layoutHeight >= 0)) {
                m4.i_2.a("width and height must be >= 0")
            }
            n3.y0_2.j(scope, measurable.u(m4.b_2.h(width, width, layoutHeight, layoutHeight)), 0, 0)
        }

        val scrollState = tabData.a
        val current = tabData.c
        val selected = selectedIndex
        if (current == null || current != selected) {
            // c is set before any scroll starts, so later passes with the same selection start
            // nothing new.
            tabData.c = selected
            val selectedTab = dr.m_2.N0(selected, positions) as z7_2?
            if (selectedTab != null) {
                val lastTab = dr.m_2.T0(positions) as z7_2
                val totalWidth = measure.j0(lastTab.a + lastTab.b) + padding
                val visibleWidth = totalWidth - scrollState.d.h()
                // For example, totalWidth 600 and d.h() 240 give visibleWidth 360. An entry
                // converting to 200 and 80 then gives 200 - (180 - 40) = 60. availableSpace always
                // equals d.h(), here 240.
                val centeredOffset = measure.j0(selectedTab.a) - (visibleWidth / 2 - measure.j0(selectedTab.b) / 2)
                val availableSpace = totalWidth - visibleWidth
                val target = vj.c_2.q(centeredOffset, 0, if (availableSpace < 0) 0 else availableSpace)
                if (scrollState.a.h() != target) {
                    // PagerCoroutine case 0 passes target minus the current a.h(), so a target of
                    // 60 from 20 sends 40.
                    bs.f0_2.z(tabData.b, null, null, PagerCoroutine(tabData, target, 0), 3)
                }
            }
        }
    }
}
