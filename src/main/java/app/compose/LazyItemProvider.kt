/*
 * Exposes a lazy list source to a lazy layout. Keys are resolved through a key index map first,
 * and each item is rendered in a restartable group that wraps its content in a pinnable item.
 * Equality and hash code depend only on the list source.
 */
package app.compose

import app.cloud.Composer
import app.content.ItemContentLambda
import app.keys.KeyIndexMap
import app.pinnable.PinnableItems
import app.restart.ItemRestartLambda

class LazyItemProvider(
    @JvmField val navHostHolder: NavHostHolder,
    @JvmField val lazyListSource: LazyListSource,
    @JvmField val lazyItemScope: LazyItemScope,
    @JvmField val keyIndexMap: KeyIndexMap
) : LazyLayoutItemProvider {

    override fun getItemCount(): Int {
        return lazyListSource.intervals.size
    }

    override fun getIndexOf(key: Any?): Int {
        return keyIndexMap.getIndex(key)
    }

    override fun getKey(index: Int): Any? {
        // A null from the key map falls back to the source's key for that index.
        var key = keyIndexMap.getKey(index)
        if (key == null) {
            key = lazyListSource.getKey(index)
        }
        return key
    }

    override fun hashCode(): Int {
        return lazyListSource.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LazyItemProvider) {
            return false
        }
        return lazyListSource == other.lazyListSource
    }

    override fun getContent(index: Int): Any? {
        return lazyListSource.getContent(index)
    }

    override fun renderItem(index: Int, key: Any?, composer: Composer, changed: Int) {
        composer.startRestartGroup(-462424778)
        // Each input sets one of two bits: 4 or 2 for index, 32 or 16 for key, and 256 or 128 for
        // this provider. With all three unchanged and changed 0, dirty is 146, and the body is
        // skipped while the composer is skipping.
        val dirty = (if (composer.changed(index)) 4 else 2) or changed or
            (if (composer.changedInstance(key)) 32 else 16) or
            (if (composer.changed(this)) 256 else 128)
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            PinnableItems.pinnableItem(
                key,
                index,
                navHostHolder.pinnedItems,
                ComposableLambdas.remember(-824725566, ItemContentLambda(this, index, 3), composer),
                composer,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70)
            )
        }
        val scope = composer.endRestartGroup()
        // The restart block is attached only when endRestartGroup returns a scope, and it reuses
        // the original changed value rather than dirty.
        if (scope != null) {
            scope.block = ItemRestartLambda(this, index, key, changed, 1)
        }
    }
}
