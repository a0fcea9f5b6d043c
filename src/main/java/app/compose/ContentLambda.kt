/*
 * Stores the arguments for one of two surface renderers and replays them against a supplied
 * composer. The loosely typed arrangement and alignment fields are cast on each invoke according
 * to variant, so the values given at construction must match the chosen variant.
 */
package app.compose

import app.cloud.Composer
import app.cloud.ComposerFlags
import app.gestures.ScrollBehavior
import app.layout.ContentPadding
import app.layout.HorizontalArrangement
import app.layout.VerticalArrangement
import app.util3.ClickableSurface
import kotlin.jvm.internal.Lambda

class ContentLambda(
    @JvmField val modifier: Modifier2,
    @JvmField val navHostHolder: NavHostHolder,
    @JvmField val contentPadding: ContentPadding,
    @JvmField val arrangement: Any?,
    @JvmField val alignment: Any?,
    @JvmField val scrollBehavior: ScrollBehavior,
    @JvmField val enabled: Boolean,
    @JvmField val content: Callback2,
    @JvmField val changed: Int,
    @JvmField val defaultFlags: Int,
    @JvmField val variant: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // The variant decides whether the vertical or the horizontal form is rendered.
    override fun invoke(composer: Composer, flags: Int) {
        when (variant) {
            // Variant 0 needs a VerticalArrangement and an AlignmentKey, or the casts throw
            // ClassCastException, and it renders through showSurface.
            0 -> {
                val arrangement = this.arrangement as VerticalArrangement
                val alignment = this.alignment as AlignmentKey
                // Both branches OR bit 1 into changed before updating it and forward defaultFlags
                // as stored.
                val updated = ComposerFlags.updateChangedFlags(changed or 1)
                ClickableSurface.showSurface(
                    modifier, navHostHolder, contentPadding, arrangement, alignment,
                    scrollBehavior, enabled, content, composer, updated, defaultFlags
                )
            }
            else -> {
                // Any non-zero variant, for example 1 or 5, takes this branch and needs a
                // HorizontalArrangement and an Alignment2 for showCard.
                val arrangement = this.arrangement as HorizontalArrangement
                val alignment = this.alignment as Alignment2
                val updated = ComposerFlags.updateChangedFlags(changed or 1)
                ClickableSurface.showCard(
                    modifier, navHostHolder, contentPadding, arrangement, alignment,
                    scrollBehavior, enabled, content, composer, updated, defaultFlags
                )
            }
        }
    }
}
