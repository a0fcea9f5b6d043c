/*
 * Pairs an ImageVector with configuration flags as a value. Equality and the hash use both fields,
 * so entries that differ only in their flags are distinct.
 */
package ui.vectorcache

import androidx.compose.ui.graphics.vector.ImageVector

internal class ImageVectorEntry(
    val imageVector: ImageVector,
    val configFlags: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageVectorEntry) return false

        if (imageVector != other.imageVector) return false
        if (configFlags != other.configFlags) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageVector.hashCode()
        // Uses the usual 31-multiplier combination, so equal entries hash alike.
        result = 31 * result + configFlags
        return result
    }

    override fun toString(): String {
        return "ImageVectorEntry(imageVector=$imageVector, configFlags=$configFlags)"
    }
}
