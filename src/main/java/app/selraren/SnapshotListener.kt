/*
 * Receives each snapshot or error for the document subscribed by CloudObjectState. It turns the
 * document's fields into a map and logs it as JSON. On an error it retries through the state or
 * passes the error to errorSink. Otherwise it sends the JSON to the state's callback.
 */
package app.selraren

import android.util.Log
import com.google.gson.Gson

class SnapshotListener(
    val retryCount: Int,
    val state: CloudObjectState
) : vg.e_2 {

    override fun a(value: Any?, error: mf.l_2?) {
        val snapshot = value as vg.d_2?

        Log.v("RIOService", "SelraRenObjectState.subscribe addSnapshotListener error: ${error?.message}")
        val gson = Gson()
        // Convert the snapshot's document fields into a map
        val data = if (snapshot != null) {
            val writer = vg.l_2(snapshot.a)
            val document = snapshot.c
            // A null snapshot or missing document gives null, which Gson logs as "null".
            if (document != null) writer.i(document.e.c().V().C()) else null
        } else {
            null
        }
        Log.v("RIOService", "SelraRenObjectState.subscribe addSnapshotListener value: ${gson.toJson(data)}")

        if (error != null) {
            // Resubscribe a few times with a growing delay before giving up
            if (retryCount <= 3) {
                // The sleep blocks the thread delivering this event. For example, retryCount 2
                // waits 200 ms and then resubscribes with 3, while retryCount 4 goes to errorSink.
                Thread.sleep((retryCount * 100).toLong())
                state.retrySubscribe(retryCount + 1)
            } else {
                if (state.errorSink != null) {
                    state.errorSink?.invoke(error)
                }
            }
        } else {
            val callback = state.callback
            if (callback != null) {
                // This rebuilds the same map as data above, from the same snapshot.
                val result = if (snapshot != null) {
                    val writer = vg.l_2(snapshot.a)
                    val document = snapshot.c
                    if (document != null) writer.i(document.e.c().V().C()) else null
                } else {
                    null
                }
                // The callback always gets a string, "null" when no document fields were read.
                callback.invoke(Gson().toJson(result))
            }
        }
    }

}
