package com.app.gratis.ui.register

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterResponse.RetterProfileResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import profile.ProfileState

class RetterProfileSuccessCallback(private val fragment: RegisterFragment) :
    (SelraRenSuccessResponse<RetterProfileResponse>) -> Unit {

    override fun invoke(response: SelraRenSuccessResponse<RetterProfileResponse>) {
        val viewModel: RegisterViewModel = fragment.viewModel as RegisterViewModel
        // A null body or card number stores have_gratis_card as false, since both fall back to an
        // empty string.
        viewModel.pref.edit()
            .putString(PreferenceKeys.crmIdKey, response.body?.crmId)
            .putBoolean(PreferenceKeys.loginFlagKey, false)
            .putString(PreferenceKeys.fullNameKey, response.body?.getFullName())
            .putBoolean("have_gratis_card", (response.body?.gratisCard?.cardNumber?:"").isNotEmpty()).apply()

        val userId = viewModel.pref.getString(PreferenceKeys.userId, "")
        // Runs on the IO dispatcher without being awaited, so the navigation below does not wait
        // for the insert or onProfileLoaded.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.localDatabase.profileDao().insert(ProfileState(response.body, userId).toEntity())
            fragment.onProfileLoaded()
        }
        // Sign-up is done: the loading dialog of the code check closes.
        fragment.hideLoading()
        fragment.findNavController().popBackStack()
    }
}
