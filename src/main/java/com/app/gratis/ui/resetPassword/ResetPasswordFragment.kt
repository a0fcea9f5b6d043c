/*
 * Lets a user set a new password using a reset token received through navigation arguments. A
 * submit tap must pass the view model's validation. It then builds a reset request from the email
 * and password fields plus the token, and obtains the "EnduserAuthorizer" cloud object, handing
 * the request to ResetPasswordCloudCallback. login and getRetterProfile are internal, so other
 * code in the module can run the later steps: fetching the authorizer again with login
 * credentials, then loading the profile, caching it in preferences and the local database, and
 * navigating home.
 */
package com.app.gratis.ui.resetPassword

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.app.gratis.core.AppConfig
import com.app.gratis.core.BaseFragment
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterRequest.LoginRequest
import com.app.gratis.service.retterRequest.ResetPasswordRequest
import com.app.gratis.service.retterResponse.RetterProfileResponse
import com.app.gratis.ui.changePassword.ChangePasswordDirections
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.extensions.setDebounceClickListener
import com.app.gratis.utils.extensions.showToast
import com.selvovo.android.R
import databinding.FragmentResetPasswordBinding2
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import profile.ProfileState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResetPasswordFragment :
    BaseFragment<FragmentResetPasswordBinding2, ResetPasswordViewModel>(ResetPasswordViewModel::class.java) {

    /**
     * Navigation arguments for this screen. resetToken is read from them, through getArgs, when
     * the reset request is built.
     */
    private val navArgsDelegate: ResetPasswordArgs by navArgs()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_reset_password
    }

    override fun onInit(bundle: Bundle?) {
        setListener()
    }

    /**
     * Sets the dashboard toolbar title. The cast throws if the fragment is hosted by any activity
     * other than DashboardActivity.
     */
    override fun resetDashboardSearch() {
        (activity as DashboardActivity).setToolbarTitle("Yeni Şifre Oluştur")
    }

    private fun setListener() {
        // Makes sure the loading indicator is hidden when the screen is set up.
        hideLoading()
        binding?.textViewChangePassword?.setDebounceClickListener {
            val action = ChangePasswordDirections.actionToChangePassword()
            findNavController().navigate(action)
        }

        // Nothing is sent unless validation passes. onClickChangePassword validates once more
        // before calling the cloud.
        binding?.buttonSubmit?.setDebounceClickListener {
            if (viewModel.validate()) {
                onClickChangePassword()
            }
        }

        // Error messages from the view model are shown as short toasts, and a null value is
        // ignored. Tying the observer to viewLifecycleOwner stops it when the view is destroyed.
        binding?.viewModel?.errors?.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(err: String?) {
                if (err == null) return
                val toast = Toast.makeText(requireActivity(), err, Toast.LENGTH_SHORT)
                toast.show()
            }
        })

        // Observed with the fragment itself as lifecycle owner, so this observer follows the
        // fragment's lifecycle rather than the view's. Each non-null event is shown as its string
        // form.
        viewModel.eventBus.observe(this) {
            it?.let {
                showToast(it.toString())
            }
        }
    }

    fun clearInputs() {
        viewModel.email.set("")
        viewModel.password.set("")
        viewModel.passwordConfirm.set("")

        binding?.emailInput?.clearFocus()
        binding?.passwordInput?.clearFocus()
        binding?.passwordConfirmInput?.clearFocus()
    }

    private fun onClickChangePassword() {
        // The token comes from the navigation arguments, so the screen must be reached with a
        // resetToken argument.
        val resetPasswordRequest = ResetPasswordRequest(
            password = viewModel.password.get(),
            confirmPassword = viewModel.passwordConfirm.get(),
            email = viewModel.email.get(),
            token = getArgs().resetToken
        )

        if (viewModel.validate()) {
            showLoading()
            // On success the authorizer object goes to ResetPasswordCloudCallback together with
            // the request and this fragment. On failure the loading indicator is hidden and the
            // error's string is shown.
            viewModel.rio.getCloudObject(
                SelraRenObjectOptions(
                    "EnduserAuthorizer",
                    AppConfig.SERVICE_INSTANCE_ID,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    true,
                    null,
                    AppConfig.CULTURE,
                    null
                ),
                ResetPasswordCloudCallback(resetPasswordRequest, this),
                {
                    hideLoading()
                    showError(it.toString())
                }
            )
        }
    }

    /**
     * Signs in with the email and password just entered, using the same authorizer options as the
     * reset call. loginCallback receives the object and loginErrorCallback handles a failure.
     */
    internal fun login() {
        val loginRequest =
            LoginRequest(
                email = viewModel.email.get(),
                password = viewModel.password.get(),
            )
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                "EnduserAuthorizer",
                AppConfig.SERVICE_INSTANCE_ID,
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                null,
                AppConfig.CULTURE,
                null
            ),
            loginCallback(loginRequest, this),
            loginErrorCallback
        )
    }

    internal fun getRetterProfile() {
        // Opens the "User" cloud object whose instance id is the stored user id, or an empty
        // string when none is saved, then calls its getProfile method.
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                "User",
                viewModel.pref.getString(PreferenceKeys.userId, ""),
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                null,
                AppConfig.CULTURE,
                null
            ),
            {
                // called when cloud object is ready
                val callOptions = RioCallMethodOptions("getProfile")

                it.call<RetterProfileResponse>(callOptions, onSuccess = { res ->
                    with(viewModel.pref.edit()) {
                        // The card flag is true only when the profile has a non-empty card number.
                        // A missing body, card or number all give false.
                        putBoolean(
                            "have_gratis_card",
                            res.body?.gratisCard?.cardNumber?.isNotEmpty() ?: false
                        )
                        apply()
                    }
                    with(viewModel.pref.edit()) {
                        // crmId may be null, in which case null is written for that key.
                        putString(PreferenceKeys.crmIdKey, res.body?.crmId)
                        apply()
                    }
                    // store the profile locally, then finish on the main thread
                    val userId = viewModel.pref.getString(PreferenceKeys.userId, "")
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The database insert runs on the IO dispatcher. Because it is launched in
                        // lifecycleScope, it is cancelled if the fragment is destroyed.
                        viewModel.localDatabase.profileDao().insert(ProfileState(res.body, userId).toEntity())

                        // Preference edits, hideLoading and navigation switch back to the main
                        // thread, and run only after the insert has finished.
                        launch(Dispatchers.Main) {
                            with(viewModel.pref.edit()) {
                                putString(PreferenceKeys.fullNameKey, res.body?.getFullName())
                                apply()
                            }
                            saveProfile(res.body)
                            hideLoading()
                            // Navigates home with initialNavigationRequiredData set to false.
                            val nav = HomeDirections.actionToHome(
                                initialNavigationRequiredData = false
                            )
                            findNavController().navigate(nav)
                        }
                    }
                }, onError = {
                    hideLoading()
                })
            }, {
                // If the User object cannot be obtained, only the loading indicator is hidden and
                // no error is shown.
                hideLoading()
            }
        )
    }

    /** The authorizer object for login could not be had: hides the loading dialog and shows why. */
    private val loginErrorCallback: (Throwable?) -> Unit = {
        hideLoading()
        showError(it.toString())
    }

    /** Hands the signed-in member's profile to analytics. */
    private fun saveProfile(profile: RetterProfileResponse?) = trackProfile(profile)

    /**
     * Returns the lazily resolved navigation arguments. Reading them fails if the fragment was
     * given no arguments.
     */
    fun getArgs(): ResetPasswordArgs {
        return navArgsDelegate
    }

    /**
     * Reapplies the toolbar title every time the fragment resumes, so coming back from another
     * screen restores it.
     */
    override fun onResume() {
        super.onResume()
        resetDashboardSearch()
    }
}
