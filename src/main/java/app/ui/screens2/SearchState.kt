package app.ui.screens2

import app.cloud.BitUtils
import app.tasks2.ValueMapper

/**
 * A single process-wide object, so every screen shares these states.
 */
object SearchState {
        @JvmField
        val searchText = BitUtils.stateOf("")
        @JvmField
        val suggestions = BitUtils.stateOf(ValueMapper(7))
        @JvmField
        val lastQuery = BitUtils.stateOf("")
        @JvmField
        val isVisible = BitUtils.stateOf(true)

    @JvmStatic
    fun setSearchText(text: String) {
        searchText.value = text
    }
}
