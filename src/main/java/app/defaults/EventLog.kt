/*
 * Broadcasts string events to collectors of eventFlow. tryEmit never suspends, so a message is
 * dropped when there are no subscribers or no buffer space.
 */
package app.defaults

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object EventLog {
    val events = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val eventFlow: SharedFlow<String> = events.asSharedFlow()

    fun log(message: String) {
        events.tryEmit(message)
    }
}
