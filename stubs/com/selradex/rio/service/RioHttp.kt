// Stand-in for the vendor SDK com.selradex.rio (not served by Maven Central): the client's HTTP
// stack.
package com.selradex.rio.service

import com.selradex.rio.RioConfig
import com.selradex.rio.service.auth.RioAuthService
import com.selradex.rio.service.cloud.SelraRenService
import com.selradex.rio.util.TokenManager
import com.selradex.rio.util.rioGson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * One OkHttp client and Retrofit for all requests. Every request names its full address (built
 * from [RioConfig.baseUrl] at call time through [url]), so a changed base URL needs no rebuild.
 * The client adds "Authorization: Bearer <access token>" when a session exists.
 */
object RioHttp {

    val okHttp: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request()
                val token = TokenManager.accessToken
                if (token.isNullOrEmpty() || request.header("Authorization") != null) {
                    chain.proceed(request)
                } else {
                    chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
                }
            }
            .build()
    }

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(RioConfig.baseUrl)
            .client(okHttp)
            .addConverterFactory(GsonConverterFactory.create(rioGson))
            .build()
    }

    val auth: RioAuthService by lazy { retrofit.create(RioAuthService::class.java) }

    val cloud: SelraRenService by lazy { retrofit.create(SelraRenService::class.java) }

    /** The full address of [path] (its segments already encoded with [segment]). */
    fun url(path: String): String = RioConfig.baseUrl + path

    /** One path segment, percent-encoded; a blank value becomes "_". */
    fun segment(value: String?): String =
        if (value.isNullOrBlank()) "_" else URLEncoder.encode(value, "UTF-8").replace("+", "%20")
}
