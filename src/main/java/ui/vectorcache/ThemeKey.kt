/*
 * Cache key made of a theme and a resource id, matching only when both are equal, and hashed from
 * both with the 31-multiplier pattern.
 */
package ui.vectorcache

import android.content.res.Resources

internal class ThemeKey(
    val theme: Resources.Theme,
    val resourceId: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeKey) return false

        if (theme != other.theme) return false
        if (resourceId != other.resourceId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = theme.hashCode()
        result = 31 * result + resourceId
        return result
    }

    override fun toString(): String {
        return "Key(theme=$theme, id=$resourceId)"
    }
}
