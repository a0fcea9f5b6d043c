/*
 * Lets the signed-in user change their password. The confirm button checks the view model's three
 * bound fields, then fetches the user's cloud object by the stored user id and calls its
 * changePassword method. On success, the returned token re-authenticates the client, the new
 * password is saved to preferences, the fields are cleared and the screen pops back. On either
 * failure path, the loading state is undone and the button is enabled again. onInit calls
 * setListener, which wires the buttons and the view model's message events.
 */
package com.app.gratis.ui.changePassword

import com.app.gratis.core.BaseViewModelFragment
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.core.AppConfig
import com.app.gratis.service.retterRequest.RetterChangePasswordRequest
import com.app.gratis.service.retterResponse.RetterResetPasswordResponse
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.extensions.setSafeOnClickListener
import com.app.gratis.utils.extensions.showToast
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.cloud.SelraRenSuccessResponse
import databinding.FragmentChangePasswordBinding2
import io.reactivex.disposables.CompositeDisposable

class ChangePasswordFragment : BaseViewModelFragment<FragmentChangePasswordBinding2, ChangePasswordViewModel>(ChangePasswordViewModel::class.java) {

    private val compositeDisposable = CompositeDisposable()

    override fun getLayoutId(): Int {
        return R.layout.fragment_change_password
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setListener()
    }

    override fun resetDashboardSearch() {
        (activity as DashboardActivity).setToolbarTitle(getString(R.string.my_password))
    }

    /**
     * Sets the three view model fields to empty strings and removes focus from each edit text; the
     * focus calls are skipped when binding is null.
     */
    fun clearFields() {
        viewModel.oldPassword.set("")
        viewModel.newPassword.set("")
        viewModel.newPasswordConfirm.set("")
        binding?.changePasswordFragmentOldPasswordEditText?.clearFocus()
        binding?.changePasswordFragmentNewPasswordEditText?.clearFocus()
        binding?.changePasswordFragmentNewPasswordAgainEditText?.clearFocus()
    }

    /**
     * Authenticates only when both the response and its token are non-null.
     */
    private fun setRioToken(response: RetterResetPasswordResponse?) {
        val authResponse = response?.token
        authResponse?.let {
            viewModel.rio.authenticateWithCustomToken(it) { success, error -> }
        }
    }

    /**
     * Works in two async steps: getCloudObject resolves the User instance for the stored id, and
     * only its success callback sends changePassword. If fetching the object fails, onFailure
     * runs; if the call fails, onErrorResponse runs and an error message is shown.
     */
    private fun changePassword() {

        showLoading()

        val retterChangePasswordRequest = RetterChangePasswordRequest(
            viewModel.oldPassword.get(),
            viewModel.newPassword.get(),
            viewModel.newPasswordConfirm.get())

        val rio = viewModel.rio
        val apiKey = AppConfig.CULTURE
        // Falls back to an empty string when no user id is stored.
        val userId = viewModel.pref.getString(PreferenceKeys.userId, "")

        rio.getCloudObject(
            SelraRenObjectOptions(classId = "User", instanceId = userId, useLocal = true, apiKey = apiKey),
            { cloudObj ->
                cloudObj.call<RetterResetPasswordResponse>(
                    callOptions = RioCallMethodOptions(method = "changePassword", body = retterChangePasswordRequest),
                    onSuccess = { onSuccessResponse(it) },
                    onError = {
                        onErrorResponse()
                        showErrorMessage(it.toString())
                    })
            },
            { onFailure(it) })
    }

    /**
     * Order matters here: the new password is read from the view model before clearFields empties
     * it, and navigation comes last.
     */
    private fun onSuccessResponse(it: SelraRenSuccessResponse<RetterResetPasswordResponse>) {
        setRioToken(it.body)
        showSuccessDialog("Şifreniz başarıyla değiştirilmiştir")
        hideLoading()
        viewModel.loading.set(true)
        viewModel.getButtonEnabled().set(false)
        // Remember the new password locally
        viewModel.pref.edit().putString(PreferenceKeys.passwordKey, viewModel.newPassword.get()).apply()
        clearFields()
        findNavController().popBackStack()
    }

    /**
     * Undoes the loading state so the user can retry; the caller shows the error text.
     */
    private fun onErrorResponse() {
        hideLoading()
        viewModel.getButtonEnabled().set(true)
        viewModel.loading.set(false)
    }

    private fun onFailure(e: Throwable?) {
        hideLoading()
        viewModel.getButtonEnabled().set(true)
        viewModel.loading.set(false)
        showErrorMessage(e.toString())
    }

    private fun setListener() {

        binding?.apply {

            changePasswordFragmentSettingsImageView.setSafeOnClickListener {
                findNavController().navigate(ChangePasswordDirections.toSettings())
            }

            // The request is sent only when validateInput returns true.
            changePasswordFragmentConfirmButton.setSafeOnClickListener {
                if (this@ChangePasswordFragment.viewModel.validateInput()) {
                    changePassword()
                }
            }
        }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed; null
        // events are ignored.
        binding?.viewModel?.successEvent?.observe(viewLifecycleOwner, Observer {
            it?.let { showToast(it) }
        })

        binding?.viewModel?.errorEvent?.observe(viewLifecycleOwner, Observer {
            it?.let { showMessage(it) }
        })
    }
}
