/*
 * A dialog fragment lets the user rate a product and optionally write a review, then sends both to
 * the "createReview" method of a remote Product cloud object. The rating bar writes into the view
 * model's rating field, and the request reads it later. Send clicks run validateInput before
 * submitReview. On a successful response it shows a message or a success dialog, sets REVIEW_SENT
 * and dismisses. On failure it shows a toast or an error.
 */
package com.app.gratis.ui.productDetail.sendReview

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.app.gratis.core.AppConfig
import com.app.gratis.core.ArgumentKeys
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterRequest.SendReviewRequest
import com.app.gratis.service.retterResponse.sendReview.SendReviewResponse
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import databinding.DialogSendReviewBinding2

class SendReviewDialog :
    BaseViewModelDialog<SendReviewDialogViewModel>(SendReviewDialogViewModel::class.java) {

    override fun getLayoutRes(): Int = R.layout.dialog_send_review

    override fun setupViews(savedInstanceState: Bundle?) {
        setupListeners()
        setupData()
    }

    private fun setupData() {
    }

    // An empty review is accepted; a written one needs at least two characters.
    private fun validateInput(): Boolean {
        // For example, "a" has length 1, so the message shows and false is returned, while null,
        // "" and "ok" all return true.
        return if (!viewModel.reviewText.get().isNullOrEmpty() && (viewModel.reviewText.get()?.length ?: 0) < 2) {
            showMessage("Lütfen yorum yazın.", "Hata")
            false
        } else {
            true
        }
    }

    private fun submitReview() {
        showLoading()
        // Missing preferences fall back to an empty string, and the values go into the request
        // unchecked.
        val token: String? = viewModel.pref.getString(PreferenceKeys.tokenKey(), "")
        val userId: String? = viewModel.pref.getString(PreferenceKeys.userId, "")
        val product: String? = arguments?.getString(ArgumentKeys.productId, "")

        // Arguments are positional: the sendEnabled flag, product id, rating, token, review text,
        // user id. The float rating is truncated, so 3.5 becomes 3, and an unset rating stays
        // null.
        val request = SendReviewRequest(
            viewModel.sendEnabled.get(),
            product,
            viewModel.rating.get()?.toInt(),
            token, viewModel.reviewText.get(),
            userId,
        )

        // The instance id comes from the stored product id preference, not the fragment argument,
        // with AppConfig.SERVICE_INSTANCE_ID as the fallback. The method call is made only inside
        // onReady.
        viewModel.rio.getCloudObject(
            options = SelraRenObjectOptions(
                typeName = "Product",
                instanceId = viewModel.pref.getString(
                    PreferenceKeys.productIdKey,
                    AppConfig.SERVICE_INSTANCE_ID
                ),
                accessToken = AppConfig.CULTURE,
                realtime = true
            ), onReady = { cloudObject ->
                val options =
                    RioCallMethodOptions("createReview", requestBody = request)
                cloudObject.call<SendReviewResponse>(options, { response ->
                    hideLoading()
                    // Loading is hidden before branching, so both success and failure responses
                    // clear it.
                    val body = response.body

                    if (body?.success == true) {
                        // Empty text means only a rating was sent, so a short message replaces the
                        // success dialog.
                        if (viewModel.reviewText.get().isNullOrEmpty()) {
                            showMessage("Değerlendirme gönderildi", "")
                        } else {
                            showSuccessReviewDialog()
                        }
                        // The reviews tab below reloads its list on this result.
                        parentFragmentManager.setFragmentResult(REVIEW_SENT, Bundle())
                        dismiss()
                    } else {
                        // A false or missing body leaves the dialog open, so the user can send
                        // again.
                        Toast.makeText(requireActivity(), "Bir hata oluştu", Toast.LENGTH_SHORT)
                            .show()
                    }
                }, { error ->
                    showError(error.toString())
                    dismiss()
                    hideLoading()
                }
                )
            })
    }

    private fun setupListeners() {
        // Each listener looks up the binding on its own, and a null binding leaves that listener
        // unattached.
        binding<DialogSendReviewBinding2>()?.closeImage?.setDebouncedClickListener { dismiss() }
        binding<DialogSendReviewBinding2>()?.sendButton?.setDebouncedClickListener { if (validateInput()) submitReview() }
        // Every change overwrites the stored rating, so the request uses the last value set.
        binding<DialogSendReviewBinding2>()?.ratingBar?.setOnRatingBarChangeListener { _, rating, _ ->
            viewModel.rating.set(rating)
        }
    }

    private fun showSuccessReviewDialog() {
        // Without an attached activity the builder is null, so no dialog is shown even though the
        // view is still inflated.
        val builder = activity?.let { AlertDialog.Builder(it) }
        val customView = layoutInflater.inflate(R.layout.dialog_review_success, null)
        builder?.setView(customView)
        val dialog = builder?.create()
        dialog?.setCancelable(false)
        // requireViewById throws if the inflated layout lacks these ids.
        val closeButton: ImageView = customView.requireViewById<ImageView>(R.id.close_img)
        val okButton: Button = customView.requireViewById<Button>(R.id.okBtn)
        // Because the dialog is not cancelable, only these two buttons close it. Both simply
        // dismiss it.
        dialog?.show()

        closeButton.setDebouncedClickListener { dialog?.dismiss() }
        okButton.setDebouncedClickListener { dialog?.dismiss() }
    }

    override fun getTheme() = R.style.AppTheme_Dialog_Transparent

    companion object {
        /** Fragment result the dialog sets in its fragment manager once a review is saved. */
        const val REVIEW_SENT = "reviewSent"
    }
}
