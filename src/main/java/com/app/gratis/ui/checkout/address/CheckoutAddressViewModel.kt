/*
 * Checks and submits the checkout address forms for shipping, billing, store pickup and the pickup
 * person. The form state lives in ObservableField and LiveData fields. Each validate method reads
 * those fields through an ordered list of rules, keeps only the first failing rule's message (with
 * the exceptions noted below) and posts it on validationError. addShippingAddress and
 * addBillingAddress call validateAddressForm first, and only when it passes do they build an
 * AddAddressRequest and call rio.getCloudObject. addStoreBillingAddress sends without validating.
 * A successful call hands the request and this view model to a callback object, while a failed
 * call posts its text on requestError and clears loading.
 */
package com.app.gratis.ui.checkout.address

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.app.gratis.core.AppConfig
import com.app.gratis.core.BaseViewModel
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.db.entities.StoreListEntity
import com.app.gratis.service.retterRequest.AddAddressRequest
import com.app.gratis.service.retterResponse.AddressesItem
import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.app.gratis.utils.BasketManager
import com.app.gratis.utils.DateConverter
import com.app.gratis.utils.SingleLiveEvent
import com.app.gratis.utils.extensions.endsWithRepeatedDigits
import com.app.gratis.utils.extensions.hasDigit
import com.app.gratis.utils.extensions.filteredSpecialCharacter
import com.app.gratis.utils.extensions.hasOnlyValidChars
import com.app.gratis.utils.extensions.startsWithRepeatedChar
import com.app.gratis.utils.extensions.startsWithSoftG
import com.selradex.rio.Rio
import com.selradex.rio.cloud.SelraRenObjectOptions
import profile.ProfileState

/**
 * Holds every checkout form value as an observable field for data binding; rio carries the three
 * address requests at the end of the class.
 */
class CheckoutAddressViewModel constructor(val rio: Rio, val basketManager: BasketManager) : BaseViewModel() {

    /**
     * Gets at most one message per validate call, the text of the first failing rule, and nothing
     * when every rule passes; validateStoreForm is the exception, since the billing check it may
     * run posts its own message as well.
     */
    val validationError = SingleLiveEvent<String>()
    /**
     * Gets error.toString() from the failure lambda of each rio.getCloudObject call below.
     */
    val requestError = SingleLiveEvent<String>()

    /**
     * Shipping text fields start as "" rather than null, and clearForm sets them back to ""; the
     * validators treat null and "" alike through isNullOrEmpty.
     */
    var shippingFirstName = ObservableField("")
    /**
     * Starts with a fixed text and is not touched by clearForm.
     */
    var title = ObservableField("Adrese Teslim")
    var shippingLastName = ObservableField("")
    /**
     * Street line. validateAddressForm rejects it when it contains a digit, and in the
     * shipping-only branch also when it holds a special character; it must also split into at
     * least two space-separated parts.
     */
    var shippingAddress = ObservableField("")
    /**
     * Checked as formatted text: it must start with "0 (5" and contain no "_". Before sending,
     * both addShippingAddress and addBillingAddress pass it through DateConverter.formatPhone.
     */
    var shippingPhone = ObservableField("")
    var shippingAddressTitle = ObservableField("")
    /**
     * Optional. When it is not empty, it must be exactly five characters long.
     */
    var shippingPostalCode = ObservableField("")
    var shippingAddressLine2 = ObservableField("")
    var shippingAddressDetail = ObservableField("")
    /**
     * Set to true only by addShippingAddress, and set back to false in each request's error lambda
     * here.
     */
    var loading = ObservableField(false)

    var shippingProvince = ObservableField("")
    var shippingDistrict = ObservableField("")
    var shippingNeighborhood = ObservableField("")

    /**
     * Billing form fields. They are read by validateBillingForm, by the combined branch of
     * validateAddressForm, and by addBillingAddress and addStoreBillingAddress.
     */
    var billingFirstName = ObservableField("")
    var billingLastName = ObservableField("")
    var billingProvince = ObservableField("")
    var billingDistrict = ObservableField("")
    var billingAddressTitle = ObservableField("")
    var billingNeighborhood = ObservableField("")
    var billingAddressLine = ObservableField("")
    var billingPostalCode = ObservableField("")
    /**
     * Unlike the other text fields, this one starts as null rather than "" until clearForm sets it
     * to "". Every check reads it through null-safe calls, so null fails the empty check in
     * validateBillingForm.
     */
    var billingPhone = ObservableField<String>()
    /** The cart being checked out. */
    var billingLabel = ObservableField<GetCartResponse>()
    /** The delivery address. */
    var shippingLabel = ObservableField<AddressesItem>()
    /** The billing address. */
    var storeSelection = ObservableField<AddressesItem>()

    /** True while a new address is being saved. */
    val saveEvent = MutableLiveData<Boolean>()
    /**
     * Starts as true. In validateAddressForm, true selects the shipping-only rules, and any other
     * value, whether false or null, selects the rules that check shipping and billing together.
     */
    val billingRequired = MutableLiveData<Boolean>(true)
    /** The address just saved. */
    val proceedEvent = MutableLiveData<AddressesItem?>()

    /**
     * validateStoreForm runs validateBillingForm only when this is false and its argument is true.
     * Note that get() == false is not true while the value is null.
     */
    val storeBillingSelected = ObservableField(false)
    val sameAsShipping = ObservableField(false)

    /**
     * These are the first two checks in validateStoreForm, and each must be non-empty.
     */
    var storeCity = ObservableField("")
    var storeDistrict = ObservableField("")
    /** The store picked for pickup. */
    val selectedStore = ObservableField<StoreListEntity>()
    val messageEvent = SingleLiveEvent<String>()

    /**
     * Checked by both validatePickupForm and validateStoreForm, using the same name and phone
     * rules that apply to the shipping fields.
     */
    var pickupFirstName = ObservableField("")
    var pickupLastName = ObservableField("")
    var pickupPhone = ObservableField("")

    var pickupMode = ObservableField(true)
    /** The signed-in member's profile, read from Room; it fills the pickup person ("Siz"). */
    val profileState = ObservableField<ProfileState>()
    val editMode = ObservableField(false)

    /**
     * Sets every shipping and billing text field to "", including billingPhone, which may have
     * been null. Pickup and store fields, title, loading, the flags and the selected objects keep
     * their values.
     */
    fun clearForm() {
        shippingFirstName.set("")
        shippingLastName.set("")
        shippingAddress.set("")
        shippingPhone.set("")
        shippingAddressTitle.set("")
        shippingPostalCode.set("")
        shippingAddressLine2.set("")
        shippingAddressDetail.set("")
        shippingProvince.set("")
        shippingDistrict.set("")
        shippingNeighborhood.set("")

        billingFirstName.set("")
        billingLastName.set("")
        billingProvince.set("")
        billingDistrict.set("")
        billingNeighborhood.set("")
        billingAddressLine.set("")
        billingPostalCode.set("")
        billingPhone.set("")
        billingAddressTitle.set("")
    }


    /**
     * Returns false and posts one message when any rule fails. Every rule after the first runs
     * only while the message is still empty, so a form with both an empty first name and a bad
     * phone reports only the first-name message. Once isValid is false, nothing sets it back to
     * true.
     */
    internal fun validateAddressForm(): Boolean {
        var isValid: Boolean
        // Only a stored true takes this branch; a null value goes to the else branch along with
        // false.
        if (billingRequired.value == true) {
            isValid = true
            var errorMessage = ""
            // The title fails when it is empty, contains a digit, or holds a character an
            // address may not (e.g. "!" or "#").
            if (shippingAddressTitle.get().isNullOrEmpty() || shippingAddressTitle.get()
                    ?.hasDigit() == true || shippingAddressTitle.get()?.filteredSpecialCharacter() == true
            ) {
                errorMessage += "Lütfen adres ismi alanını kontrol ediniz."
                isValid = false
            }
            // The empty check comes before the ğ, length and character rules, so those rules only
            // ever see a non-empty name.
            if (shippingFirstName.get().isNullOrEmpty() && errorMessage.isEmpty()) {
                errorMessage += "Ad alanı boş bırakılamaz."
                isValid = false
            }
            // First names go through startsWithSoftG, while last names below use startsWith("ğ",
            // ignoreCase = true), which also matches an uppercase Ğ.
            if (shippingFirstName.get()?.startsWithSoftG() == true && errorMessage.isEmpty()) {
                errorMessage += "Ad ğ ile başlayamaz.Lütfen kontrol ediniz."
                isValid = false
            }
            // A null name counts as length 0. For example, "A" has length 1 and fails, while "Al"
            // passes.
            if ((shippingFirstName.get()?.length
                    ?: 0) < 2 && errorMessage.isEmpty()
            ) {
                errorMessage += "Türkçe isimler 2 karakterden az olamaz. İsminizi kontrol ediniz."
                isValid = false
            }
            if ((shippingFirstName.get()?.hasOnlyValidChars() == false) && errorMessage.isEmpty()) {
                errorMessage += "Geçersiz karakter bulunmaktadır. Ad alanını kontrol ediniz."
                isValid = false
            }
            if (shippingFirstName.get()?.startsWithRepeatedChar() == true && errorMessage.isEmpty()
            ) {
                errorMessage += "Ad tekrarlayan karakter ile başlayamaz."
                isValid = false
            }
            if (shippingLastName.get()
                    .isNullOrEmpty() && errorMessage.isEmpty()
            ) {
                errorMessage += "Soyad alanı boş bırakılamaz."
                isValid = false
            }
            // Because ignoreCase is true, a last name starting with either "Ğ" or "ğ" fails.
            if (shippingLastName.get()?.startsWith("ğ", ignoreCase = true) == true && errorMessage.isEmpty()
            ) {
                errorMessage += "Soyad ğ ile başlayamaz.Lütfen kontrol ediniz"
                isValid = false
            }
            if ((shippingLastName.get()?.length
                    ?: 0) < 2 && errorMessage.isEmpty()
            ) {
                errorMessage += "Türkçe isimler 2 karakterden az olamaz. Soyadınızı kontrol ediniz."
                isValid = false
            }

            if ((shippingLastName.get()?.hasOnlyValidChars() == false) && errorMessage.isEmpty()) {
                errorMessage += "Geçersiz karakter bulunmaktadır. Soyad alanını kontrol ediniz."
                isValid = false
            }
            if (shippingLastName.get()?.startsWithRepeatedChar() == true && errorMessage.isEmpty()
            ) {
                errorMessage += "Soyad tekrarlayan karakter ile başlayamaz."
                isValid = false
            }
            if (shippingPhone.get().isNullOrEmpty() && errorMessage.isEmpty()) {
                errorMessage += "Lütfen telefon numaranızı eksiksiz giriniz."
                isValid = false
            }
            // An underscore anywhere in the value fails this rule, whose message asks for ten
            // digits.
            if (shippingPhone.get()?.contains("_") == true && errorMessage.isEmpty()) {
                errorMessage += "Telefon Numarası Geçersiz. Lütfen 10 hane olacak şekilde giriniz."
                isValid = false
            }
            // takeLast(7) counts characters, spaces included. For "0 (555) 123 45 67",
            // endsWithRepeatedDigits receives "3 45 67".
            if (shippingPhone.get()
                    ?.takeLast(7)?.endsWithRepeatedDigits() == true && errorMessage.isEmpty()
            ) {
                errorMessage += "Telefon Numarası Geçersiz. Telefon numarasının son yedi rakamı aynı olamaz."
                isValid = false
            }
            // A value that does not begin with exactly "0 (5" fails, for example "05551234567" or
            // "0(555) 123 45 67". For a null value the safe call yields null rather than false,
            // but the empty check above has already caught null.
            if (shippingPhone.get()?.startsWith("0 (5") == false && errorMessage.isEmpty()) {
                errorMessage += "Telefon Numarası Geçersiz.Telefon numaranız 0(5**) *** ** ** formatında olmalıdır"
                isValid = false
            }
            if (shippingProvince.get().isNullOrEmpty() && errorMessage.isEmpty()) {
                errorMessage += "Lütfen il alanını kontrol ediniz."
                isValid = false
            }
            if (shippingDistrict.get().isNullOrEmpty() && errorMessage.isEmpty()) {
                errorMessage += "Lütfen ilçe alanını kontrol ediniz."
                isValid = false
            }
            if (shippingNeighborhood.get()
                    .isNullOrEmpty() && errorMessage.isEmpty()
            ) {
                errorMessage += "Lütfen semt alanını kontrol ediniz."
                isValid = false
            }

            // A digit anywhere in the street line fails this rule, so a line such as "Ana Cadde
            // 12" is rejected here.
            if (((shippingAddress.get().isNullOrEmpty() || shippingAddress.get()
                    ?.hasDigit() == true || shippingAddress.get()
                    ?.filteredSpecialCharacter() == true)) && errorMessage.isEmpty()
            ) {
                errorMessage += "Lütfen girilen adres alanını kontrol ediniz."
                isValid = false
            }

            // Elvis binds tighter than <, so this reads (size ?: 0) < 2. "Cadde" splits into one
            // part and fails, while "Ana Cadde" gives two and passes. split(" ") also counts empty
            // pieces, so "Cadde " gives two parts.
            if (((shippingAddress.get()?.length
                    ?: 0) < 2 || shippingAddress.get()?.split(" ")?.size
                    ?: 0 < 2) && errorMessage.isEmpty()
            ) {
                errorMessage += "Lütfen adres bilgilerinizi giriniz"
                isValid = false
            }
            // An empty or null postal code passes. Any other value must be exactly five characters
            // long, so "3400" fails and "34000" passes; the characters themselves are not checked.
            if (shippingPostalCode.get()
                    .isNullOrEmpty().not() && shippingPostalCode.get()?.length != 5 && errorMessage.isEmpty()
            ) {
                errorMessage += "Lütfen posta kodu alanını kontrol ediniz."
                isValid = false
            }

            // Only the first failing rule's text is in the message here, since every later rule
            // was guarded by the empty-message test.
            if (errorMessage.isNotEmpty()) {
                validationError.call(errorMessage)
            }
        } else {
            // Shipping and billing fields are checked together
            isValid = true
            // This plays the role errorMessage plays in the other branch. Each rule below fails
            // when either the shipping field or its billing counterpart fails, and the message
            // does not say which one.
            var hataMesaji = ""
            // This first rule has no empty-message guard because nothing has failed yet.
            if (shippingAddressTitle.get().isNullOrEmpty() || shippingAddressTitle.get()?.hasDigit() == true ||
                billingAddressTitle.get().isNullOrEmpty() || billingAddressTitle.get()?.hasDigit() == true ||
                shippingAddressTitle.get()?.filteredSpecialCharacter() == true ||
                billingAddressTitle.get()?.filteredSpecialCharacter() == true
            ) {
                hataMesaji += "Lütfen adres ismi alanını kontrol ediniz."
                isValid = false
            }
            if ((shippingFirstName.get().isNullOrEmpty() || billingFirstName.get()
                    .isNullOrEmpty()) && hataMesaji.isEmpty()
            ) {
                hataMesaji += "Ad alanı boş bırakılamaz."
                isValid = false
            }
            if ((shippingFirstName.get()?.startsWithSoftG() == true || billingFirstName.get()
                    ?.startsWithSoftG() == true) && hataMesaji.isEmpty()
            ) {
                hataMesaji += "Ad ğ ile başlayamaz.Lütfen kontrol ediniz."
                isValid = false
            }
            if (((shippingFirstName.get()?.length ?: 0) < 2 || (billingFirstName.get()?.length
                    ?: 0) < 2) && hataMesaji.isEmpty()
            ) {
                hataMesaji += "Türkçe isimler 2 karakterden az olamaz. İsminizi kontrol ediniz."
                isValid = false
            }
            if ((shippingFirstName.get()?.hasOnlyValidChars() == false || billingFirstName.get()
                    ?.hasOnlyValidChars() == false) && hataMesaji.isEmpty()
            ) {
                hataMesaji += "Geçersiz karakter bulunmaktadır. Ad alanını kontrol ediniz."
                isValid = false
            }
            if ((shippingFirstName.get()?.startsWithRepeatedChar() == true || billingFirstName.get()
                    ?.startsWithRepeatedChar() == true) && hataMesaji.isEmpty()
            ) {
                hataMesaji += "Ad tekrarlayan karakter ile başlayamaz."
                isValid = false
            }
            if ((shippingLastName.get().isNullOrEmpty() || billingLastName.get()
                    .isNullOrEmpty()) && hataMesaji.isEmpty()
            ) {
                hataMesaji += "Soyad alanı boş bırakılamaz."
                isValid = false
            }
            if ((shippingLastName.get()?.startsWith("ğ", ignoreCase = true) == true || billingLastName.get()
                    ?.startsWith("ğ", ignoreCase = true) == true) && hataMesaji.isEmpty()
            ) {
                hataMesaji += "Soyad ğ ile başlayamaz.Lütfen kontrol ediniz"
                isValid = false
            }
            if (((shippingLastName.get()?.length ?: 0) < 2 || (billingLastName.get()?.length
                    ?: 0) < 2) && hataMesaji.isEmpty()
            ) {
                hataMesaji += "Türkçe isimler 2 karakterden az olamaz. Soyadınızı kontrol ediniz."
                isValid = false
            }
            if ((shippingLastName.get()?.hasOnlyValidChars() == false || billingLastName.get()
                    ?.hasOnlyValidChars() == false) && hataMesaji.isEmpty()
            ) {
                hataMesaji += "Geçersiz karakter bulunmaktadır. Soyad alanını kontrol ediniz."
                isValid = false
            }
            if ((shippingLastName.get()?.startsWithRepeatedChar() == true || billingLastName.get()
                    ?.startsWithRepeatedChar() == true) && hataMesaji.isEmpty()
            ) {
                hataMesaji += "Soyad tekrarlayan karakter ile başlayamaz."
                isValid = false
            }
            // Only shippingPhone is checked in this branch; billingPhone is never read here. This
            // check has no empty-message guard and assigns rather than appends, so an empty phone
            // replaces any earlier message, such as a bad title.
            if (shippingPhone.get().isNullOrEmpty()) {
                hataMesaji = "Lütfen telefon numaranızı eksiksiz giriniz."
                isValid = false
            }
            if (shippingPhone.get()?.contains("_") == true && hataMesaji.isEmpty()) {
                hataMesaji += "Telefon Numarası Geçersiz. Lütfen 10 hane olacak şekilde giriniz."
                isValid = false
            }
            if (shippingPhone.get()
                    ?.takeLast(7)?.endsWithRepeatedDigits() == true && hataMesaji.isEmpty()
            ) {
                hataMesaji += "Telefon Numarası Geçersiz. Telefon numarasının son yedi rakamı aynı olamaz."
                isValid = false
            }
            if (shippingPhone.get()?.startsWith("0 (5") == false && hataMesaji.isEmpty()) {
                hataMesaji += "Telefon Numarası Geçersiz.Telefon numaranız 0(5**) *** ** ** formatında olmalıdır"
                isValid = false
            }
            // Province, district and neighborhood must be non-empty on both the shipping and the
            // billing side.
            if ((shippingProvince.get().isNullOrEmpty() || billingProvince.get()
                    .isNullOrEmpty()) && hataMesaji.isEmpty()
            ) {
                hataMesaji += "Lütfen il alanını kontrol ediniz."
                isValid = false
            }
            if ((shippingDistrict.get().isNullOrEmpty() || billingDistrict.get()
                    .isNullOrEmpty()) && hataMesaji.isEmpty()
            ) {
                hataMesaji += "Lütfen ilçe alanını kontrol ediniz."
                isValid = false
            }
            if ((shippingNeighborhood.get().isNullOrEmpty() || billingNeighborhood.get()
                    .isNullOrEmpty()) && hataMesaji.isEmpty()
            ) {
                hataMesaji += "Lütfen semt alanını kontrol ediniz."
                isValid = false
            }
            // Unlike the shipping-only branch, the special-character rule is not applied to either
            // address here.
            if ((shippingAddress.get().isNullOrEmpty() || shippingAddress.get()?.hasDigit() == true ||
                        billingAddressLine.get().isNullOrEmpty() || billingAddressLine.get()
                    ?.hasDigit() == true) && hataMesaji.isEmpty()
            ) {
                hataMesaji += "Lütfen girilen adres alanını kontrol ediniz."
                isValid = false
            }
            // Only shippingAddress is held to the two-part rule here, and billingAddressLine is
            // not. The plain assignment behaves like an append, because the guard means the
            // message is empty at this point.
            if (((shippingAddress.get()?.length
                    ?: 0) < 2 || shippingAddress.get()?.split(" ")?.size
                    ?: 0 < 2) && hataMesaji.isEmpty()
            ) {
                hataMesaji = "Lütfen adres bilgilerinizi giriniz"
                isValid = false
            }
            // When shippingPostalCode is empty, nothing is checked, not even a malformed billing
            // code. When it is set, billingPostalCode must be present too, and both must be five
            // characters long.
            if (shippingPostalCode.get().isNullOrEmpty().not() &&
                (billingPostalCode.get().isNullOrEmpty() || shippingPostalCode.get()?.length != 5 ||
                        billingPostalCode.get()?.length != 5) && hataMesaji.isEmpty()
            ) {
                hataMesaji += "Lütfen posta kodu alanını kontrol ediniz."
                isValid = false
            }

            if (hataMesaji.isNotEmpty()) {
                validationError.call(hataMesaji)
            }
        }

        return isValid
    }

    /**
     * Checks pickupFirstName, pickupLastName and pickupPhone with the same rules, in the same
     * order, as the shipping name and phone checks, and posts the first failing message.
     */
    fun validatePickupForm(): Boolean {
        var isValid: Boolean
        var errorMessage = ""
        // isValid is set on both sides of this first check, which is why it needs no initial
        // value.
        if (pickupFirstName.get().isNullOrEmpty().not()) {
            isValid = true
        } else {
            errorMessage += "Ad alanı boş bırakılamaz."
            isValid = false
        }
        if (pickupFirstName.get()?.startsWithSoftG() == true && errorMessage.isEmpty()) {
            errorMessage += "Ad ğ ile başlayamaz.Lütfen kontrol ediniz."
            isValid = false
        }
        if ((pickupFirstName.get()?.length
                ?: 0) < 2 && errorMessage.isEmpty()
        ) {
            errorMessage += "Türkçe isimler 2 karakterden az olamaz. İsminizi kontrol ediniz."
            isValid = false
        }
        if ((pickupFirstName.get()?.hasOnlyValidChars() == false) && errorMessage.isEmpty()) {
            errorMessage += "Geçersiz karakter bulunmaktadır. Ad alanını kontrol ediniz."
            isValid = false
        }
        if (pickupFirstName.get()?.startsWithRepeatedChar() == true && errorMessage.isEmpty()) {
            errorMessage += "Ad tekrarlayan karakter ile başlayamaz."
            isValid = false
        }


        if (pickupLastName.get()
                .isNullOrEmpty() && errorMessage.isEmpty()
        ) {
            errorMessage += "Soyad alanı boş bırakılamaz."
            isValid = false
        }

        if (pickupLastName.get()?.startsWith("ğ", ignoreCase = true) == true && errorMessage.isEmpty()
        ) {
            errorMessage += "Soyad ğ ile başlayamaz.Lütfen kontrol ediniz"
            isValid = false
        }
        if ((pickupLastName.get()?.length
                ?: 0) < 2 && errorMessage.isEmpty()
        ) {
            errorMessage += "Türkçe isimler 2 karakterden az olamaz. Soyadınızı kontrol ediniz."
            isValid = false
        }

        if ((pickupLastName.get()?.hasOnlyValidChars() == false) && errorMessage.isEmpty()) {
            errorMessage += "Geçersiz karakter bulunmaktadır. Soyad alanını kontrol ediniz."
            isValid = false
        }
        if (pickupLastName.get()?.startsWithRepeatedChar() == true && errorMessage.isEmpty()) {
            errorMessage += "Soyad tekrarlayan karakter ile başlayamaz."
            isValid = false
        }

        // An empty phone replaces any earlier message
        if (pickupPhone.get().isNullOrEmpty()) {
            errorMessage = "Lütfen telefon numaranızı eksiksiz giriniz."
            isValid = false
        }

        if (pickupPhone.get()?.contains("_") == true && errorMessage.isEmpty()) {
            errorMessage += "Telefon Numarası Geçersiz. Lütfen 10 hane olacak şekilde giriniz."
            isValid = false
        }
        if (pickupPhone.get()
                ?.takeLast(7)?.endsWithRepeatedDigits() == true && errorMessage.isEmpty()
        ) {
            errorMessage += "Telefon Numarası Geçersiz. Telefon numarasının son yedi rakamı aynı olamaz."
            isValid = false
        }
        if (pickupPhone.get()?.startsWith("0 (5") == false && errorMessage.isEmpty()) {
            errorMessage += "Telefon Numarası Geçersiz.Telefon numaranız 0(5**) *** ** ** formatında olmalıdır"
            isValid = false
        }

        if (errorMessage.isNotEmpty()) {
            validationError.call(errorMessage)
        }
        return isValid
    }

    /**
     * Applies the shipping rule sequence to the billing fields and is also called from
     * validateStoreForm. An empty title gets its own message before the digit and
     * special-character check, and a phone containing "_" gets the same text as an empty one.
     */
    fun validateBillingForm(): Boolean {
        var isValid: Boolean
        var errorMessage = ""


        // A null title fails here as well, because isNullOrEmpty treats null as empty.
        if (billingAddressTitle.get().isNullOrEmpty().not()) {
            isValid = true
        } else {
            errorMessage += "Lütfen adres ismi giriniz"
            isValid = false
        }
        if ((billingAddressTitle.get()?.hasDigit() == true || billingAddressTitle.get()
                ?.filteredSpecialCharacter() == true) && errorMessage.isEmpty()
        ) {
            errorMessage += "Lütfen adres ismi alanını kontrol ediniz."
            isValid = false
        }

        if (billingFirstName.get().isNullOrEmpty() && errorMessage.isEmpty()
        ) {
            errorMessage += "Ad alanı boş bırakılamaz."
            isValid = false
        }
        if (billingFirstName.get()?.startsWithSoftG() == true && errorMessage.isEmpty()) {
            errorMessage += "Ad ğ ile başlayamaz.Lütfen kontrol ediniz."
            isValid = false
        }
        if ((billingFirstName.get()?.length
                ?: 0) < 2 && errorMessage.isEmpty()
        ) {
            errorMessage += "Türkçe isimler 2 karakterden az olamaz. İsminizi kontrol ediniz."
            isValid = false
        }

        if ((billingFirstName.get()?.hasOnlyValidChars() == false) && errorMessage.isEmpty()) {
            errorMessage += "Geçersiz karakter bulunmaktadır. Ad alanını kontrol ediniz."
            isValid = false
        }
        if (billingFirstName.get()?.startsWithRepeatedChar() == true && errorMessage.isEmpty()) {
            errorMessage += "Ad tekrarlayan karakter ile başlayamaz."
            isValid = false
        }
        if (billingLastName.get()
                .isNullOrEmpty() && errorMessage.isEmpty()
        ) {
            errorMessage += "Soyad alanı boş bırakılamaz."
            isValid = false
        }

        if (billingLastName.get()?.startsWith("ğ", ignoreCase = true) == true && errorMessage.isEmpty()
        ) {
            errorMessage += "Soyad ğ ile başlayamaz.Lütfen kontrol ediniz"
            isValid = false
        }
        if ((billingLastName.get()?.length
                ?: 0) < 2 && errorMessage.isEmpty()
        ) {
            errorMessage += "Türkçe isimler 2 karakterden az olamaz. Soyadınızı kontrol ediniz."
            isValid = false
        }

        if ((billingLastName.get()?.hasOnlyValidChars() == false) && errorMessage.isEmpty()) {
            errorMessage += "Geçersiz karakter bulunmaktadır. Soyad alanını kontrol ediniz."
            isValid = false
        }
        if (billingLastName.get()?.startsWithRepeatedChar() == true && errorMessage.isEmpty()) {
            errorMessage += "Soyad tekrarlayan karakter ile başlayamaz."
            isValid = false
        }

        // Unlike the pickup and combined-address phone checks, this empty-phone rule is guarded
        // and appends, so it never replaces an earlier message.
        if (billingPhone.get().isNullOrEmpty() && errorMessage.isEmpty()) {
            isValid = false
            errorMessage += "Lütfen telefon numarasını eksiksiz giriniz"
        }

        // The same text as the empty-phone rule is used here, so the two cases cannot be told
        // apart from the message.
        if (billingPhone.get()?.contains("_") == true && errorMessage.isEmpty()) {
            isValid = false
            errorMessage += "Lütfen telefon numarasını eksiksiz giriniz"
        }
        if (billingPhone.get()
                ?.takeLast(7)?.endsWithRepeatedDigits() == true && errorMessage.isEmpty()
        ) {
            errorMessage += "Telefon Numarası Geçersiz. Telefon numarasının son yedi rakamı aynı olamaz."
            isValid = false
        }
        if (billingPhone.get()?.startsWith("0 (5") == false && errorMessage.isEmpty()) {
            errorMessage += "Telefon Numarası Geçersiz.Telefon numaranız 0(5**) *** ** ** formatında olmalıdır"
            isValid = false
        }

        if (billingProvince.get().isNullOrEmpty() && errorMessage.isEmpty()) {
            isValid = false
            errorMessage += "Lütfen il seçiniz"
        }
        if (billingDistrict.get().isNullOrEmpty() && errorMessage.isEmpty()) {
            isValid = false
            errorMessage += "Lütfen ilçe seçiniz"
        }

        if (billingNeighborhood.get().isNullOrEmpty() && errorMessage.isEmpty()) {
            errorMessage += "Lütfen semt seçiniz"
            isValid = false
        }
        if (((billingAddressLine.get().isNullOrEmpty() || billingAddressLine.get()
                ?.hasDigit() == true || billingAddressLine.get()
                ?.filteredSpecialCharacter() == true)) && errorMessage.isEmpty()
        ) {
            errorMessage += "Lütfen girilen adres alanını kontrol ediniz."
            isValid = false
        }
        // This is the same two-part rule as for shipping: "Cadde" fails, while "Ana Cadde" passes.
        if (((billingAddressLine.get()?.length
                ?: 0) < 2 || billingAddressLine.get()?.split(" ")?.size
                ?: 0 < 2) && errorMessage.isEmpty()
        ) {
            errorMessage += "Lütfen adres bilgilerinizi giriniz"
            isValid = false
        }
        if (billingPostalCode.get()
                .isNullOrEmpty().not() && billingPostalCode.get()?.length != 5 && errorMessage.isEmpty()
        ) {
            errorMessage += "Lütfen posta kodu alanını kontrol ediniz."
            isValid = false
        }

        if (errorMessage.isNotEmpty()) {
            validationError.call(errorMessage)
        }
        return isValid
    }

    /**
     * Checks in this order: store city, district, selected store, then billing (only when asked),
     * then the pickup person's name and phone. The argument only matters for the billing step.
     */
    fun validateStoreForm(isSameAsShippingCheck: Boolean): Boolean {
        var isValid: Boolean
        var errorMessage = ""

        if (storeCity.get().isNullOrEmpty().not()) {
            isValid = true
        } else {
            isValid = false
            errorMessage += "Lütfen Mağaza Bul için İl seçin."
        }

        if (storeDistrict.get().isNullOrEmpty() && errorMessage.isEmpty()
        ) {
            isValid = false
            errorMessage += "Lütfen Mağaza Bul için İlçe seçin."
        }

        // When no store is selected, get() returns null, so xCity is read as null and the check
        // fails; a store whose xCity is "" fails too.
        if (selectedStore.get()?.xCity.isNullOrEmpty() && errorMessage.isEmpty()
        ) {
            isValid = false
            errorMessage += "Lütfen teslimat için bir mağaza seçin"
        }

        // When it runs, validateBillingForm posts its own message and its result becomes isValid,
        // but errorMessage here stays empty. The pickup rules below therefore still run, and a
        // pickup failure posts a second message on validationError and sets isValid to false.
        if (storeBillingSelected.get() == false && isSameAsShippingCheck && errorMessage.isEmpty()) {
            isValid = validateBillingForm()
        }
        // From here on, the rules match validatePickupForm, including the unguarded empty-phone
        // check that overwrites any earlier message.
        if (pickupFirstName.get().isNullOrEmpty() && errorMessage.isEmpty()) {
            errorMessage += "Ad alanı boş bırakılamaz."
            isValid = false
        }

        if (pickupFirstName.get()?.startsWithSoftG() == true && errorMessage.isEmpty()) {
            errorMessage += "Ad ğ ile başlayamaz.Lütfen kontrol ediniz."
            isValid = false
        }
        if ((pickupFirstName.get()?.length
                ?: 0) < 2 && errorMessage.isEmpty()
        ) {
            errorMessage += "Türkçe isimler 2 karakterden az olamaz. İsminizi kontrol ediniz."
            isValid = false
        }
        if ((pickupFirstName.get()?.hasOnlyValidChars() == false) && errorMessage.isEmpty()) {
            errorMessage += "Geçersiz karakter bulunmaktadır. Ad alanını kontrol ediniz."
            isValid = false
        }
        if (pickupFirstName.get()?.startsWithRepeatedChar() == true && errorMessage.isEmpty()) {
            errorMessage += "Ad tekrarlayan karakter ile başlayamaz."
            isValid = false
        }

        if (pickupLastName.get()
                .isNullOrEmpty() && errorMessage.isEmpty()
        ) {
            errorMessage += "Soyad alanı boş bırakılamaz."
            isValid = false
        }

        if (pickupLastName.get()?.startsWith("ğ", ignoreCase = true) == true && errorMessage.isEmpty()
        ) {
            errorMessage += "Soyad ğ ile başlayamaz.Lütfen kontrol ediniz"
            isValid = false
        }
        if ((pickupLastName.get()?.length
                ?: 0) < 2 && errorMessage.isEmpty()
        ) {
            errorMessage += "Türkçe isimler 2 karakterden az olamaz. Soyadınızı kontrol ediniz."
            isValid = false
        }
        if ((pickupLastName.get()?.hasOnlyValidChars() == false) && errorMessage.isEmpty()) {
            errorMessage += "Geçersiz karakter bulunmaktadır. Soyad alanını kontrol ediniz."
            isValid = false
        }
        if (pickupLastName.get()?.startsWithRepeatedChar() == true && errorMessage.isEmpty()) {
            errorMessage += "Soyad tekrarlayan karakter ile başlayamaz."
            isValid = false
        }
        // An empty phone replaces any earlier message
        if (pickupPhone.get().isNullOrEmpty()) {
            errorMessage = "Lütfen telefon numaranızı eksiksiz giriniz."
            isValid = false
        }
        if (pickupPhone.get()?.contains("_") == true && errorMessage.isEmpty()) {
            errorMessage += "Telefon Numarası Geçersiz. Lütfen 10 hane olacak şekilde giriniz."
            isValid = false
        }
        if (pickupPhone.get()
                ?.takeLast(7)?.endsWithRepeatedDigits() == true && errorMessage.isEmpty()
        ) {
            errorMessage += "Telefon Numarası Geçersiz. Telefon numarasının son yedi rakamı aynı olamaz."
            isValid = false
        }
        if (pickupPhone.get()?.startsWith("0 (5") == false && errorMessage.isEmpty()) {
            errorMessage += "Telefon Numarası Geçersiz.Telefon numaranız 0(5**) *** ** ** formatında olmalıdır"
            isValid = false
        }

        if (errorMessage.isNotEmpty()) {
            validationError.call(errorMessage)
        }
        return isValid
    }

    /**
     * Sends only after validateAddressForm passes, not validateBillingForm, so which rules apply
     * depends on billingRequired. The request is built from the billing fields, with the phone
     * taken from shippingPhone. Unlike addShippingAddress, this method does not set loading to
     * true first.
     */
    fun addBillingAddress() {
        if (validateAddressForm()) {
            // Values are passed by position, and the two literals plus the trailing "" sit in the
            // same places in all three builders. Any reordering must follow the AddAddressRequest
            // constructor.
            val addressRequest = AddAddressRequest(
                billingAddressTitle.get(),
                "Individual",
                billingFirstName.get(),
                billingLastName.get(),
                "TR",
                billingProvince.get(),
                billingDistrict.get(),
                billingNeighborhood.get(),
                billingAddressLine.get(),
                billingPostalCode.get(),
                DateConverter.formatPhone(shippingPhone.get()),
                ""
            )

            // The user id is read from pref, with "" when none is stored; the other options are
            // identical in all three calls in this class.
            rio.getCloudObject(
                SelraRenObjectOptions(
                    "User", pref.getString(PreferenceKeys.userIdKey(), ""),
                    null, null, null, null, null, null, true, null, AppConfig.CULTURE
                ),
                BillingAddressCallLambda(addressRequest, this),
                { error ->
                    requestError.call(error.toString())
                    // This error lambda clears loading even though this method never set it;
                    // BillingAddressCallLambda receives the request and this view model for the
                    // success path.
                    loading.set(false)
                }
            )
        }
    }

    /**
     * Sets loading before building the request so the flag stays up for the whole call. Only the
     * error lambda here clears it, and AddShippingAddressCallback receives the request and this
     * view model.
     */
    fun addShippingAddress() {
        if (validateAddressForm()) {
            // This is set only after validation passes, so a failed form never raises loading.
            loading.set(true)
            val addressRequest = AddAddressRequest(
                shippingAddressTitle.get(),
                "Individual",
                shippingFirstName.get(),
                shippingLastName.get(),
                "TR",
                shippingProvince.get(),
                shippingDistrict.get(),
                shippingNeighborhood.get(),
                shippingAddress.get(),
                shippingPostalCode.get(),
                DateConverter.formatPhone(shippingPhone.get()),
                ""
            )

            rio.getCloudObject(
                SelraRenObjectOptions(
                    "User", pref.getString(PreferenceKeys.userIdKey(), ""),
                    null, null, null, null, null, null, true, null, AppConfig.CULTURE
                ),
                AddShippingAddressCallback(addressRequest, this),
                { error ->
                    requestError.call(error.toString())
                    // This runs on failure only; nothing in this method clears loading after
                    // success.
                    loading.set(false)
                }
            )
        }
    }

    /**
     * Calls no validator, so the billing fields are sent as they stand. Unlike addBillingAddress,
     * the phone comes from billingPhone, and the success path goes through the same
     * BillingAddressCallLambda.
     */
    fun addStoreBillingAddress() {

        // An unset billingPhone reaches DateConverter.formatPhone as null, since no check runs
        // before this point.
        val addressRequest = AddAddressRequest(
            billingAddressTitle.get(),
            "Individual",
            billingFirstName.get(),
            billingLastName.get(),
            "TR",
            billingProvince.get(),
            billingDistrict.get(),
            billingNeighborhood.get(),
            billingAddressLine.get(),
            billingPostalCode.get(),
            DateConverter.formatPhone(billingPhone.get()),
            ""
        )

        // The options and error handling match the other two calls; the error lambda clears
        // loading, which this method never sets.
        rio.getCloudObject(
            SelraRenObjectOptions(
                "User", pref.getString(PreferenceKeys.userIdKey(), ""),
                null, null, null, null, null, null, true, null, AppConfig.CULTURE
            ),
            BillingAddressCallLambda(addressRequest, this),
            { error ->
                requestError.call(error.toString())
                loading.set(false)
            }
        )

    }

}
