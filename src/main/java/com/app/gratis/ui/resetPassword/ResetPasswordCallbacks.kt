/*
 * Builds the callbacks of the password-reset flow for a ResetPasswordFragment: one turns any
 * failure into a hidden loader and an error message, one starts login once the reset succeeds, and
 * one trades the login's custom token for a session before loading the profile.
 */
package com.app.gratis.ui.resetPassword

import com.app.gratis.service.retterRequest.LoginRequest
import com.app.gratis.service.retterResponse.RetterTokenResponse
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.service.model.exception.NullBodyException
import retrofit2.Response
import java.lang.reflect.Type

/**
 * The failures of the reset call (ResetPasswordCloudCallback): null (no answer), a refused
 * response, or an exception. Each hides the loading dialog and shows the error.
 */
internal fun errorHandler(fragment: ResetPasswordFragment): (Any?) -> Unit {
    // Hides the loader, then shows the failure's toString(); the branches below either call it
    // directly or hand it to their handler.
    val onError: (Any?) -> Unit = { error ->
        fragment.hideLoading()
        fragment.showError(error.toString())
    }
    return { failure ->
        when (failure) {
            // Exception is tested before Throwable, so the Throwable branch gets only
            // non-Exception throwables, and any other non-null value shows its toString().
            null -> onError(NullBodyException("null body returned"))
            is Response<*> -> ErrorResponseHandler(onError, failure).invokeSuspend()
            is Exception -> ExceptionHandler(onError, failure).invokeSuspend()
            is Throwable -> ThrowableHandler(onError, failure).invokeSuspend()
            else -> onError(failure)
        }
    }
}

/** The new password is set: logs in with it. */
internal fun successHandler(fragment: ResetPasswordFragment): (Response<*>, Type) -> Unit = { response, type ->
    SuccessResponseHandler({ fragment.login() }, response, type).invokeSuspend()
}

/**
 * Run with the authorizer object: logs in with [request], swaps the custom token for the member's
 * session and loads the profile; a failure hides the loading dialog and shows the error.
 */
internal fun loginCallback(request: LoginRequest, fragment: ResetPasswordFragment): (SelraRenObject) -> Unit = { cloudObj ->
    cloudObj.call<RetterTokenResponse>(
        RioCallMethodOptions("login", body = request),
        { response ->
            val token = response.body?.token
            // A missing body and an empty token both end here, with a fixed message and no
            // authentication attempt.
            if (token.isNullOrEmpty()) {
                fragment.hideLoading()
                fragment.showError("Giriş yapılamadı.")
            } else {
                fragment.viewModel.rio.authenticateWithCustomToken(token) { success, error ->
                    if (success) {
                        // Only a successful token sign-in reaches the profile load.
                        fragment.getRetterProfile()
                    } else {
                        fragment.hideLoading()
                        fragment.showError(error.toString())
                    }
                }
            }
        },
        { error ->
            fragment.hideLoading()
            fragment.showError(error.toString())
        }
    )
}
