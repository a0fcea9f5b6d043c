/*
 * Holds app-wide helpers. One is a Compose-observed count of running requests, which startLoading
 * and stopLoading move in pairs. The other turns a failed call's message into an ApiError.
 */
package app.settings2

import androidx.compose.runtime.mutableStateOf
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selvovo.android.core.client.models.ApiError

object AppUtils {
    /** Requests under way; the app shows its loading indicator while this is above 0. */
    @JvmField
    val loadingCounter = mutableStateOf(0)

    @JvmStatic
    fun startLoading() {
        loadingCounter.value = loadingCounter.value + 1
    }

    @JvmStatic
    fun stopLoading() {
        // Floored at 0, so an unmatched stop leaves the counter at 0; for example, one start
        // followed by two stops gives 0.
        loadingCounter.value = maxOf(0, loadingCounter.value - 1)
    }

    /**
     * Reads a cloud error's JSON body (the throwable's message): a cloud function's error has a
     * classId, a model validation error a modelName; anything else is unknown.
     */
    @JvmStatic
    fun parseApiError(throwable: Throwable?): ApiError {
        val body = throwable?.localizedMessage ?: return ApiError.UnknownError
        return try {
            // A body that is not JSON throws and falls to the catch; JSON that is not an object,
            // such as an array or a bare string, is unknown.
            val json = JsonParser.parseString(body) as? JsonObject ?: return ApiError.UnknownError
            when {
                // classId is checked first, so a body carrying both keys becomes a GratisError.
                json.has("classId") -> Gson().fromJson(json, ApiError.GratisError::class.java)
                json.has("modelName") -> Gson().fromJson(json, ApiError.BasicGratisError::class.java)
                else -> ApiError.UnknownError
            }
        } catch (e: RuntimeException) {
            ApiError.UnknownError
        }
    }
}
