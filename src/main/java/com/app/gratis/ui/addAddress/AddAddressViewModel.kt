/*
 * Holds the add-address form as observable fields and checks them in a fixed order. isValid asks
 * validationMessage for the first failing rule, hands any non-empty message to errorEvent and
 * returns false; otherwise it returns true. Only one message surfaces per call, so a form with
 * several faults reports them one at a time. Only name, surname, phone, addressName, city,
 * district, neighborhood and addressDetail take part in the checks.
 */
package com.app.gratis.ui.addAddress

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.utils.SingleLiveEvent
import com.app.gratis.utils.extensions.endsWithRepeatedDigits
import com.app.gratis.utils.extensions.filteredSpecialCharacter
import com.app.gratis.utils.extensions.hasOnlyValidChars
import com.app.gratis.utils.extensions.isNormalAdressText
import com.app.gratis.utils.extensions.startsWithRepeatedChar
import com.app.gratis.utils.extensions.startsWithSoftG
import com.selradex.rio.Rio

class AddAddressViewModel(val rio: Rio) : BaseViewModel() {
    val name = ObservableField<String>("")
    val surname = ObservableField<String>("")
    val addressDetail = ObservableField<String>("")
    val phone = ObservableField<String>("")
    val addressName = ObservableField<String>("")
    val email = ObservableField<String>("")
    private val landmark = ObservableField<String>("")
    val street = ObservableField<String>("")
    val zipCode = ObservableField<String>("")
    val navigation = SingleLiveEvent<Any>()
    val termsAccepted = ObservableField<Boolean>(false)
    val infoAccepted = ObservableField<Boolean>(false)
    val city = ObservableField<String>("")
    val district = ObservableField<String>("")
    val neighborhood = ObservableField<String>("")
    val errorEvent = SingleLiveEvent<String>()
    val description = ObservableField<String>("")

    /**
     * Computes the message once and derives both the event and the result from it, so a message is
     * passed to errorEvent exactly when false is returned.
     */
    fun isValid(): Boolean {
        val error = validationMessage()
        if(error.isNotEmpty()) errorEvent.k(error)
        return error.isEmpty()
    }

    // Returns the first validation error, or an empty string when every field is valid.
    private fun validationMessage(): String {
        // Rules run top to bottom and stop at the first failure, so "a" fails on length, while a
        // name that fails the soft-g rule never reaches the length check.
        name.get().let {
            if (it.isNullOrEmpty())
                return "Ad alanı boş bırakılamaz."
            if (it.startsWithSoftG())
                return "Ad ğ ile başlayamaz.Lütfen kontrol ediniz."
            if (it.length < 2)
                return "Türkçe isimler 2 karakterden az olamaz. İsminizi kontrol ediniz."
            if (!it.hasOnlyValidChars())
                return "Geçersiz karakter bulunmaktadır. Ad alanını kontrol ediniz."
            if (it.startsWithRepeatedChar())
                return "Ad tekrarlayan karakter ile başlayamaz."
        }


        surname.get().let {
            if (it.isNullOrEmpty())
                return "Soyad alanı boş bırakılamaz."
            // ignoreCase is true, so both "ğ" and "Ğ" are rejected.
            if (it.startsWith("ğ", true))
                return "Soyad ğ ile başlayamaz.Lütfen kontrol ediniz"
            if (it.length < 2)
                return "Türkçe isimler 2 karakterden az olamaz. Soyadınızı kontrol ediniz."
            if (!it.hasOnlyValidChars())
                return "Geçersiz karakter bulunmaktadır. Soyad alanını kontrol ediniz."
            if (it.startsWithRepeatedChar())
                return "Soyad tekrarlayan karakter ile başlayamaz."
        }

        phone.get().let {
            // A "_" anywhere in the text is treated like an empty field and gets the same
            // "incomplete number" message.
            if (it.isNullOrEmpty() || it.contains("_"))
                return "Lütfen telefon numarasını eksiksiz giriniz."
            // takeLast returns the whole string when it has fewer than seven characters, so short
            // input still reaches this check.
            if (it.takeLast(7).endsWithRepeatedDigits())
                return "Telefon Numarası Geçersiz. Telefon numarasının son yedi rakamı aynı olamaz."
            // This prefix check comes after the repeated-digit check, so a number failing both
            // reports the repeated-digit message.
            if (!it.startsWith("0 (5"))
                return "Telefon Numarası Geçersiz.Telefon numaranız 0(5**) *** ** ** formatında olmalıdır"
        }

        addressName.get().let {
            // A one-character name gets the same message as an empty one.
            if (it.isNullOrEmpty() || it.length < 2)
                return "Lütfen adres ismi giriniz"
            if (it.filteredSpecialCharacter() || !it.isNormalAdressText())
                return "Geçersiz adres ismi. Adres ismi sadece harf, boşluk ve belirli karakterlerden <b>( ' . - : )</b> oluşabilir."
        }

        // City, district and neighborhood are only checked for being non-empty.
        city.get().let {
            if (it.isNullOrEmpty())
                return "Lütfen il seçiniz."
        }

        district.get().let {
            if (it.isNullOrEmpty())
                return "Lütfen ilçe seçiniz."
        }

        neighborhood.get().let {
            if (it.isNullOrEmpty())
                return "Lütfen semt seçiniz."
        }

        addressDetail.get().let {
            if (it.isNullOrEmpty() || it.filteredSpecialCharacter() || !it.isNormalAdressText())
                return "Lütfen adres bilgilerinizi giriniz"
            // split(" ") counts space-separated pieces, so a single word such as "Kadıköy" gives
            // one piece and is rejected, while "Moda Cad" gives two and passes this rule.
            if (it.length < 2 || it.split(" ").size < 2)
                return "Lütfen adres bilgilerinizi giriniz"
        }
        // The empty string is what isValid reads as success.
        return ""
    }
}
