package app.cloud

/**
 * Key made of two values; an enum on the right side contributes its ordinal to the hash.
 */
class JoinedKey(
    @JvmField val left: Int?,
    @JvmField val right: Any?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JoinedKey) return false
        // Left must never be null. equals and hashCode both throw NullPointerException on a null
        // left.
        if (left!! != other.left) return false
        if (right != other.right) return false

        return true
    }

    override fun hashCode(): Int {
        val result = left!!.hashCode() * 31
        val right = this.right
        // Left 3 with an enum whose ordinal is 2 hashes to 3 * 31 + 2 = 95. A null right
        // contributes 0.
        return (if (right is Enum<*>) right.ordinal else right?.hashCode() ?: 0) + result
    }

    override fun toString(): String {
        return "JoinedKey(left=$left, right=$right)"
    }
}
