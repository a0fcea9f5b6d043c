/*
 * Holds the send-review dialog's observable state: empty text, a rating starting at 5, and sending
 * off.
 */
package com.app.gratis.ui.productDetail.sendReview

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.selradex.rio.Rio

class SendReviewDialogViewModel(val rio: Rio) : BaseViewModel() {

    val reviewText = ObservableField<String>("")
    val rating = ObservableField<Float>(5f)
    val sendEnabled = ObservableField<Boolean>(false)

}
