/*
 * Captures every argument of a lazy product list call so it can be replayed later as a
 * two-argument function of a composer and flags. On invoke it recomputes the change masks and
 * forwards all stored values to showLazyProductList in the same order, together with the supplied
 * composer.
 */
package app.compose

import app.cloud.Composer
import app.cloud.ComposerFlags
import app.gestures.ScrollBehavior
import app.helpers.CommonUtils
import app.layout.ContentPadding
import app.layout.HorizontalArrangement
import app.layout.VerticalArrangement
import kotlin.jvm.internal.Lambda

class ComposableCallLambda(
    @JvmField val modifier: Modifier2,
    @JvmField val navHostHolder: NavHostHolder,
    @JvmField val contentPadding: ContentPadding,
    @JvmField val reversed: Boolean,
    @JvmField val scrollBehavior: ScrollBehavior,
    @JvmField val enabled: Boolean,
    @JvmField val alignmentKey: AlignmentKey,
    @JvmField val verticalArrangement: VerticalArrangement,
    @JvmField val alignment: Alignment2,
    @JvmField val horizontalArrangement: HorizontalArrangement,
    @JvmField val content: Callback2,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The lowest bit is ORed into changed before updateChangedFlags, so a stored 6 becomes 7.
        // changed1 is updated as stored, and defaultFlags is passed on unchanged.
        val updated = ComposerFlags.updateChangedFlags(changed or 1)
        val updated1 = ComposerFlags.updateChangedFlags(changed1)
        val defaults = this.defaultFlags
        CommonUtils.showLazyProductList(
            modifier, navHostHolder, contentPadding, reversed, scrollBehavior, enabled,
            alignmentKey, verticalArrangement, alignment, horizontalArrangement, content,
            composer, updated, updated1, defaults
        )
    }
}
