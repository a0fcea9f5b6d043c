/*
 * Wraps two suspend auth calls with logging. authenticate hands the embedded HTML to DelayProvider
 * and logs only after it returns, so a thrown exception skips the log.
 */
package app.auth

import app.logging.Logger
import app.multi2.AppConfig
import app.rio.DelayProvider

object AuthRequestManager {
    suspend fun authenticate(embeddedHtml: String) {
        DelayProvider.authenticate(embeddedHtml)
        Logger.log("RIOAuthRequestManager.authenticate OK")
    }

    /** Calls TOKEN/signOut, logs whether the call succeeded and always answers "OK". */
    suspend fun signOut(type: String): String {
        // runCatching turns any throwable from service setup or the call into a failed result, so
        // signOut never throws.
        val result = runCatching {
            Logger.log("signOut started")
            ServiceHolder.service.signOut(
                AppConfig.getProjectId() + "/TOKEN/signOut?type=" + type,
                AppConfig.getCulture(),
                "Android",
            )
        }
        val message = "RIOAuthRequestManager.signOut success: " + result.isSuccess
        Logger.log(message)
        return "OK"
    }
}
