/*
 * Runs one of five suspending actions chosen by caseIndex, using index and data cast per case. The
 * secondary constructor takes data before index but stores both the same way. Case 0 is the one
 * IndicatorMeasureLambda launches to move its scroll state.
 */
package app.ui2

import analytics.AnalyticsTracker
import com.selvovo.android.core.analytics.firebase.CreativeSlot
import com.selvovo.android.core.analytics.firebase.PromotionEvent
import com.selvovo.android.core.client.models.BrandStory

public class PagerCoroutine(public val index: Int, public val data: Any?, public val caseIndex: Int) : suspend (Any?) -> Unit {

    public constructor(data: Any?, index: Int, caseIndex: Int) : this(index, data, caseIndex)

    override suspend fun invoke(scope: Any?) {
        when (caseIndex) {
            0 -> {
                val tabData = data as f6_2
                val state = tabData.a
                // Sends the distance from the current a.h() to index, so index 60 from 20 sends
                // 40.
                ab.p_2.p(state, index - state.a.h(), l8_2.b)
            }
            1 -> {
                // Logs the story impression after a delay staggered by its position.
                val analyticsImpressionDelayMs = 50L
                // Index 0 passes 50 and index 2 passes 150, so later stories log later.
                bs.f0_2.k((index + 1) * analyticsImpressionDelayMs)
                val story = data as BrandStory
                AnalyticsTracker.track(PromotionEvent(story.id, story.url, story.title, story.imageUrl, CreativeSlot.STORY, index))
            }
            2 -> {
                (data as o1.q0_2).m0.f(index)
            }
            3 -> {
                val pager = data as p1.x_2
                pager.v.h()

                val pageOffsetFraction = 0.0
                if (!(-0.5 <= pageOffsetFraction) || !(pageOffsetFraction <= 0.5)) {
                    throw IllegalArgumentException("pageOffsetFraction 0.0 is not within the range -0.5 to 0.5")
                }
                // The page from pager.i(index) is written into both c.d and c.g. After that, c.e
                // is zeroed and c.f is cleared.
                val page = pager.i(index)
                val c = pager.c
                (c.d as d2.j1_2).i(page)
                (c.g as o1.g0_2).b(page)
                (c.e as d2.i1_2).i(0.0f)
                c.f = null
                (pager.w.value as p3.g0_2?)?.l()
            }
            else -> {
                // A negative index does nothing.
                if (index >= 0) {
                    val state = data as m1.u_2
                    val scrollHolder = state.e
                    val density = (state.f.value as m1.n_2).h
                    val block = o1.j_2(index, density, scrollHolder, null)
                    (scrollHolder.b as m1.u_2).e(g1.w0_2.Default, block)
                }
            }
        }
    }
}
