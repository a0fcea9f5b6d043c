/*
 * Signs a user in with the email and password fields bound to the view. login can first fill those
 * fields from stored values, then validates them, gets a cloud object through rio, calls its login
 * method and turns the returned token into an authenticated session. On success the fields go to
 * preferences and loginSuccessEvent fires. Failures go to errorEvent, eventBus or the log.
 */
package com.app.gratis.ui.login

import android.util.Patterns
import androidx.databinding.ObservableField
import com.app.gratis.core.AppConfig
import com.app.gratis.core.AuthState
import com.app.gratis.core.BaseViewModel
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterRequest.LoginRequest
import com.app.gratis.service.retterResponse.RetterTokenResponse
import com.app.gratis.utils.BasketManager
import com.app.gratis.utils.FavoriteManager
import com.app.gratis.utils.SingleLiveEvent
import com.app.gratis.utils.errorMessage
import com.selradex.rio.Rio
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import io.reactivex.disposables.CompositeDisposable
import logging.AppLog

class LoginViewModel(
    val rio: Rio,
    val basketManager: BasketManager,
    val favoriteManager: FavoriteManager
) : BaseViewModel() {

    val email = ObservableField("")
    private val username = ObservableField("")
    val password = ObservableField("")

    val loginSuccessEvent = SingleLiveEvent<Boolean>()
    private val isLoading = ObservableField(false)
    val processing = ObservableField(false)
    val errorEvent = SingleLiveEvent<String>()
    /**
     * Captured once at construction, so checkSession compares a snapshot with the live
     * AuthState.currentState.
     */
    private var authState = AuthState.currentState
    private val disposables = CompositeDisposable()


    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }


    /**
     * Checks run in order and stop at the first failure, which posts one message to errorEvent. A
     * null or empty email fails before the pattern is tried. A password of length 7 fails the last
     * check, and length 8 passes.
     */
    private fun validateInput(): Boolean {
        if (email.get().isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email.get()).matches()) {
            errorEvent.setValue("Lütfen geçerli bir e-posta adresi giriniz.")
            return false
        }



        if(password.get().isNullOrEmpty()) {
            errorEvent.setValue("Şifre alanı boş bırakılamaz.")
            return false
        }

        if((password.get()?.length ?: 0)<8) {
            errorEvent.setValue("E-posta adresiniz ve/veya şifreniz hatalı.")
            return false
        }
        return true
    }

    private fun submit() {
        login()
    }

    /**
     * The keys written here hold the same values that login later accepts as savedEmail and
     * savedPW.
     */
    private fun saveCredentials() {
        pref.edit()
            .putString(PreferenceKeys.emailKey, email.get())
            .putString(PreferenceKeys.passwordKey, password.get())
            .putBoolean(PreferenceKeys.loggedInKey,true)
            .apply()
    }

    /**
     * When saved is true, the given values overwrite the fields before validation, so stored
     * values pass the same checks as typed ones.
     */
    fun login(saved: Boolean = false, savedPW: String? = null, savedEmail: String? = null) {
        if (saved) {
            this.password.set(savedPW)
            this.email.set(savedEmail)
        }

        if (validateInput()) {
            processing.set(true)


            val body = LoginRequest(email = email.get(), password = password.get(),)
            rio.getCloudObject(
                SelraRenObjectOptions("EnduserAuthorizer", AppConfig.SERVICE_INSTANCE_ID, useLocal = true, secret = AppConfig.CULTURE),
                {
                    // Only a non-null token in the response body leads on to authentication.
                    it.call<RetterTokenResponse>(RioCallMethodOptions("login", body = body), onSuccess = {
                        it.body?.token?.let { token ->
                            rio.authenticateWithCustomToken(token) { success, exception ->
                                if (success) {
                                    // The order is fixed: reset processing, store the credentials,
                                    // then fire the one-shot success event.
                                    processing.set(false)
                                    saveCredentials()
                                    loginSuccessEvent.setValue(true)
                                } else {
                                    AppLog.error(exception?.message)
                                }
                            }
                        }
                    }) { throwable ->
                        eventBus.setValue(errorMessage(throwable))
                        processing.set(false)
                    }
                }, { exc ->
                    eventBus.setValue(exc?.message)
                    processing.set(false)
                }
            )
        }
    }

    fun checkSession() {
        // This holds unless AuthState.currentState has changed since this view model was built.
        if (authState == AuthState.currentState) {
            submit()
        }
    }
}
