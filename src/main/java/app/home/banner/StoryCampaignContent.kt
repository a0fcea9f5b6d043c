/*
 * Supplies the item content for a lazy list of either brand stories (kind 0) or campaigns (any
 * other kind), looking each item up by its index in the shared list. Both branches follow the same
 * recomposition pattern. They work out whether the scope and index arguments changed, and they
 * skip the item entirely when nothing relevant changed and the composer allows skipping. Otherwise
 * they draw the card inside a replace group with a fixed key.
 */
package app.home.banner

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.campaign.CampaignItems
import app.shop.widgets.ShopUiUtils
import com.selvovo.android.core.client.models.BrandStory
import com.selvovo.android.core.client.models.CommonCampaign
import kotlin.jvm.functions.Function4

class StoryCampaignContent(
    val items: ArrayList<*>,
    val navController: NavController,
    val kind: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Compose change tracking: the item is skipped when neither scope nor index changed
                var dirty = changed
                // When the caller's flags leave these bits unset, the composer is asked directly
                // and its answer is merged into dirty; otherwise the caller's flags are used as
                // given.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                }
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // The item is skipped only when the masked flags match the unchanged pattern and
                // composer.skipping is true; in every other case the card is drawn.
                if ((dirty and 147) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val story = items[index] as BrandStory
                    // The group opened here must be closed by endReplaceGroup on the same path, so
                    // a return between the two calls would leave the composition unbalanced.
                    composer.startReplaceGroup(2013959325)
                    // Only part of dirty is forwarded to the story card, while the campaign card
                    // below always receives 0.
                    ShopUiUtils.brandStoryCard(story, index, navController, composer, dirty and 112)
                    composer.endReplaceGroup()
                }
            }
            else -> {
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                }
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 147) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // index must fall within items, and an element of another type throws
                    // ClassCastException.
                    val campaign = items[index] as CommonCampaign
                    composer.startReplaceGroup(1583723706)
                    CampaignItems.CampaignCard(campaign, navController, composer, 0)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
