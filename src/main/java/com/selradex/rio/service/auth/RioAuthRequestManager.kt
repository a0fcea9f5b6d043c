/*
 * Wraps authentication and sign-out, logging each outcome; authenticate forwards the request to
 * TokenManager, while signOut calls RioAuthServiceImp.
 */
package com.selradex.rio.service.auth

import com.selradex.rio.RioLogger
import com.selradex.rio.util.TokenManager

internal object RioAuthRequestManager {

    suspend fun authenticate(request: String) {
        TokenManager.authenticate(request)
        RioLogger.log("RIOAuthRequestManager.authenticate OK")
    }

    suspend fun signOut(request: String): String {
        // Any exception from the service is caught and only logged, so callers always receive
        // "OK".
        val result = runCatching { RioAuthServiceImp.signOut(request) }
        RioLogger.log("RIOAuthRequestManager.signOut success: ${result.isSuccess}")
        return "OK"
    }
}
