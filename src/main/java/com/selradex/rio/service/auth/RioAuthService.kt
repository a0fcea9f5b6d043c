/*
 * Declares Retrofit endpoints for token issue, token refresh and sign-out, each a suspending POST
 * to a caller-supplied URL. Every call sends __culture and __platform query parameters, with
 * platform defaulting to Android; auth and refresh decode a RioTokenModel.
 */
package com.selradex.rio.service.auth

import com.selradex.rio.service.model.AuthRequest
import com.selradex.rio.service.model.RefreshTokenRequest
import com.selradex.rio.service.model.RioTokenModel

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface RioAuthService {

    @POST
    suspend fun auth(
        @Url url: String,
        @Body request: AuthRequest,
        @Query("__culture") lang: String,
        @Query("__platform") platform: String = "Android"
    ): RioTokenModel

    @POST
    suspend fun refresh(
        @Url url: String,
        @Body request: RefreshTokenRequest,
        @Query("__culture") lang: String,
        @Query("__platform") platform: String = "Android"
    ): RioTokenModel

    /**
     * Sign-out sends no body and returns the raw ResponseBody, which the caller must close.
     */
    @POST
    suspend fun signOut(
        @Url url: String,
        @Query("__culture") lang: String,
        @Query("__platform") platform: String = "Android"
    ): ResponseBody
}
