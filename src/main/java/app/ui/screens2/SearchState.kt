/*
 * Holds shared Compose search state, which every reader of this object sees: the current text, a
 * change callback, the last query and visibility.
 */
package app.ui.screens2

import androidx.compose.runtime.mutableStateOf

object SearchState {
        @JvmField
        val searchText = mutableStateOf("")
        @JvmField
        val onSearchTextChange = mutableStateOf<(String) -> Unit>({ })
        @JvmField
        val lastQuery = mutableStateOf("")
        @JvmField
        val isVisible = mutableStateOf(true)

    @JvmStatic
    fun setSearchText(text: String) {
        searchText.value = text
    }
}
