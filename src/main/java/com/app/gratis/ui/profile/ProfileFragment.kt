/*
 * Runs the profile screen. On creation it loads the display name from saved preferences into the
 * view model and binds each card either to a navigation action or, for the delete card, to a
 * confirmation dialog. Confirming deletion fetches the user's cloud object by the stored user id
 * and calls its "deleteUser" method. On success it signs out and then opens the login screen;
 * every failure path hides the loading indicator and shows the error.
 */
package com.app.gratis.ui.profile

import com.app.gratis.core.BaseViewModelFragment
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.app.gratis.core.AppConfig
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterResponse.RemoveUserResponse
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.extensions.setOnSafeClickListener
import com.selvovo.android.R
import databinding.FragmentProfileBinding
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import io.reactivex.disposables.CompositeDisposable

class ProfileFragment : BaseViewModelFragment<FragmentProfileBinding, ProfileViewModel>(ProfileViewModel::class.java) {
    /**
     * Cleared in onStop with clear() rather than dispose(), so the container stays usable after
     * the fragment restarts.
     */
    private val disposables = CompositeDisposable()
    override fun getLayoutResId(): Int = R.layout.fragment_profile



    override fun onFragmentCreated(savedInstanceState: Bundle?) {
        viewModel.displayName.set(
            viewModel.pref.getString(
                PreferenceKeys.fullNameKey,
                ""
            )
        )
        setupCardListeners()
    }

    /**
     * Each binding access is null-safe, so if the binding is not yet available no listeners are
     * attached and the cards stay inert.
     */
    private fun setupCardListeners() {
        binding?.cardAddress?.setOnSafeClickListener {
            findNavController().navigate(ProfileFragmentDirections.actionToAddress())
        }
        binding?.cardOrders?.setOnSafeClickListener {
            findNavController().navigate(ProfileFragmentDirections.actionToOrders())
        }
        binding?.cardFavorites?.setOnSafeClickListener {
            findNavController().navigate(ProfileFragmentDirections.actionToFavorites())
        }
        binding?.cardCoupons?.setOnSafeClickListener {
            findNavController().navigate(ProfileFragmentDirections.actionToCoupons())
        }
        binding?.cardCart?.setOnSafeClickListener {
            findNavController().navigate(ProfileFragmentDirections.actionToCart())
        }
        binding?.cardNotifications?.setOnSafeClickListener {
            findNavController().navigate(ProfileFragmentDirections.actionToNotifications())
        }
        binding?.cardDelete?.setOnSafeClickListener {
            showDeleteDialog()
        }
    }

    private fun showDeleteDialog(){
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Hesabınızı Silmek İstediğinizden Emin Misiniz?")
        builder.setMessage("Hesabınızı silmeniz verdiğiniz siparişleri görüntülemenizi ve alışveriş sırasında daha iyi bir kullanıcı deneyimi yaratmanızı engelleyecektir.")
        // Pressing the button also closes the dialog, so deleteAccount runs with the dialog
        // already gone.
        builder.setPositiveButton("Hesabı Sil") { dialog, which ->
            deleteAccount()
        }
        builder.setNegativeButton("İptal") { dialog, which ->
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
        // getButton only returns the buttons once the dialog has been shown, so this styling must
        // come after show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isAllCaps = false
    }

    /**
     * Assumes the host activity is DashboardActivity; any other host makes this cast throw
     * ClassCastException.
     */
    override fun resetDashboardSearch() {
        (activity as DashboardActivity).setToolbarTitle(getString(R.string.profile))
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
    }

    /**
     * Runs two nested asynchronous steps, fetching the user object and then calling deleteUser on
     * it. Each of the three outcomes (success, call error, fetch error) calls hideLoading, which
     * balances the showLoading call below.
     */
    private fun deleteAccount() {
        showLoading()

        // AppConfig üzerinden Rio anahtarını al
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                "User",
                viewModel.pref.getString(PreferenceKeys.userId,""),
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                null,
                AppConfig.rioKey
            ),
            { coUser ->
                coUser.call<RemoveUserResponse>(
                    RioCallMethodOptions(
                        "deleteUser"
                    ),
                    onSuccess = { message ->
                        hideLoading()
                        viewModel.rio.signOut { _, _ ->
                            val action = ProfileFragmentDirections.actionToLogin(true)
                            // Navigation runs inside the signOut callback, so the login screen
                            // opens only after sign-out reports back.
                            findNavController().navigate(action)
                        }
                    },
                    onError = { error ->
                        hideLoading()
                        showError(error.toString())
                    }
                )
            },
            { error ->
                hideLoading()
                // The fetch error may be null, so showError can receive a null message here, while
                // the call error above is passed as its toString().
                showError(error?.message)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records the screen view under the name "Profile Pages" and the class "Profile" each time
        // the view is created.
        trackScreen(activity, "Profile Pages","Profile")

    }
}
