/*
 * Holds the observable state that the checkout summary screen binds to, such as store, agreements,
 * cart totals, address, coupon, profile, payment method, note and consent flags, and checks the
 * required agreements before the order can go on. validateAgreements reads only the
 * pre-information form and distance sales flags, posts at most one message through errorEvent, and
 * returns whether both passed.
 */
package com.app.gratis.ui.checkout.summary

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.db.entities.StoreListEntity
import com.app.gratis.service.retterResponse.AddressesItem
import com.app.gratis.service.retterResponse.GetAggreementsResponse
import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.app.gratis.utils.SingleLiveEvent
import com.selradex.rio.Rio
import profile.ProfileState

class CheckoutSummaryViewModel(val rio: Rio) : BaseViewModel() {
    var summaryTitle = ObservableField<StoreListEntity>()
    val summaryItems = ObservableField<GetAggreementsResponse>()
    var navigationEvent = SingleLiveEvent<GetCartResponse?>()
    var isNewsletterAccepted = ObservableField(false)
    val totalPrice = ObservableField<GetCartResponse>()
    val address = ObservableField<AddressesItem>()
    val couponCode = ObservableField<String?>("")
    val shippingText = ObservableField<AddressesItem>()
    val profileState = ObservableField<ProfileState?>()

    val isPrivacyAccepted = ObservableField(false)
    var isDistanceSalesAccepted = ObservableField(false)
    var isPreInfoFormAccepted = ObservableField(false)
    val errorEvent = SingleLiveEvent<String>()
    val toastEvent = SingleLiveEvent<String>()
    val paymentMethod = ObservableField<String>()
    val orderNote = ObservableField<String>()
    fun validateAgreements(): Boolean {
        var isValid = true
        var errorMessage = ""

        // Only an explicit false fails; a cleared (null) flag passes. For example, if both flags
        // are false, only the pre-information text is posted and false is returned.
        if (isPreInfoFormAccepted.get() == false) {
            errorMessage += "Ön bilgilendirme formunu onaylamanız gerekmektedir."
            isValid = false
        }
        if (isDistanceSalesAccepted.get() == false) {
            // only one message is shown at a time
            if (isValid) errorMessage += "Mesafeli satış sözleşmesini onaylamanız gerekmektedir."
            // Validation still fails here even when no second message is added.
            isValid = false
        }

        // When both flags are accepted the message stays empty, so no error event is posted.
        if (errorMessage.isNotEmpty()) {
            errorEvent.value = errorMessage
        }
        return isValid
    }
}
