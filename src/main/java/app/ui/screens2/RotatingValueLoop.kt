package app.ui.screens2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope as LaunchScope
import kotlinx.coroutines.delay

// Shows each list value in turn every three seconds; without rotation or values it shows the default.
suspend fun LaunchScope.rotatingValueLoop(
    rotationEnabled: Boolean,
    text: List<String>?,
    target: MutableState<String?>,
    defaultValue: String?
) {
    if (rotationEnabled && text != null && text.isNotEmpty()) {
        // The first list value appears only after this initial wait; until then target keeps its
        // old value.
        delay(3000L)
        var i = 0
        do {
            target.value = text[i]

            delay(3000L)


            // Wraps to the start, so with three values the order is 0, 1, 2, 0.
            i = (i + 1) % text.size
        } while ( true)
    }
    // Reached only when rotation never starts, because the loop above has no exit.
    target.value = defaultValue
}
