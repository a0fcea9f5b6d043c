/*
 * Setter lambda that writes into a MutableState, with the kind choosing the value: focus flags,
 * length-capped text, fixed booleans, raw values or search text.
 */
package app.delivery

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextLayoutResult
import app.compose.setStateValue
import app.ui.screens2.SearchState as SearchQueryHolder

class StateSetterCallback(private val target: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    /**
     * The one-argument constructor picks kind 10, the search-text setter.
     */
    constructor(target: MutableState<Any?>) : this(target, 10)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> target.value = (value as FocusState).isFocused
            1 -> {
                val text = value as String
                // Text longer than 5 characters is dropped and the state keeps its old value, so
                // "123456" is ignored.
                if (text.length <= 5) target.value = text
            }
            2 -> target.setStateValue(false)
            3 -> target.value = value
            4 -> target.value = (value as FocusState).isFocused
            // True when the laid-out text takes two or more lines.
            5 -> target.value = (value as TextLayoutResult).lineCount > 1
            6 -> target.value = false
            7 -> target.value = true
            8 -> target.value = false
            9 -> target.value = value
            10 -> {
                val text = value as String
                // The shared search holder is updated before the local state.
                SearchQueryHolder.setSearchText(text)
                target.value = text
            }
            else -> target.value = null
        }
    }
}
