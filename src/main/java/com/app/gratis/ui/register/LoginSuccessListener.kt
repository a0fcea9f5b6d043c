/*
 * Continues sign-up after login and hands off to RegisterFragment.getRetterProfile only when both
 * the token and the session step succeed.
 */
package com.app.gratis.ui.register

import com.app.gratis.service.retterResponse.RetterTokenResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse

/**
 * The new member's login answered: swaps its custom token for the member's session, then loads the
 * profile. Without a token, or when the session is refused, the error is shown.
 */
class LoginSuccessListener(private val fragment: RegisterFragment) :
    (SelraRenSuccessResponse<RetterTokenResponse>) -> Unit {
    override fun invoke(response: SelraRenSuccessResponse<RetterTokenResponse>) {
        val token = response.body?.token
        // A null token and an empty token both count as failure. The loading dialog is hidden
        // before the message shows.
        if (token.isNullOrEmpty()) {
            fragment.hideLoading()
            fragment.showError("Giriş yapılamadı.")
            return
        }
        // On success the loading dialog stays up, and getRetterProfile takes the flow from there.
        fragment.viewModel.rio.authenticateWithCustomToken(token) { success, error ->
            if (success) {
                fragment.getRetterProfile()
            } else {
                fragment.hideLoading()
                fragment.showError(error.toString())
            }
        }
    }
}
