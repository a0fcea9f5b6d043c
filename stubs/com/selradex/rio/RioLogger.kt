// Stand-in for the vendor SDK com.selradex.rio (not served by Maven Central): the client's debug
// log.
package com.selradex.rio

/**
 * Debug log of the client. Lines go to logcat (tag "Rio") when [RioConfig.loggingEnabled] is set;
 * off Android they go to standard output.
 */
object RioLogger {

    @JvmStatic
    fun log(message: String?) {
        if (!RioConfig.loggingEnabled) return
        try {
            android.util.Log.d("Rio", message ?: "null")
        } catch (e: Throwable) {
            println("Rio: $message")
        }
    }
}
