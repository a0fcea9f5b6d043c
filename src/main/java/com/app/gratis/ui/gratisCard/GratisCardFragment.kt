/*
 * Shows the user's bonus card or lets them create one, using a remote "User" cloud object opened
 * with the user id stored in preferences. setupViews wires the create button and then loads the
 * profile, and saveCardState turns that profile into a stored flag and the view model's visibility
 * fields. Creating a card calls createCard and then either asks for an SMS code, which verifyForm
 * sends to verifyCardSms, or goes straight to the created dialog. Pressing the created dialog's
 * button runs setupViews again, which reloads the profile. Each remote call shows progress first
 * and hides it in every success and error callback.
 */
package com.app.gratis.ui.gratisCard

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.app.gratis.core.AppConfig
import com.app.gratis.core.BaseViewModelFragment
import com.app.gratis.core.hideProgress
import com.app.gratis.core.showProgress
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterRequest.VerifyCardSmsRequest
import com.app.gratis.service.retterResponse.RetterProfileResponse
import com.app.gratis.service.retterResponse.orderDetail.GratisCard
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.app.gratis.utils.extensions.toDisplayText
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.util.RioHttpMethod
import databinding.FragmentGratisCardBinding
import org.jetbrains.anko.alert
import org.jetbrains.anko.yesButton

class GratisCardFragment : BaseViewModelFragment<FragmentGratisCardBinding, GratisCardViewModel>(GratisCardViewModel::class.java) {

    override fun getLayoutId(): Int = R.layout.fragment_gratis_card

    /**
     * The cast throws ClassCastException if the host activity is not a DashboardActivity.
     */
    override fun resetDashboardSearch() {
        (activity as DashboardActivity).setToolbarTitle("Bonus Kart")
    }

    /**
     * The listener is attached before the fetch starts, so the button works while the profile is
     * still loading.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        setListener()
        getData()
    }

    /**
     * This works in two stages: getCloudObject opens the user's object, creating it if it is
     * absent, with an empty id when none is stored, and then getProfile is called on it. A failure
     * in either stage hides progress and shows the exception text.
     */
    private fun getData() {
        showProgress()
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                type = "User",
                id = viewModel.pref.getString(PreferenceKeys.userId, ""),
                createIfNotExists = true,
                apiKey = AppConfig.rioKey
            ),
            { cloudObj ->
                cloudObj.call<RetterProfileResponse>(
                    RioCallMethodOptions("getProfile"),
                    onSuccess = { response ->
                        hideProgress()
                        saveCardState(response.body?.gratisCard)
                    },
                    onError = { e ->
                        hideProgress()
                        showError(e.toString())
                    }
                )
            },
            { e ->
                hideProgress()
                showError(e.toString())
            }
        )
    }

    // Stores whether the user has a card and toggles the matching views
    private fun saveCardState(card: GratisCard?) {
        // The flag is true only for a non-null, non-empty number, so a null card and a number of
        // "" both store false.
        viewModel.pref.edit().putBoolean(
            "have_gratis_card", !card?.cardNumber.isNullOrEmpty()
        ).apply()
        // This uses the same test as the stored flag, so the views always agree with it.
        if (card?.cardNumber.isNullOrEmpty()) {
            viewModel.createCardVisible.set(true)
            viewModel.cardVisible.set(false)
        } else {
            viewModel.createCardVisible.set(false)
            viewModel.cardVisible.set(true)
            // The card view shows the masked number in errorMessage, as createCard sets it.
            viewModel.errorMessage.set(card?.cardNumber.toString().toDisplayText())
        }
    }

    fun showCreatedDialog() {
        val builder = activity?.let { AlertDialog.Builder(it) }
        // Passing a null parent means the dialog layout's root layout params are not applied.
        val view = layoutInflater.inflate(R.layout.dialog_gratiscard_created, null)
        builder?.setView(view)
        // Continuing re-runs setupViews, which fetches the profile again so the card views
        // reflect the new card.
        builder?.setView(view)?.setPositiveButton("Devam et") { _, _ ->
            setupViews(null)
        }?.show()
    }

    private fun setListener() {
        (binding as FragmentGratisCardBinding?)?.createCardButton?.setDebouncedClickListener {
            createGratisCard()
        }
    }

    /**
     * Both fields are set before the branch, so either dialog path sees the reply's message in
     * otpCode and the masked number in errorMessage.
     */
    fun createGratisCard() {
        showProgress()
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                type = "User",
                id = viewModel.pref.getString(PreferenceKeys.userId, ""),
                createIfNotExists = true,
                apiKey = AppConfig.rioKey
            ),
            { cloudObj ->
                cloudObj.call<RetterProfileResponse>(
                    RioCallMethodOptions("createCard"),
                    onSuccess = { response ->
                        hideProgress()
                        viewModel.otpCode.set(response.body?.smsSentMessage)
                        viewModel.errorMessage.set(response.body?.gratisCard?.cardNumber.toString().toDisplayText())
                        if (response.body?.smsSentMessage == "Sms gönderildi") {
                            // Only an exact match with this message text opens SMS verification.
                            // Any other text, or a missing body, goes straight to the created
                            // dialog.
                            showSmsVerifyDialog()
                        } else {
                            showCreatedDialog()
                        }
                    },
                    onError = { e ->
                        hideProgress()
                        showError(e.toString())
                    }
                )
            },
            { e ->
                hideProgress()
                showError(e.toString())
            }
        )
    }

    fun showSmsVerifyDialog() {
        hideProgress()
        // A new empty field is built each time, so a retry after a failed verification starts
        // blank.
        val editText = EditText(activity)
        requireActivity().alert {
            customView = editText
            yesButton {
                // Whatever text is in the field is sent as the code, including an empty string.
                verifyForm(editText.text.toString())
            }
        }.show()
    }

    fun verifyForm(code: String) {
        showProgress()
        // The code goes in the request body of a POST call to verifyCardSms on the same user
        // object.
        val body = VerifyCardSmsRequest(code)
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                type = "User",
                id = viewModel.pref.getString(PreferenceKeys.userId, ""),
                createIfNotExists = true,
                method = RioHttpMethod.POST,
                apiKey = AppConfig.rioKey
            ),
            { cloudObj ->
                cloudObj.call<RetterProfileResponse>(
                    RioCallMethodOptions(method = "verifyCardSms", body = body),
                    onSuccess = {
                        hideProgress()
                        showCreatedDialog()
                    },
                    onError = { e ->
                        hideProgress()
                        showSmsVerifyDialog()
                        showError(e.toString())
                    }
                )
            },
            { e ->
                hideProgress()
                // On failure the SMS dialog opens again so the user can enter another code, and
                // the error is shown with it. The call-level onError above does the same.
                showSmsVerifyDialog()
                showError(e.toString())
            }
        )
    }
}
