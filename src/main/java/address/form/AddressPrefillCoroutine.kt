/*
 * Prepares an address form in two steps. It first registers a validator under each input key in
 * the shared rules map of the given ValidationManager. Then, when an address is supplied, it
 * copies the address fields into the matching Compose states. The city, district and neighborhood
 * keys are the same ones LocationSelectionHandler and OtpFieldHandler use when clearing input
 * errors.
 */
package address.form

import androidx.compose.runtime.MutableState
import app.location.DateOrLocationValidator
import app.location.NameValidator
import app.location.RuleValidator
import app.location.ValidationManager
import app.settings2.AppUtils
import com.selvovo.android.core.client.models.Address
import com.selvovo.android.core.client.models.LocationSelectionType

/** Adres formunun doğrulama kurallarını kaydeder ve verilen adres varsa ilgili formlara yerleştirir. */
suspend fun EventSyncCoroutine(
    firstNameInput: MutableState<String>,
    lastNameInput: MutableState<String>,
    phoneNumberInput: MutableState<String>,
    addressNameInput: MutableState<String>,
    cityInput: MutableState<String>,
    districtInput: MutableState<String>,
    neighborhoodInput: MutableState<String>,
    openAddressInput: MutableState<String>,
    postalCodeInput: MutableState<String>,
    address: Address?,
    validationManager: ValidationManager,
): Unit {
    // Rules are written straight into the manager's map under fixed keys. postalCodeInput gets no
    // rule, so it is the one prefilled field with no validator registered here.
    val rules = validationManager.rules
    rules["nameInput"] = NameValidator(true)
    rules["surnameInput"] = NameValidator(false)
    rules["phoneNumberInput"] = RuleValidator(3)
    rules["addressNameInput"] = RuleValidator(0)
    rules["cityInput"] = DateOrLocationValidator(LocationSelectionType.City)
    rules["districtInput"] = DateOrLocationValidator(LocationSelectionType.District)
    rules["neighborhoodInput"] = DateOrLocationValidator(LocationSelectionType.Neighborhood)
    rules["openAddressInput"] = RuleValidator(2)
    // With a null address the states keep whatever they already hold. Only the phone number is
    // reformatted, through AppUtils.formatPhoneTurkish; every other field is copied exactly as
    // stored.
    if (address != null) {
        firstNameInput.value = address.firstName
        lastNameInput.value = address.lastName
        phoneNumberInput.value = AppUtils.formatPhoneTurkish(address.phoneNumber)
        addressNameInput.value = address.addressName
        cityInput.value = address.city
        districtInput.value = address.district
        neighborhoodInput.value = address.neighborhood
        openAddressInput.value = address.addressText
        val postalCode = address.postalCode
        postalCodeInput.value = postalCode
    }
}
