/*
 * Renders one page of a campaign pager from one of two sources. Kind 0 uses a fixed list of
 * BrandInfoCard values, and kind 1 uses list state whose value is read on every call. The page
 * index serves as both the position and the tag context.
 */
package app.home

import app.common.AppUiHelpers
import app.navigation.Navigator
import app.ui5.CampaignItemCard
import com.selvovo.android.core.client.models.BrandInfoCard
import com.selvovo.android.core.client.models.HomePageCampaign
import app.cloud.e1_2
import app.cloud.s_2
import app.cloud.x2_2
import p1.t_2

/**
 * The list constructor always sets kind 0 and the e1_2 constructor kind 1, so the casts in invoke
 * match items.
 */
class HomePagerPage private constructor(
    val kind: Int,
    val items: Any,
    val modifier: Navigator,
    val pageSpacing: Float
) : (Any?, Any?, Any?, Any?) -> Any {

    constructor(items: List<*>, modifier: Navigator, pageSpacing: Float) : this(0, items, modifier, pageSpacing)

    constructor(modifier: Navigator, pageSpacing: Float, items: e1_2<*>) : this(1, items, modifier, pageSpacing)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (kind) {
            0 -> {
                val list = items as List<*>
                val pagerScope = p1 as t_2
                val intValue = p2 as Int
                val composer = p3 as s_2
                p4 as Int
                // There is no wrap-around, so the page index must be below the list size.
                val card = list[intValue] as BrandInfoCard
                CampaignItemCard(card, modifier, pageSpacing, intValue.toString(), composer, 384)
            }
            else -> {
                val state: x2_2<*> = items as e1_2<*>
                val pagerScope2 = p1 as t_2
                val intValue2 = p2 as Int
                val composer2 = p3 as s_2
                val changed2 = p4 as Int
                val campaign = (state.value as List<*>)[intValue2] as HomePageCampaign
                // Only the 0x70 bits of changed are forwarded, ORed with 0xc00. For example,
                // changed = 0x35 gives 0x30 or 0xc00 = 0xc30.
                AppUiHelpers.CampaignItem(campaign, intValue2, modifier, pageSpacing, intValue2.toString(), composer2, changed2 and 0x70 or 0xc00)
            }
        }
        return Unit
    }
}
