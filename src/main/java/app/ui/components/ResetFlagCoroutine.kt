/*
 * Clears a press-handled flag after 500 ms, but only when the flag is set and no down press is
 * intercepted.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun ResetFlagCoroutine(isInterceptedDown: Boolean, setPressHandled: MutableState<Boolean>) {
    if (setPressHandled.value && !isInterceptedDown) {
        delay(500L)
        setPressHandled.value = false
    }
}
