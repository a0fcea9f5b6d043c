/*
 * Adapts an item source to the ItemProvider interface. Counts and content types come from
 * itemsProvider, and keys and indexes go through keyMapping first. Each item's content is composed
 * inside a restart group and wrapped in a pinned-item helper tied to state.pinnedItems.
 */
package app.grid

import app.callbacks.RecomposeScopeCallback
import app.items.ItemLoader
import app.keys.ReportCreateReviewCall
import app.layout.lazy.ItemProvider
import app.cloud.Composer
import app.ui2.ComposableLambdas
import app.util.AppScreenUtil

class ItemContentProvider(
    val state: WorkUnit,
    val itemsProvider: MeasureScopeHandlerScreen,
    val keyMapping: ReportCreateReviewCall,
) : ItemProvider {
    /**
     * Equality and hash depend only on itemsProvider, so two providers over the same items compare
     * equal even when state or keyMapping differ.
     */
    override fun equals(other: Any?): Boolean =
                this === other || (other is ItemContentProvider && itemsProvider == other.itemsProvider)

    override fun hashCode(): Int = itemsProvider.hashCode()

    override val itemCount: Int
        get() = itemsProvider.intervals.size

    override fun getIndex(key: Any?): Int = keyMapping.getIndex(key)

    /**
     * A null key from keyMapping falls back to itemsProvider's key for the same index.
     */
    override fun getKey(index: Int): Any = keyMapping.getKey(index) ?: itemsProvider.getKey(index)


    override fun getContentType(index: Int): Any? = itemsProvider.getContentType(index)

    override fun itemContent(index: Int, key: Any?, composer: Composer, itemsIndexes: Int) {
        composer.startRestartGroup(1493551140)
        // Marks which of index, key and this provider changed since the last composition.
        val changed = (if (composer.changed(index)) 4 else 2) or itemsIndexes or (if (composer.changed(key)) 32 else 16) or (if (composer.changedInstance(this)) 256 else 128)
        // The mask 0x93 keeps the low bit and the unchanged bits of index (2), key (16) and this
        // (128). The result is 146 only when all three are unchanged and itemsIndexes leaves the
        // low bit clear. Only then, and only if the composer is skipping, is the body skipped.
        if ((changed and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Swaps the flag slots to match PinnedItem's argument order: key's bits move down into
            // slot one and index's bits move up into slot two. For example, key unchanged (16)
            // becomes 2 and index changed (4) becomes 32.
            val changed2 = ((changed shr 3) and 0xe) or 0xc00 or ((changed shl 3) and 0x70)
            AppScreenUtil.PinnedItem(
                key, index, state.pinnedItems, ComposableLambdas.remember(726189336, ItemLoader(this, index, 4), composer),
                composer, changed2
            )
        }
        // When the group yields a scope, it gets a callback built from this provider, index, key
        // and flags, so the item can be composed again with the same arguments.
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = RecomposeScopeCallback(this, index, key, itemsIndexes, 2)
        }
    }
}
