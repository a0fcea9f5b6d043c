// Stand-in for the vendor SDK com.selradex.rio (not served by Maven Central): the auth calls
// behind RioAuthRequestManager and TokenManager.
package com.selradex.rio.service.auth

import com.selradex.rio.RioConfig
import com.selradex.rio.service.RioHttp
import com.selradex.rio.service.model.AuthRequest
import com.selradex.rio.service.model.RefreshTokenRequest
import com.selradex.rio.service.model.RioTokenModel
import java.net.URLEncoder

/**
 * Calls [RioAuthService] at `auth/anonymous`, `auth/custom`, `auth/refresh` and `auth/signOut`
 * under [RioConfig.baseUrl]. A refused request throws retrofit2.HttpException.
 */
object RioAuthServiceImp {

    /** A session without a user. */
    suspend fun anonymous(): RioTokenModel =
        RioHttp.auth.auth(RioHttp.url("auth/anonymous"), AuthRequest(""), RioConfig.culture)

    /** A user's session for a custom token that the backend issued (EnduserAuthorizer.login). */
    suspend fun auth(customToken: String): RioTokenModel =
        RioHttp.auth.auth(RioHttp.url("auth/custom"), AuthRequest(customToken), RioConfig.culture)

    /** New tokens for the session of [request]'s tokens. */
    suspend fun refresh(request: RefreshTokenRequest): RioTokenModel =
        RioHttp.auth.refresh(RioHttp.url("auth/refresh"), request, RioConfig.culture)

    /** Ends the session of the access token [request] on the backend. */
    suspend fun signOut(request: String) {
        RioHttp.auth.signOut(
            RioHttp.url("auth/signOut?accessToken=" + URLEncoder.encode(request, "UTF-8")),
            RioConfig.culture
        ).close()
    }
}
