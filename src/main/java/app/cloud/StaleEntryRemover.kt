/*
 * Acts as a one-argument callback on a composition. It does anything only when the owner's token e
 * equals hash, owner.f is key and the composition is a d2.z_2. In that case it scans key, and each
 * entry whose stored token differs from hash is detached from the composition and then removed.
 */
package app.cloud

import app.cloud.MutableState2
import db.PaymentSection

class StaleEntryRemover(
    @JvmField val owner: d2.x1_2,
    @JvmField val hash: Int,
    @JvmField val key: MutableState2
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val composition = p1 as RecomposeScope2
        val owner = this.owner
        val token = owner.e
        val hash = this.hash
        if (token == hash) {
            val tracked = owner.f
            val key = this.key
            if (key == tracked && composition is d2.z_2) {
                // Walks the occupied slots of the map and drops entries whose token differs from [hash].
                val metadata = key.metadata
                // Groups are indexed 0 to lastGroup; a metadata array shorter than 2 means no
                // group is scanned.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slot = metadata[group]
                        if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Gives 8 for every group before the last and 7 for the last. With
                            // lastGroup = 2, group 0 gives (-2).inv() = 1 and ushr 31 = 0, so 8;
                            // group 2 gives 0.inv() = -1 and ushr 31 = 1, so 7. A count below 8
                            // also ends the outer loop.
                            val count = 8 - ((group - lastGroup).inv() ushr 31)
                            var offset = 0
                            while (offset < count) {
                                // Only bytes below 128 count as occupied. Each pass shifts slot
                                // right by 8 to bring the next byte down, and the index is group *
                                // 8 + offset.
                                if ((slot and 0xffL) < 128L) {
                                    val index = (group shl 3) + offset
                                    val instance = key.keys[index]
                                    val stale = key.values[index] != hash
                                    if (stale) {
                                        val observations = composition.X
                                        PaymentSection.removeScope(observations, instance, owner)
                                        if (instance is DerivedValue) {
                                            // The derived value is dropped from g0 only once no
                                            // observation refers to it.
                                            if (!observations.containsKey(instance)) {
                                                PaymentSection.removeDerived(composition.g0, instance)
                                            }
                                            val dependencies = owner.g
                                            if (dependencies != null) {
                                                dependencies.removeKey(instance)
                                            }
                                        }
                                    }
                                    // The entry leaves key only after the cleanup for its instance
                                    // has run.
                                    if (stale) {
                                        key.removeValueAt(index)
                                    }
                                }
                                slot = slot shr 8
                                offset++
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        ++group
                    }
                }
            }
        }
    }
}
