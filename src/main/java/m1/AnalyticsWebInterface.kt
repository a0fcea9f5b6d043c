/*
 * Lets a WebView page send analytics through the app's Firebase instance. The page calls logEvent
 * with a JSON object string, and bundleFromJson turns that string into the Bundle Firebase takes.
 * setUserProperty is passed through unchanged.
 */
package m1

import android.content.Context
import android.os.Bundle
import android.webkit.JavascriptInterface
import com.google.firebase.analytics.FirebaseAnalytics
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

/**
 * Bridge added to web pages as `window.AnalyticsWebInterface`: the page's analytics calls
 * (`logEvent(name, jsonParams)`, `setUserProperty(name, value)`) are forwarded to Firebase Analytics.
 */
class AnalyticsWebInterface(context: Context) {

    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Called from page script, on the WebView's bridge thread rather than the main thread.
     */
    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String?) {
        analytics.logEvent(name, bundleFromJson(jsonParams))
    }

    @JavascriptInterface
    fun setUserProperty(name: String, value: String?) {
        analytics.setUserProperty(name, value)
    }

    private fun bundleFromJson(json: String?): Bundle {
        val bundle = Bundle()
        // A null or empty parameter string sends the event with an empty bundle.
        if (json.isNullOrEmpty()) return bundle
        try {
            val obj = JSONObject(json)
            for (key in obj.keys()) {
                // org.json gives Integer for small whole numbers, Long for large ones and Double
                // for decimals. So {"qty":3,"price":9.5,"gift":true} becomes qty=3L, price=9.5 and
                // gift="true". Nested objects, arrays and JSON null go in as their toString text.
                when (val value = obj.get(key)) {
                    is String -> bundle.putString(key, value)
                    is Int -> bundle.putLong(key, value.toLong())
                    is Long -> bundle.putLong(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Boolean -> bundle.putString(key, value.toString())
                    else -> bundle.putString(key, value.toString())
                }
            }
        } catch (e: JSONException) {
            // A malformed string fails while parsing, before any key is added, so the event is
            // still logged with an empty bundle.
            AppLog.error("AnalyticsWebInterface: bad event parameters $json: ${e.message}")
        }
        return bundle
    }
}
