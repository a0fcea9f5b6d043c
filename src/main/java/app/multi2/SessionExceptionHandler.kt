/*
 * Coroutine exception handler with two behaviours fixed by which constructor built it. One logs
 * the error with its stack trace and reports failure to the callback. The other also clears the
 * stored session and drops the held auth object before reporting. handleException dispatches on
 * the kind stored at construction, so one instance always takes the same path.
 */
package app.multi2

import android.util.Log
import app.errors.CategoryErrorHandler
import app.logging.logVerbose
import app.rio.DelayProvider
import app.ui.helpers.ActivityHolder
import app.ui.helpers.SessionHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SessionExceptionHandler private constructor(
    private val handlerKind: Int,
    private val callback: Function2<Boolean, Throwable, Unit>?
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Handler for getCloudObject — logs errors but doesn't sign out.
     */
    constructor(callback: Function2<Boolean, Throwable, Unit>?) : this(0, callback)

    /**
     * Handler for signOut — logs errors and clears the session and Firebase auth.
     */
    constructor(activity: ActivityHolder, callback: Function2<Boolean, Throwable, Unit>?) : this(1, callback)

    override fun handleException(context: CoroutineContext, error: Throwable) {
        // Kind 0 comes only from the one-argument constructor; every other value, which is 1 from
        // the activity constructor, takes the sign-out path.
        when (handlerKind) {
            0 -> {
                // getCloudObject-style: log and call back with failure
                val msg = "ExceptionHandler#getCloudObject: ${error.message} \nStackTrace: ${
                    CategoryErrorHandler.stackTraceString(error)
                }"
                logVerbose(msg)
                // This path requires a non-null callback, because a null one makes this line throw
                // NullPointerException inside the handler.
                callback!!.invoke(false, error)
            }

            else -> {
                // signOut-style: log, clear session/auth, call back with failure
                val msg = "ExceptionHandler#signOut: ${error.message} \nStackTrace: ${
                    CategoryErrorHandler.stackTraceString(
                        error
                    )
                }"
                logVerbose(msg)

                Log.v("RIOService", "clearSession called")
                // The session is cleared before the auth reference is touched, so both are reset
                // by the time the callback runs.
                DelayProvider.clearSession()

                // With no auth object held the call is skipped, and the reference is then set to
                // null so later reads see no signed-in user.
                SessionHolder.firebaseAuth?.c()
                SessionHolder.firebaseAuth = null
                callback?.invoke(false, error)
            }
        }
    }
}
