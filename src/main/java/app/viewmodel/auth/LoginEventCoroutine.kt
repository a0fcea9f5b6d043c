/*
 * userState must hold an OnceGuard wrapping an AuthenticationEvent, or null. A null state, a guard
 * that is already claimed or a null wrapped value all return without effect. Neither branch clears
 * the state, so only the guard stops the same event from being handled twice.
 */
package app.viewmodel.auth

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.analytics.AnalyticsTracker
import app.defaults.UserSession
import app.settings2.AppUtils
import app.settings2.OnceGuard
import com.selvovo.android.core.analytics.firebase.AuthenticationMethod
import com.selvovo.android.core.client.models.AuthenticationEvent

/**
 * Handles a pending authentication event held in [userState]: logs the login
 * and navigates on success, shows the error otherwise.
 */
class LoginEventCoroutine(
    private val userState: MutableState<Any?>,
    private val redirectRoute: String?,
    private val navController: NavController,
    private val context: Context
) {
    fun run() {
        // A value of any other type in userState throws ClassCastException here.
        val event = userState.value as OnceGuard<*>?
        if (event == null) return
        // One-shot consumption: only the first caller to claim the event handles it;
        // later calls get null and do nothing.
        val claimed = if (event.claimed.compareAndSet(false, true)) event.value else null
        val result = claimed as AuthenticationEvent?
        if (result == null) return
        when (result) {
            is AuthenticationEvent.Successful -> {
                val user = UserSession.getCurrentUser()
                // Every successful event is reported with the login method fixed to PHONE_NUMBER.
                val method = AuthenticationMethod.PHONE_NUMBER
                val bundle = Bundle().apply {
                    putString("user_id", user.crmId)
                    putBoolean("sms_verification", user.receiveSms)
                    putBoolean("mail_verification", user.receiveEmail)
                    putString("phone_number", user.phoneNumber)
                    putString("method", method.value)
                }
                AnalyticsTracker.firebaseAnalytics.logEvent("login", bundle)
                // A null or empty redirect goes to HOME; any other route goes through
                // navigateWithPopUp.
                if (!redirectRoute.isNullOrEmpty()) {
                    AppUtils.navigateWithPopUp(navController, redirectRoute)
                } else {
                    navController.navigate("HOME")
                }
            }
            is AuthenticationEvent.Unsuccessful -> {
                AppUtils.showThrowableError(result.throwable, context, null)
            }
        }
    }
}
