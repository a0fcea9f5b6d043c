/*
 * Lets callers set a Compose state's value through a function call.
 */
package app.compose

import androidx.compose.runtime.MutableState

/** Writes [value] into the state. */
fun <T> MutableState<T>.setStateValue(value: T) {
    this.value = value
}
