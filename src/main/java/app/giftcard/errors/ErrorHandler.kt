/*
 * Gives view models one shared static error routine. It first tries to read the throwable's
 * localized message as JSON and logs an event when the code field marks an access-denied or
 * blocked-user failure. It then either passes the throwable to the caller's callback or logs the
 * parsed API error by category. Last, it may stop the loading indicator.
 */
package app.giftcard.errors

import android.util.Log
import androidx.lifecycle.ViewModel
import com.selvovo.android.core.client.models.ApiError
import app.defaults.EventLog
import org.json.JSONException
import org.json.JSONObject
import app.settings2.AppUtils

abstract class ErrorHandler : ViewModel() {
    companion object {
        /**
         * Handle error generically
         */
        @JvmStatic
        fun handleError(callback: ((Throwable?) -> Any?)?, throwable: Throwable?, removeLoader: Boolean) {
            // Log invalid token or blocked user
            throwable?.let {
                it.localizedMessage?.let { errorJson ->
                    try {
                        // A message that is not a JSON object, or that lacks a string "code"
                        // field, throws JSONException and is skipped. The callback and loader
                        // steps below still run.
                        val jsonObject = JSONObject(errorJson)
                        val code = jsonObject.getString("code")
                        if (code == "ACCESS_DENIED") {
                            EventLog.log("InvalidToken")
                        }
                        if (code == "5099") {
                            EventLog.log("BlockedUser")
                        }
                    } catch (e: JSONException) {
                        // Ignore anything not in json format
                    }
                }
            }
            // A non-null callback replaces the default logging completely, so the error is not
            // logged here in that case.
            if (callback != null) {
                callback.invoke(throwable)
            } else {
                when (val webError = AppUtils.parseApiError(throwable)) {
                    is ApiError.GratisError -> {
                        Log.i("WEB_SERVICE", "GratisError: $webError")
                    }
                    is ApiError.BasicGratisError -> {
                        Log.i("WEB_SERVICE", "BasicGratisError: $webError")
                    }
                    is ApiError.UnknownError -> {
                        Log.e("WEB_SERVICE", "Unknown error: $webError")
                        Log.e("WEB_SERVICE", "WebService Error: Unable to parse Response Error Body")
                    }
                }
            }
            // This runs after either branch, so the loader stops whether or not a callback handled
            // the error.
            if (removeLoader) {
                AppUtils.stopLoading()
            }
        }
    }
}
