/*
 * Singleton holding mutable process-wide settings; projectId and culture are lateinit, so reading
 * either before it is assigned throws UninitializedPropertyAccessException.
 */
package app.multi2

import app.analytics.AnalyticsCallbacks
import app.network.NetworkSettings
import com.google.gson.o_2
import com.selvovo.android.GratisMainActivity
import okhttp3.logging.HttpLoggingInterceptor

object AppConfig {
    lateinit var projectId: String
    var networkSettings: NetworkSettings = NetworkSettings(null, o_2().a(), null, HttpLoggingInterceptor.Level.BODY)
    var cacheSettings: AnalyticsCallbacks = AnalyticsCallbacks(29)
    var mainActivity: GratisMainActivity? = null
    lateinit var culture: String
}
