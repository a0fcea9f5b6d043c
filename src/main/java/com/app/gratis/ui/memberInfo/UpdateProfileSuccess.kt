/*
 * Profile update success callback. It stores the returned profile in the fragment's view model,
 * and then, only while the fragment is still added, shows a confirmation toast, hides loading and
 * navigates to the profile-updated destination.
 */
package com.app.gratis.ui.memberInfo

import android.widget.Toast
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.app.gratis.service.retterResponse.RetterProfileResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse

internal class UpdateProfileSuccess(private val fragment: MemberInfoFragment) :
    (SelraRenSuccessResponse<RetterProfileResponse>) -> Unit {
    /**
     * fragment.viewModel must be a MemberInfoViewModel, or the cast below throws a
     * ClassCastException.
     */
    override operator fun invoke(it: SelraRenSuccessResponse<RetterProfileResponse>) {
        (fragment.viewModel as MemberInfoViewModel).profile.set(it.body)
        // The profile is saved before this check, so the view model is updated even when the
        // fragment has been detached.
        if (!fragment.isAdded) return
        Toast.makeText(
            fragment.activity,
            "Profil bilgileriniz başarıyla güncellendi",
            Toast.LENGTH_LONG
        ).show()
        fragment.hideLoading()
        val directions: NavDirections =
            ProfileDirections.actionProfileUpdated()
        fragment.findNavController().navigate(directions)
    }
}
