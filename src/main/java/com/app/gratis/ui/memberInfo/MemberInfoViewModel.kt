/*
 * Holds bindable fields for a member-info form and fills them from a profile object. A caller
 * stores a RetterProfileResponse, or null, in profile and then calls fillFromProfile, which copies
 * every value into the matching field. getGender and the private gender field both turn the three
 * gender flags into one string, with the same order of precedence.
 */
package com.app.gratis.ui.memberInfo

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.service.retterResponse.RetterProfileResponse
import com.app.gratis.utils.DateConverter
import com.app.gratis.utils.SingleLiveEvent
import com.selradex.rio.Rio

class MemberInfoViewModel(val rio: Rio) : BaseViewModel() {
    /**
     * Typed as Any, but fillFromProfile casts it to RetterProfileResponse?, so any other non-null
     * value makes that call throw ClassCastException.
     */
    val profile = ObservableField<Any>()
    val gratisCardEnabled: ObservableField<Boolean> = ObservableField(false)
    val doNotWantToSpecify: ObservableField<Boolean> = ObservableField(false)
    val name: ObservableField<String> = ObservableField("")
    val surname: ObservableField<String> = ObservableField("")
    val email: ObservableField<String> = ObservableField("")
    val phoneNumber: ObservableField<String> = ObservableField("")
    val birthDay: ObservableField<String> = ObservableField("")
    val receiveEmail: ObservableField<Boolean> = ObservableField(false)
    val receiveSms: ObservableField<Boolean> = ObservableField(false)
    val receiveCall: ObservableField<Boolean> = ObservableField(false)
    val isMale: ObservableField<Boolean> = ObservableField(false)
    val isFemale: ObservableField<Boolean> = ObservableField(false)

    val singleEvent = SingleLiveEvent<String>()

    /** While the profile loads. */
    val isLoading: ObservableField<Boolean> = ObservableField(false)

    /** The SMS code that confirms a newly entered phone number. */
    val smsCode: ObservableField<String> = ObservableField("")

    fun fillFromProfile() {
        // When profile is empty, the cast yields null and every field below is set to null rather
        // than left unchanged.
        val profileObj = profile.get() as RetterProfileResponse?
        name.set(profileObj?.name)
        surname.set(profileObj?.surname)
        email.set(profileObj?.email)
        // The phone number is passed through DateConverter.format before it is stored for display.
        phoneNumber.set(DateConverter.format(profileObj?.phoneNumber))
        birthDay.set(profileObj?.birthDay)
        receiveEmail.set(profileObj?.receiveEmail)
        receiveSms.set(profileObj?.receiveSms)
        receiveCall.set(profileObj?.receiveCall)
        isMale.set(profileObj?.isMale())
        isFemale.set(profileObj?.isFemale())
        doNotWantToSpecify.set(profileObj?.isDoNotWantToSpecify())
        // Male takes precedence over female, and female over not specifying. If none of the flags
        // is true, gender keeps whatever value it held before.
        if (isMale.get() == true)
            gender.set("MALE")
        else if (isFemale.get() == true)
            gender.set("FEMALE")
        else if (doNotWantToSpecify.get() == true)
            gender.set("DO_NOT_WANT_TO_SPECIFY")
    }

    private val title = ObservableField<String>("")
    private val gender = ObservableField<String>("")

    /**
     * Reads the flags at call time and never reads the private gender field. For example, isMale
     * false and isFemale true gives "FEMALE", and all three false gives "".
     */
    fun getGender(): String {
        return when {
            isMale.get() == true -> "MALE"
            isFemale.get() == true -> "FEMALE"
            doNotWantToSpecify.get() == true -> "DO_NOT_WANT_TO_SPECIFY"
            else -> ""
        }
    }
}
