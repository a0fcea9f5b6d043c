package app.quadedex

import java.io.Serializable

class EnumEntriesSerializer<E : Enum<E>>(entries: Array<E>) : Serializable {
    /**
     * The array's component type is the enum class, and it is recovered even from an empty array.
     */
    val enumClass: Class<E> = entries.javaClass.componentType!! as Class<E>

    /**
     * Replaces the deserialized instance with the entries of the enum class.
     */
    @Suppress("unused")
    private fun readResolve(): Any = cb.c_2.v(enumClass.enumConstants)

    companion object {
        private const val serialVersionUID = 0L
    }
}
