/*
 * Lets a user ask for a password reset by email. A debounced button click checks the email through
 * the view model. If it is valid, the fragment gets the "EnduserAuthorizer" cloud object and calls
 * its "resetPassword" method with that address. On success a dialog shows the server's message and
 * goes back when closed. A failed call sets the view model's error title and posts a message that
 * the observer from setupViews shows as an alert, while failing to get the cloud object is only
 * logged.
 */
package com.app.gratis.ui.forgotPassword

import com.app.gratis.core.BaseViewModelFragment
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.Observer
import com.app.gratis.core.AppConfig
import com.app.gratis.service.retterRequest.RetterForgotPasswordRequest
import com.app.gratis.service.retterResponse.RetterResetPasswordResponse
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.extensions.setDebounceClickListener
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import databinding.FragmentForgotPasswordBinding
import logging.AppLog

class ForgotPasswordFragment :
    BaseViewModelFragment<FragmentForgotPasswordBinding, ForgotPasswordViewModel>(ForgotPasswordViewModel::class.java) {

    override fun getLayoutId(): Int = R.layout.fragment_forgot_password

    override fun onInit(savedInstanceState: Bundle?) {
        setupViews()
    }

    private fun setupViews() {
        // The request is sent only when validateEmail returns true; an invalid address stops here.
        binding?.resetButton?.setDebounceClickListener() {
            if (viewModel.validateEmail()) {
                resetPassword()
            }
        }
        // Observing with viewLifecycleOwner ties the subscription to the fragment's view, and null
        // values show no dialog.
        binding?.viewModel?.errorPresenter?.observe(viewLifecycleOwner, Observer {
            it?.let { error ->
                (activity as DashboardActivity).hideKeyboard()
                // The title is read from errorMessage at display time, so the failure path must
                // set it before posting the message.
                AlertDialog.Builder(requireContext())
                    .setMessage(error)
                    .setTitle(viewModel.errorMessage.get())
                    .setPositiveButton("Tamam", null)
                    .setOnDismissListener(object : DialogInterface.OnDismissListener {
                        override fun onDismiss(dialogInterface: DialogInterface?) {
                        }
                    })
                    .show()
            }
        })
    }

    override fun resetDashboardSearch() {
        (activity as DashboardActivity).setToolbarTitle("Şifre Yenileme")
    }
    fun resetPassword(){
        val request = RetterForgotPasswordRequest(viewModel.email.get() as String)

        // resetPassword runs only inside the success callback, after the cloud object is obtained.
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
                AppConfig.CULTURE
            ),
            {
                it.call<RetterResetPasswordResponse>(
                    RioCallMethodOptions(
                        methodName = "resetPassword",
                        body = request
                    ),
                    {
                        AlertDialog.Builder(requireContext())
                            .setMessage(it.body?.message)
                            .setTitle("İşlem Başarılı")
                            .setPositiveButton("Tamam", null)
                            .setOnDismissListener(object : DialogInterface.OnDismissListener {
                                override fun onDismiss(dialogInterface: DialogInterface?) {
                                    // The dialog can close after the fragment has lost its
                                    // activity, and this check skips going back in that case.
                                    if (activity != null) {
                                        (activity as DashboardActivity).onBackPressed()
                                    }
                                }
                            })
                            .show()
                    },
                    {
                        viewModel.errorMessage.set("Hata")
                        // postValue hands the message to the main thread, where the observer in
                        // setupViews shows it.
                        viewModel.errorPresenter.postValue("Girilen e-posta adresiyle oluşturulmuş bir hesap bulunamadı.")
                    }
                )
            },
            {
                // This failure only writes a log entry, so the user sees no dialog.
                AppLog.log(it?.message)
            }
        )

    }
}
