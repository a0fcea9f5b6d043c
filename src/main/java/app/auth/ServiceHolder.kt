/*
 * Lazily builds one AuthService on first access to the object: a RetrofitBuilder gets an https
 * base URL from the configured host, a Gson-backed JSON converter and the provider's HTTP client.
 */
package app.auth

import app.multi2.AppConfig
import app.net.HttpClientProvider
import app.net.converter.JsonConverterFactory
import app.net.retrofit.RetrofitBuilder
import com.google.gson.GsonBuilder

object ServiceHolder {
    val service: AuthService = run {
        val provider = HttpClientProvider()
        if (provider.service == null) {
            val baseUrl = "https://" + AppConfig.networkSettings.host
            val builder = RetrofitBuilder()
            builder.baseUrl(baseUrl)
            val gson = GsonBuilder().create()
            builder.converterFactories.add(JsonConverterFactory(gson))
            builder.callFactory = provider.createClient()
            provider.service = builder.build().create(AuthService::class.java)
        }
        // The !! holds because the branch above assigns service whenever it was null.
        provider.service!!
    }
}
