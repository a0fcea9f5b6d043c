// Stand-in for the vendor SDK com.selradex.rio (not served by Maven Central): the client's shared
// settings. Only the members the app and the SDK files in src/main/java use.
package com.selradex.rio

import com.selradex.rio.service.RioRetryConfig

/**
 * Settings shared by every part of the client.
 *
 * [baseUrl] is where the cloud backend answers. It comes from the Java system property `rio.url`
 * (default `http://127.0.0.1:8787/`, the stand-in backend in package `backend`), and a [Rio]
 * built with another address replaces it.
 */
object RioConfig {

    private const val DEFAULT_URL = "http://127.0.0.1:8787/"

    /** Always ends with "/". */
    @Volatile
    var baseUrl: String = withSlash(System.getProperty("rio.url") ?: DEFAULT_URL)
        set(value) {
            field = withSlash(value)
        }

    /** Sent as `__culture` with every request. */
    var culture: String = "tr"

    /** Sent as `__platform` with every request. */
    const val platform: String = "Android"

    /** Prints [RioLogger] lines when true. */
    var loggingEnabled: Boolean = System.getProperty("rio.log") == "true"

    /**
     * The retry policy for HTTP 570 ("try again") answers, used by calls that set none.
     * Read as a property (`RioConfig.retryConfig`) or through [getRetryConfig].
     */
    @get:JvmName("retryConfig")
    var retryConfig: RioRetryConfig = RioRetryConfig()

    @JvmStatic
    fun getRetryConfig(): RioRetryConfig = retryConfig

    private fun withSlash(url: String) = if (url.endsWith("/")) url else "$url/"
}
