/*
 * Holds the registration form's state as ObservableFields and checks it before sign-up. validate()
 * reads the fields in a fixed order (name, surname, email, phone, birth date, gender, password,
 * confirmation, approval) and stops at the first rule that fails. It sends that rule's message
 * through errorEvent and returns false. gender() folds the three gender flags into one string, and
 * validate() uses that string to require a choice.
 */
package com.app.gratis.ui.register

import android.util.Patterns
import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.utils.SingleLiveEvent
import com.app.gratis.utils.extensions.endsWithRepeatedDigits
import com.app.gratis.utils.extensions.hasOnlyValidChars
import com.app.gratis.utils.extensions.startsWithRepeatedChar
import com.app.gratis.utils.extensions.startsWithSoftG
import com.selradex.rio.Rio
import java.util.regex.Pattern

class RegisterViewModel(val rio: Rio): BaseViewModel() {



    val identityNumber = ObservableField<Any>()

    val selectedItem = ObservableField<Any>()

    val name = ObservableField("")
    val surname = ObservableField("")
    val email = ObservableField("")
    val password = ObservableField("")
    val passwordConfirm = ObservableField("")
    val phone = ObservableField("")
    /**
     * Of the consent flags below, validate() checks only isApprovalAccepted; the others are held
     * as form state.
     */
    val isPrivacyAccepted = ObservableField(false)
    val isContractAccepted = ObservableField(false)
    val isMarketingAccepted = ObservableField(false)
    val isSmsAccepted = ObservableField(false)

    val birthDate=ObservableField("")
    val isEmailAccepted=ObservableField(false)
    val isCallAccepted=ObservableField(false)
    val isApprovalAccepted=ObservableField(false)


    val isMale=ObservableField(false)
    val isFemale=ObservableField(false)
    val isNotSpecified=ObservableField(false)

    val referralCode=ObservableField("")

    /**
     * Receives the message of the first failing rule only. An empty message is never sent, because
     * an empty string means every check passed.
     */
    val errorEvent = SingleLiveEvent<String>()

    /** While the sign-up request runs. */
    val loading = ObservableField(false)

    /** The sign-up's secret, which the SMS code calls send with the code. */
    val otp = ObservableField<String>()

    /** The membership agreement and the clarification text (StaticPageItem), from the CMS. */
    val membershipAgreement = ObservableField<Any>()
    val clarificationText = ObservableField<Any>()

    fun validate(): Boolean {
        // Regex pattern: 4 to 20 characters with at least one lowercase letter, one digit, one uppercase letter and one special character
        val regex = "((?=.*[a-z])(?=.*\\d)(?=.*[A-Z])(?=.*[-@#\$?%!.,_+~^*()}:;<>/{]).{4,20})"
        val pattern = Pattern.compile(regex)

        // Branches are tried top to bottom and the first true one wins. So each !! runs only after
        // the same field's isNullOrEmpty branch has already been passed.
        val errorMessage = when {
            name.get().isNullOrEmpty() -> "Ad alanı boş bırakılamaz."
            name.get()!!.startsWithSoftG() -> "Ad ğ ile başlayamaz.Lütfen kontrol ediniz."
            name.get()!!.length<2 -> "Türkçe isimler 2 karakterden az olamaz. İsminizi kontrol ediniz."
            !name.get()!!.hasOnlyValidChars() -> "Geçersiz karakter bulunmaktadır. Ad alanını kontrol ediniz."
            name.get()!!.startsWithRepeatedChar() -> "Ad tekrarlayan karakter ile başlayamaz."


            surname.get().isNullOrEmpty() -> "Soyad alanı boş bırakılamaz."
            surname.get()!!.length<2 -> "Türkçe isimler 2 karakterden az olamaz. Soyadınızı kontrol ediniz."
            // Unlike the name check, which calls startsWithSoftG, this test is a case-insensitive
            // startsWith on "ğ".
            surname.get()!!.startsWith("ğ", true) -> "Soyad ğ ile başlayamaz.Lütfen kontrol ediniz"
            !surname.get()!!.hasOnlyValidChars() -> "Geçersiz karakter bulunmaktadır. Soyad alanını kontrol ediniz."
            surname.get()!!.startsWithRepeatedChar() -> "Soyad tekrarlayan karakter ile başlayamaz."

            email.get().isNullOrEmpty() -> "Lütfen geçerli bir e-posta adresi giriniz "
            !Patterns.EMAIL_ADDRESS.matcher(email.get().toString()).matches()-> "Geçersiz giriş. Lütfen bir e-posta adresi girin; örneğin, kullanici@posta.example"
            email.get()?.takeLast(3)=="con" -> "E-posta alanını kontrol edin"



            phone.get().isNullOrEmpty() -> "Lütfen telefon numarasını eksiksiz giriniz."
            // Any underscore in the phone string fails, whatever its position.
            phone.get()!!.contains("_") -> "Telefon Numarası Geçersiz. Lütfen 10 hane olacak şekilde giriniz."
            // Takes the last seven characters, including any spaces or separators in the formatted
            // number, and passes them to endsWithRepeatedDigits.
            phone.get()!!.takeLast(7).endsWithRepeatedDigits() -> "Telefon Numarası Geçersiz. Telefon numarasının son yedi rakamı aynı olamazz."
            !phone.get()!!.startsWith("0 (5") -> "Telefon Numarası Geçersiz.Telefon numaranız 0(5**) *** ** ** formatında olmalıdır"

            birthDate.get().isNullOrEmpty() -> "Doğum Tarihi alanı boş bırakılamaz."

            gender().isNullOrEmpty()-> "Lütfen cinsiyet seçiniz."
            password.get().isNullOrEmpty() -> "Şifreniz en az 8 karakter olmalı, büyük ve küçük harf, en az bir sayı ve özel karakter içermelidir."
            !pattern.matcher(password.get().toString()).matches() -> "Şifreniz en az 8 karakter olmalı, büyük ve küçük harf, en az bir sayı ve özel karakter içermelidir."

            // String equals on the two nullable values, so a null password compared with a null
            // confirmation counts as equal.
            !password.get().equals(passwordConfirm.get()) -> "Girdiğiniz şifreler birbiriyle eşleşmiyor."
            passwordConfirm.get().isNullOrEmpty() -> "Yeni şifre alanı boş bırakılamaz"


            // Only an explicit false blocks here; a null value does not equal false and passes.
            isApprovalAccepted.get() == false -> "Aydınlatma metnini onaylamanız gerekmektedir."

            else -> ""
        }

        if (errorMessage.isNotEmpty()) {
            errorEvent.call(errorMessage)
            return false
        }

        return true
    }

    fun gender():String
    {
        // If more than one flag is true, male wins over female, and female wins over not
        // specified. With no flag set, the result is the empty string that validate() rejects.
        return when
        {
            isMale.get() == true -> "MALE"
            isFemale.get() == true -> "FEMALE"
            isNotSpecified.get() == true -> "DO_NOT_WANT_TO_SPECIFY"
            else -> ""
        }
    }


}
