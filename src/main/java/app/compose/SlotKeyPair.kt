/*
 * Holds a key, its parent key and a slot entry; getParent returns parentKey.
 */
package app.compose

class SlotKeyPair(
    override val key: Callback2,
    @JvmField val parentKey: Callback2,
    @JvmField val slotEntry: ComposableLambda
) : SlotKey {
    override fun getParent(): Callback2 {
        return this.parentKey
    }
}
