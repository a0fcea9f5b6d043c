/*
 * Sends debug, info and error lines to logcat under one fixed tag.
 */
package logging

import android.util.Log

/**
 * The app's debug logger. Every message goes to logcat under one tag, so the app's own lines can
 * be filtered from the libraries'.
 */
object AppLog {
    private const val TAG = "Gratis"

    @JvmStatic
    fun log(message: String?) {
        // Log needs a non-null message, so a null message is logged as the text "null".
        Log.d(TAG, message ?: "null")
    }

    @JvmStatic
    fun info(message: String?) {
        Log.i(TAG, message ?: "null")
    }

    @JvmStatic
    fun error(message: String?) {
        Log.e(TAG, message ?: "null")
    }

    @JvmStatic
    fun error(throwable: Throwable?) {
        logError(throwable)
    }

    /** Logs the throwable with its stack trace. */
    @JvmStatic
    fun logError(throwable: Throwable?) {
        // Without a message, the class name is logged instead. A NullPointerException with no
        // message logs "java.lang.NullPointerException" plus its stack trace.
        Log.e(TAG, throwable?.message ?: throwable?.javaClass?.name ?: "null", throwable)
    }
}
