package app.defaults

import es.i_2
import es.l0_2
import es.r0_2

object EventLog {
    /**
     * log passes every message, including "VerifyEmail|code" from DeepLinkHandler, to events.
     */
    val events = r0_2.a(1, 5, null)
    val eventFlow: i_2 = r0_2.i(l0_2(events))

    fun log(message: String) {
        events.q(message)
    }
}
